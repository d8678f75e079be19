/*
 * The library calls of the Kotlin screens (ComposeUtils.kt, the UiComposer dictionary), under the
 * names those files give them: node setters and measure policies of Row/Column/Box (the Java
 * facades of the main screen do the work: r4, wy0, qx0, ps, f02, nm), modifiers, remember and
 * state helpers, effects, theme values read through composition locals, and material3 composables
 * with the argument order and default masks of the screens' calls. Sizes are dp as Float, colours
 * packed Long (Color.value), as the screens pass them.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor

/**
 * These aliases add no behaviour: each name and the type it stands for can be used interchangeably
 * in the screens' signatures.
 */
typealias Callback0 = () -> Any?
typealias Callback2 = (Any?, Any?) -> Any?
typealias TaskScope = CoroutineScope
typealias TaskJob = Job
/**
 * ComposableBlock, Alignment2D, VArrangement and WeightModifier are the types as they stand;
 * HAlign is the same HorizontalBias that ColumnPolicies takes.
 */
typealias ComposableBlock = eu
typealias Alignment2D = vk
typealias HAlign = HorizontalBias
typealias VArrangement = s22
typealias WeightModifier = fy0
/**
 * ApiCalls is MailCore under another name, so code written against either accepts the same object.
 */
typealias ApiCalls = MailCore


/** A state the screens edit (Java code names it too). */
interface EditableState : MutableState<Any?>

/** A composable's value in the composition that `composer` is building. */
@Suppress("UNCHECKED_CAST")
private fun <T> composed(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(composer, 0)

/** A composable body for a slot, as the screens' constant lambdas hold it. */
private fun slot(content: @Composable () -> Unit): (Any?, Any?) -> Any? = { c, _ -> emit(c as Composer, content); Unit }

/** A restart scope's block, handed a UiComposer. */
fun ScopeUpdateScope.update(block: Any) {
    // The Function2 cast is checked only when the scope restarts and the block is invoked. Before
    // each call, the runtime's composer is rewrapped with UiComposer.of.
    @Suppress("UNCHECKED_CAST")
    updateScope { c, changed -> (block as (Any?, Any?) -> Any?).invoke(UiComposer.of(c), changed) }
}

/**
 * Reading always gives null. Assigning registers the block through update, so assigning null
 * throws NullPointerException from the !!.
 */
var ScopeUpdateScope.updateBlock: Any?
    get() = null
    set(block) = update(block!!)

/**
 * The scope's coroutineContext, read through a function call.
 */
fun CoroutineScope.scopeContext() = coroutineContext

/**
 * Inside the body, isActive resolves to Job's own property rather than to this function, so it
 * does not recurse.
 */
fun Job.isActive() = isActive

object ComposerSlots {
    /**
     * Composer.Empty is the runtime's marker for a remember slot that holds nothing yet. Callers
     * compare the remembered value with it to decide whether to compute and store a new one.
     */
    @JvmField val empty: Any? = Composer.Empty
}

object CommonRefs {
    @JvmField val topStart = vk(-1f, -1f)
    @JvmField val start: HorizontalBias = r4.r
    @JvmField val centerVertically: uk = r4.p
    /**
     * Values of type su like these are what NodeRefs.set and Glue.applyKeyHash take as their
     * setter argument.
     */
    @JvmField val setPolicy: su = r4.A
    @JvmField val setLocals: su = r4.z
    @JvmField val setKeyHash: su = r4.B
    @JvmField val setModifier: su = r4.y
    /**
     * Both are coroutine-context keys: context[jobKey] gives the context's Job and
     * context[interceptorKey] its ContinuationInterceptor.
     */
    @JvmField val jobKey = Job
    @JvmField val interceptorKey = ContinuationInterceptor

    /** The attachments and the body together pass the send limit (ComposeDraftSupport's estimate). */
    fun exceedsLimit(attachmentBytes: Long, bodyBytes: Int) = ComposeDraftSupport.exceedsAttachmentLimit(attachmentBytes, bodyBytes.toLong())
    /**
     * Both size helpers widen the Int body count to Long, because ComposeDraftSupport takes two
     * Longs.
     */
    fun totalSize(attachmentBytes: Long, bodyBytes: Int) = ComposeDraftSupport.estimateEncodedSize(attachmentBytes, bodyBytes.toLong())
    /**
     * Misc.formatSize delegates to the same formatFileSize, so the two give identical text.
     */
    fun formatBytes(bytes: Long) = ComposeDraftSupport.formatFileSize(bytes)
}

object LayoutRefs {
    /**
     * Arrangement.Start and End are horizontal arrangements and Top is a vertical one; s22 is
     * built from either kind.
     */
    @JvmField val rowStart = s22(Arrangement.Start)
    @JvmField val rowEnd = s22(Arrangement.End)
    @JvmField val columnTop = s22(Arrangement.Top)

    /** rememberCoroutineScope's scope, kept by the caller's slot. */
    fun rememberScope(composer: Composer): TaskScope = wq0.v(composer)

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal, bit 2 vertical at 0. */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /**
     * The block is invoked with the scope and a continuation as its two arguments, which is how a
     * suspend lambda with a CoroutineScope receiver is called on the JVM.
     */
    @Suppress("UNCHECKED_CAST")
    private fun task(block: Callback2) = block as suspend CoroutineScope.() -> Unit

    /**
     * LaunchedEffect starts its coroutine on entering the composition. It cancels and restarts it
     * whenever a key differs from the previous composition, and cancels it on leaving.
     */
    fun launchedEffect(block: Callback2, composer: Composer, key: Any?) = emit(composer) { LaunchedEffect(key, task(block)) }
    /**
     * The parameter order differs from launchedEffect's: keys come first and composer last.
     */
    fun launchedEffect2(key1: Any?, key2: Any?, block: Callback2, composer: Composer) = emit(composer) { LaunchedEffect(key1, key2, task(block)) }
    fun launchedEffect3(key1: Any?, key2: Any?, key3: Any?, block: Callback2, composer: Composer) =
        emit(composer) { LaunchedEffect(key1, key2, key3, task(block)) }
}

/**
 * rememberSaved spreads inputs as remember keys. A null input throws IllegalArgumentException from
 * requireNoNulls, and a null from init throws NullPointerException.
 */
object SaveableRefs {
    /** collectAsState of a state flow. */
    fun collect(flow: StateFlow<*>, composer: Composer): State<Any?> = composed(composer) { flow.collectAsState() }

    /** rememberSaveable(inputs) { init() } */
    fun rememberSaved(inputs: Array<Any?>, init: Callback0, composer: Composer, changed: Int): Any =
        composed(composer) { rememberSaveable(*inputs.requireNoNulls()) { init()!! } }
}

object StateRefs {
    /**
     * Readers of this snapshot state during composition subscribe to it. With the default
     * structural policy, writing a value equal to the current one does not trigger recomposition.
     */
    fun mutableOf(value: Any?): MutableValue = mutableStateOf(value)
    /**
     * Unformatted lookup goes through t01.M, while the formatted variant below calls
     * stringResource directly.
     */
    fun stringRes(id: Int, composer: Composer): String = t01.M(id, composer)
    /**
     * Any null format argument throws IllegalArgumentException before the string is looked up.
     */
    fun stringResFormatted(id: Int, args: Array<Any?>, composer: Composer): String = composed(composer) { stringResource(id, *args.requireNoNulls()) }
    /**
     * The library builds this vector on first access and caches it, so later calls return the same
     * object.
     */
    fun warningIcon() = Icons.Filled.Warning
}

/** The theme's colours as the screens read them (packed): onSurface, muted (onSurfaceVariant), error, warning (tertiary). */
class ThemeColors(scheme: ColorScheme) {
    /**
     * Each packed ULong colour is reinterpreted as a Long without changing its bits, so
     * Color(x.toULong()) rebuilds the same colour, as MailComposeScaffold does.
     */
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val muted = scheme.onSurfaceVariant.value.toLong()
    @JvmField val error = scheme.error.value.toLong()
    /**
     * Material3's ColorScheme has no warning role, so this reuses tertiary.
     */
    @JvmField val warning = scheme.tertiary.value.toLong()
}

/** The theme's type scale as the screens read it. */
class TypeScale(typography: Typography) {
    @JvmField val title: TextStyle = typography.titleLarge
    @JvmField val body: TextStyle = typography.bodyLarge
    /**
     * bodyStrong is titleSmall rather than a bolder bodyLarge, so its size and weight follow
     * titleSmall.
     */
    @JvmField val bodyStrong: TextStyle = typography.titleSmall
    @JvmField val caption: TextStyle = typography.bodySmall
}

@Suppress("UNCHECKED_CAST")
object ThemeLocals {
    /**
     * With nothing provided, the default is computed at each reading site from the local held by
     * hs.a, so ThemeColors follows whatever scheme is current there. The cast is unchecked.
     */
    @JvmField val colors = compositionLocalWithComputedDefaultOf { ThemeColors((hs.a.local as CompositionLocal<ColorScheme>).currentValue) }
}

@Suppress("UNCHECKED_CAST")
object TypeLocals {
    /**
     * Same pattern for the type scale, computed from the local held by kn2.a.
     */
    @JvmField val typography = compositionLocalWithComputedDefaultOf { TypeScale((kn2.a.local as CompositionLocal<Typography>).currentValue) }
}

/**
 * These are dp values as plain Floats; Sizing and LayoutRefs.padding convert them with .dp.
 */
object Dimens {
    /**
     * spacing is a static field that is read at run time. The consts below are copied into their
     * callers at compile time, so changing one needs those callers rebuilt.
     */
    @JvmField val spacing = 12f
    const val topBarHeight = 56f
    const val rowHeight = 48f
    /**
     * Same 48 as rowHeight, but changing one does not change the other.
     */
    const val attachmentRowHeight = 48f
    const val rowPadding = 16f
    const val spaceSmall = 8f
    const val spaceMedium = 12f
    const val fieldSpacing = 8f
    const val bottomPadding = 16f
    const val iconSize = 32f
}

object BaseModifier {
    /**
     * Modifier's companion is the empty chain. Appending to it with then returns the other
     * modifier unchanged.
     */
    @JvmField val instance: Modifier = Modifier
}

/**
 * Each helper appends one foundation size modifier to the end of the chain passed in, converting
 * the Float to dp.
 */
object Sizing {
    fun fillSize(modifier: Modifier) = modifier.fillMaxSize()
    fun fillWidth(modifier: Modifier) = modifier.fillMaxWidth()
    fun withHeight(modifier: Modifier, height: Float) = modifier.height(height.dp)
    fun withWidth(modifier: Modifier, width: Float) = modifier.width(width.dp)
    fun withSize(modifier: Modifier, size: Float) = modifier.size(size.dp)
    /**
     * Takes width, then height; withSize uses a single value for both.
     */
    fun withSize2(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
}

object ModifierKit {
    /**
     * mask is not read, and onClick's result is discarded. label is the accessibility label of the
     * click action and may be null.
     */
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Callback0, mask: Int) =
        modifier.clickable(enabled, label) { onClick() }

    /**
     * Pads by the navigation-bar insets, so the content stays clear of the system bar.
     */
    fun insetsPadding(modifier: Modifier) = modifier.navigationBarsPadding()
}

object ScreenRefs {
    /**
     * rememberScrollState is saveable, so the scroll offset survives recreation.
     */
    fun rememberScroll(composer: Composer) = composed(composer) { rememberScrollState() }
    /**
     * The state's value is the scroll offset in pixels, 0 at the top.
     */
    fun verticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState) = modifier.verticalScroll(state)

    /**
     * Each slot is built once, when ScreenRefs is first loaded, and holds no state. stringResource
     * is read on each composition, so a configuration change shows new text after recomposition.
     */
    @JvmField val closeIcon = slot { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
    @JvmField val accountMenuIcon = slot { Icon(Icons.Filled.ArrowDropDown, stringResource(R.string.compose_choose)) }
    /**
     * This is the same object as accountMenuIcon: both menus show the same arrow and description.
     */
    @JvmField val identityMenuIcon = accountMenuIcon
    @JvmField val toLabel = slot { Text(stringResource(R.string.compose_to)) }
    @JvmField val subjectLabel = slot { Text(stringResource(R.string.compose_subject)) }
    @JvmField val bodyLabel = slot { Text(stringResource(R.string.compose_body)) }
    @JvmField val plainLabel = slot { Text(stringResource(R.string.compose_plain)) }
    @JvmField val htmlLabel = slot { Text(stringResource(R.string.compose_html)) }
    /**
     * Shows R.string.compose_send_later.
     */
    @JvmField val sendLabel = slot { Text(stringResource(R.string.compose_send_later)) }
}

/** The layout node: its factory and its setters (measure policy, locals, key hash, modifier). */
object TreeNode {
    @JvmField val factory = qx0.W
}

/**
 * signatureOf splits on \r\n, \n or \r, trims each line and keeps the first non-empty one. "\n
 * Regards\nTeam" gives the preview "Regards"; null, empty or all-blank text gives null.
 */
object NodeRefs {
    fun set(setter: su, composer: Composer, value: Any?) = wy0.M(setter, composer, value)

    /** The identity's signature, shown by its first line; none for a blank one. */
    fun signatureOf(text: String?): Signature? =
        text?.lineSequence()?.map { it.trim() }?.firstOrNull { it.isNotEmpty() }?.let { Signature(it) }
}

/**
 * Holds the already trimmed first non-blank line produced by signatureOf.
 */
class Signature(@JvmField val preview: String)

object Glue {
    /**
     * Applies keyHash through wy0.M, as NodeRefs.set does; updater is not used.
     */
    fun applyKeyHash(keyHash: Int, composer: Composer, setter: su, updater: Composer) = wy0.M(setter, composer, keyHash)
    /**
     * Plain concatenation with no separator: join3("a", ", ", "b") is "a, b".
     */
    fun join3(a: String, b: String, c: String) = a + b + c
}

/**
 * Each Policies object forwards its arguments to a single call, unchanged and in order.
 * RowPolicies takes a uk, ColumnPolicies a HorizontalBias.
 */
object RowPolicies {
    fun row(arrangement: s22, alignment: uk, composer: Composer, changed: Int) = f02.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    fun column(arrangement: s22, alignment: HorizontalBias, composer: Composer, changed: Int) = ps.a(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    fun policy(alignment: vk, propagateMinConstraints: Boolean) = nm.c(alignment, propagateMinConstraints)
}

/** Arrangement.spacedBy(space), for a row or a column. */
@Suppress("UNUSED_PARAMETER")
fun SpacedArrangement(space: Float, alignment: Support) = s22(Arrangement.spacedBy(space.dp))

/** KeyboardOptions(keyboardType); the other options are the library's defaults. */
@Suppress("UNUSED_PARAMETER")
fun KeyboardConfig(keyboardType: Int, mask: Int) = KeyboardOptions(keyboardType = KeyboardType.Email.takeIf { keyboardType == 6 } ?: KeyboardType.Text)

object Texts {
    // All seventeen arguments, including the composer, both changed values and mask, go to bj2.b
    // unchanged and in the same order.
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer,
        changed: Int, changed1: Int, mask: Int,
    ) = bj2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, mask)
}

object IconPainter {
    /**
     * The seven arguments reach jm0.a unchanged and in order.
     */
    fun icon(image: Any, description: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        jm0.a(image, description, modifier, tint, composer, changed, mask)
}

/**
 * iconButton wraps onClick in a Unit-returning lambda and passes mask bit 2 (value 4) OR enabled.
 * So mask 4 with enabled false still gives an enabled button. colors and interactionSource are not
 * forwarded.
 */
object IconRefs {
    fun identityIcon() = Icons.Filled.Person

    /** IconButton; mask bit 2: enabled. */
    fun iconButton(onClick: Callback0, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
                   composer: Composer, changed: Int, mask: Int) =
        iconButton(composer, { onClick(); Unit }, modifier, mask and 4 != 0 || enabled, content)
}

object FieldRefs {
    fun accountIcon() = Icons.Filled.AccountCircle

    /**
     * OutlinedTextField; a bit of mask leaves its parameter at the library's default (material3's
     * order: 12 supportingText, 13 isError, 15 keyboardOptions, 17 singleLine, 18 maxLines, 19 minLines).
     */
    fun outlinedField(
        value: String, onValueChange: Callback1, modifier: Modifier, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = emit(composer) {
        // default(n) is true when bit n of mask is set. For example, mask 0x20000 sets bit 17, so
        // singleLine becomes false whatever the caller passed.
        fun default(bit: Int) = mask and (1 shl bit) != 0
        // single also drives maxLines when bit 18 is set: 1 line for a single-line field,
        // otherwise Int.MAX_VALUE.
        val single = !default(17) && singleLine
        // textStyle, visualTransformation, keyboardActions, interactionSource and shape are not
        // forwarded. label has no mask bit and is used whenever it is non-null. Bit 3 makes
        // enabled true.
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier,
            enabled = default(3) || enabled,
            label = label?.let { content2(it) },
            placeholder = if (default(7)) null else placeholder?.let { content2(it) },
            leadingIcon = if (default(8)) null else leadingIcon?.let { content2(it) },
            trailingIcon = if (default(9)) null else trailingIcon?.let { content2(it) },
            supportingText = if (default(12)) null else supportingText?.let { content2(it) },
            isError = !default(13) && isError,
            keyboardOptions = if (default(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
            singleLine = single,
            maxLines = if (default(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (default(19)) 1 else minLines,
        )
    }
}

object LayoutKit {
    /**
     * The Spacer takes the size the modifier gives it and draws nothing.
     */
    fun spacer(composer: Composer, modifier: Modifier) = emit(composer) { Spacer(modifier) }
    /**
     * coerceIn throws IllegalArgumentException when min > max; clamp(15, 0, 10) is 10.
     */
    fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}

object UiKit {
    /** rememberComposableLambda(key) of one of the screens' lambda classes. */
    fun block(key: Int, block: Any, composer: Composer): ComposableBlock = c7.M(key, block, composer)

    /** TextButton; mask bit 2: enabled. */
    fun textButton(onClick: Callback0, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any?,
                   composer: Composer, changed: Int, mask: Int) = emit(composer) {
        // Bit 2 of mask (value 4) forces enabled to true. shape, colors and elevation are not
        // forwarded, and the content slot is invoked inside the button's RowScope.
        TextButton({ onClick() }, modifierOf(modifier), mask and 4 != 0 || enabled) { content2(content)() }
    }

    /** Button; mask bit 2: enabled. */
    fun filledButton(onClick: Callback0, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     contentPadding: Any?, content: Any?, composer: Composer, changed: Int, mask: Int) = emit(composer) {
        // Same enabling rule as textButton; border and contentPadding are not forwarded either.
        Button({ onClick() }, modifierOf(modifier), mask and 4 != 0 || enabled) { content2(content)() }
    }

    /**
     * True when any field has a non-whitespace character: (" ", "", "Hi") gives true, three blank
     * strings give false.
     */
    fun hasDraftContent(to: String, subject: String, body: String) = to.isNotBlank() || subject.isNotBlank() || body.isNotBlank()

    /**
     * Throws with the same message as the standard library's index-overflow error. Its return type
     * is Nothing, so code after a call is unreachable.
     */
    fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object Menus {
    /** DropdownMenu(expanded, onDismissRequest) { content }. */
    fun dropdown(expanded: Boolean, onDismiss: Callback0, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?, shape: Any?,
                 containerColor: Long, tonalElevation: Float, content: Any?, composer: Composer, changed: Int) = emit(composer) {
        // Only expanded, onDismiss and modifier reach DropdownMenu. The remaining parameters stay
        // at the library's defaults, and content3 receives the menu's ColumnScope.
        DropdownMenu(expanded, { onDismiss() }, modifierOf(modifier)) { content3(content)(this) }
    }
}

object Choices {
    /** A radio button with its label, the whole row selecting it. */
    fun radio(selected: Boolean, onClick: Callback0, label: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?,
              a: Any?, b: Any?, composer: Composer, changed: Int) = emit(composer) {
        // selectable on the whole row makes a tap anywhere, label included, call onClick, and
        // exposes the selected state to accessibility.
        Row(modifierOf(modifier).selectable(selected) { onClick() }, verticalAlignment = Alignment.CenterVertically) {
            // The button calls onClick too. enabled, colors, interactionSource, a and b are not
            // applied.
            RadioButton(selected, { onClick() })
            // The label is composed after the button, so it follows it in the row's layout
            // direction.
            content2(label)()
        }
    }
}

object SharedKit {
    /** rememberLauncherForActivityResult(contract) { onResult(it) } */
    fun rememberLauncher(contract: ActivityResultContracts.GetMultipleContents, onResult: Callback1, composer: Composer) =
        composed(composer) { rememberLauncherForActivityResult(contract) { onResult.invoke(it) } }
}

/** The document picker of the attach button: several files of any type. */
@Suppress("UNUSED_PARAMETER")
fun PickerContract(kind: Byte) = ActivityResultContracts.GetMultipleContents()

object DrawRefs {
    // Resolves composed modifiers and composition-local reads against the current composition
    // before a node stores the modifier.
    fun materialize(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
    // modifier's elements come before other's, and the order decides how they apply.
    fun then(modifier: Modifier, other: Modifier) = modifier.then(other)
}

object GraphicsSupport {
    /** The composite key hash of the group being composed. */
    fun currentKeyHash(composer: Composer): Long = UiComposer.of(composer).compositeKeyHashCode
    /**
     * Color(Int) reads the low 32 bits as 0xAARRGGBB, unlike the packed-ULong constructor that
     * MailComposeScaffold uses; colorOf(0xFF000000) is opaque black.
     */
    fun colorOf(argb: Long) = Color(argb.toInt())
    /**
     * A Job with no parent. Cancelling it cancels every coroutine launched with it in the context.
     */
    fun newJob(): Job = Job()

    /** The shadow mask's bitmap, canvas and draw scope, shared by every call (ComposeUtils.shadowMaskBitmap). */
    @JvmField var maskBitmap: PixelBitmap? = null
    /**
     * Each field starts null, and nothing in this object sets them or synchronizes access to them.
     */
    @JvmField var maskCanvas: CanvasAdapter? = null
    @JvmField var maskDrawScope: OffscreenDrawScope? = null
}

typealias VectorIcon = ImageVector
/**
 * SolidColor is a Brush, so a SolidFill can be addPath's fill.
 */
typealias SolidFill = SolidColor

/** ImageVector.Builder; mask bits 5 and 6 leave tint and blend mode at their defaults. */
@Suppress("UNUSED_PARAMETER")
class VectorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
                        autoMirror: Boolean, mask: Int) {
    /**
     * tint and blendMode are not passed, so the builder keeps its defaults whatever mask holds:
     * Color.Unspecified and SrcIn. Width and height are dp; the viewport is in path units.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * An ImageVector.Builder is single use; a second build() throws IllegalStateException.
     */
    fun build(): ImageVector = builder.build()

    companion object {
        fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: Brush) {
            // Paths are drawn in the order added, later ones on top. Only the fill is set, so the
            // path has no stroke and a fill alpha of 1.
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}

/** A vector path being drawn (PathBuilder). */
@Suppress("UNUSED_PARAMETER")
fun PathSketch(kind: Byte) = PathBuilder()

object Palette {
    // The same colour that GraphicsSupport.colorOf(0xFF000000) returns.
    val black = Color.Black
}

object EmptyLists {
    /**
     * Both this and EmptyValues.instance hold Kotlin's shared read-only empty list. It equals any
     * other empty list, and adding to it through a mutable view throws
     * UnsupportedOperationException.
     */
    @JvmField val empty: List<Nothing> = emptyList()
}

object EmptyValues {
    @JvmField val instance: List<Nothing> = emptyList()
}

object EncodingRefs {
    /**
     * Kotlin's Charsets.UTF_8, which equals StandardCharsets.UTF_8.
     */
    @JvmField val utf8 = Charsets.UTF_8
}

object TextRefs {
    /**
     * True for empty text and for text made only of whitespace.
     */
    fun isBlank(text: CharSequence) = text.isBlank()
    /**
     * Trims every character for which Char.isWhitespace is true, Unicode spaces included.
     */
    fun trim(text: CharSequence) = text.trim()
    /**
     * Splits on any of the delimiters, and adjacent delimiters leave empty strings: "a,,b" split
     * on ',' gives ["a", "", "b"].
     */
    fun split(text: CharSequence, delimiters: CharArray) = text.split(*delimiters)
    /**
     * Splits on \r\n, \n or \r; a trailing line break yields a final empty string.
     */
    fun lines(text: CharSequence) = text.lines()
    /**
     * The comparison is exact and case-sensitive.
     */
    fun containsChar(text: CharSequence, char: Char) = text.contains(char)
}

object CollectionRefs {
    /**
     * Only a Collection reports its size; any other Iterable is not walked, and default comes back
     * instead.
     */
    fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object ListRefs {
    /**
     * Gives null for an empty list and also when the first element is null.
     */
    fun firstOrNull(list: List<*>) = list.firstOrNull()
    /**
     * prefix, postfix and mask are not used. Each item goes through transform and then toString,
     * so a null result appears as "null".
     */
    fun joinToString(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, transform: (Any?) -> Any?, mask: Int) =
        items.joinToString(separator) { transform(it).toString() }
}

object ReplaceRefs {
    /**
     * Replaces every occurrence left to right, without overlap and case-sensitively:
     * replaceAll("aaa", "aa", "b") is "ba".
     */
    fun replaceAll(text: String, old: String, new: String) = text.replace(old, new)
}

/** A line trimmed of white space at both ends (joinToString's transform in htmlToPlainText). */
@Suppress("UNUSED_PARAMETER")
class LineTrim(kind: Byte) : (Any?) -> Any? {
    /**
     * null throws NullPointerException and any other non-CharSequence throws ClassCastException.
     * The result is a CharSequence, not necessarily a String.
     */
    override fun invoke(line: Any?): Any? = (line as CharSequence).trim()
}

object Misc {
    /**
     * Gives the same text as CommonRefs.formatBytes.
     */
    fun formatSize(bytes: Long) = ComposeDraftSupport.formatFileSize(bytes)
    /**
     * equals decides, so two nulls are equal, while a null and a non-null value never are.
     */
    fun areEqual(a: Any?, b: Any?) = a == b
}

object CanvasRefs {
    /** scope.launch { block } */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: TaskScope, context: Any?, block: Callback2, mask: Int): Job = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
}

/** The restart of the throw helpers (Intrinsics) and the spacing alignment of SpacedArrangement. */
@Suppress("UNUSED_PARAMETER")
class Support(kind: Byte) {
    /**
     * Each helper throws and never returns, so its Nothing type lets callers use it as an
     * expression.
     */
    companion object {
        fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
        fun illegalState(message: String): Nothing = throw IllegalStateException(message)
        /**
         * value is appended by string concatenation, so illegalStateWith("bad: ", null) throws
         * with "bad: null".
         */
        fun illegalStateWith(message: String, value: Any?): Nothing = throw IllegalStateException(message + value)
        fun nothingReturned(): Nothing = throw IllegalStateException("a call that never returns has returned")
    }
}
