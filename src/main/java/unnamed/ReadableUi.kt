/*
 * The library calls and values of the readable screens (the Composer dictionary: SettingsUi,
 * RuleEditorContent, ComposeLambda2, ColoredBoxContent), each a small facade over the real
 * Compose, foundation or material3 one. Composables are run with the runtime's composer
 * (Composer.real); composable blocks of the screens are run with the bridge (readable(block)).
 * In the `mask` of a facade, a set bit means "the library's default" for that parameter.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// --- running the screens' blocks and the library's composables ----------------------------------

/** Runs library composables in the composition that `composer` (the bridge or not) is building. */
fun composeIn(composer: Composer, content: @Composable () -> Unit) = emit(unnamed.Composer.real(composer), content)

/** A value that library composables compute in the composition that `composer` is building. */
@Suppress("UNCHECKED_CAST")
fun <T> valueIn(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(unnamed.Composer.real(composer), 0)

/** A composable block of the readable screens (a lambda class or a ReadableBlock), as a composable. */
@Suppress("UNCHECKED_CAST")
fun readable(block: Any?): @Composable () -> Unit = { (block as (Any?, Any?) -> Any?).invoke(unnamed.Composer.of(currentComposer), 0) }

// --- state and types -----------------------------------------------------------------------------

/** A state flow as the readable screens hold it (MailRepository.mailState, syncState). */
interface ValueFlow {
    fun getValue(): Any?
    fun stateFlow(): kotlinx.coroutines.flow.StateFlow<Any?>
}

/** The sentinels of the slot table: Marker.NONE, and EmptyMarker, the type of Composer.Empty. */
open class Marker {
    companion object {
        @JvmField val NONE = Marker()
    }
}

class EmptyMarker : Marker()

object ComposerDefaults {
    @JvmField val EMPTY: Marker = unnamed.Composer.Empty
}

object ComposerSentinel {
    @JvmField val EMPTY: EmptyMarker = unnamed.Composer.Empty
}

/** The restart scope that Composer.endRestartGroup() returns: `block` recomposes the function, with the bridge. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class UpdateScope(private val scope: androidx.compose.runtime.ScopeUpdateScope, composer: Composer) :
    androidx.compose.runtime.ScopeUpdateScope {
    @JvmField var block: ComposeLambda? = null

    init {
        composer.recordSideEffect {
            val restart = block
            if (restart != null) {
                scope.updateScope { c, changed -> restart.invoke(unnamed.Composer.of(c), changed) }
            }
        }
    }

    override fun updateScope(block: (Composer, Int) -> Unit) = scope.updateScope(block)
}

/** A layout node of the screens; its Companion is ComposeUiNode's (owner: the node's owner). */
class UiNode(@JvmField val owner: CallbackParts.NodeOwner?) {
    companion object
}

/** The factory of a new layout node (ComposeUiNode.Constructor). */
open class NodeFactory : () -> Any? {
    override fun invoke(): Any? = ComposeInternals.newNode()
}

class NodeConstructor : NodeFactory()

object NodeFactories {
    @JvmField val CONSTRUCTOR = NodeConstructor()
}

object UiNodeFactories {
    @JvmField val constructor = NodeFactory()
}

/** One of ComposeUiNode's setters of a new node (measure policy, locals, key hash, modifier). */
class NodeSetter(@JvmField val v: Any)

/** Updater.set: a value goes to the node when the node is new or the value changed. */
object NodeUpdates {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(setter: NodeSetter, composer: Composer, value: Any?) {
        val c = unnamed.Composer.real(composer)
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, setter.v as (Any?, Any?) -> Unit)
        }
    }

    /** Compose 1.8's deactivated-node assertion, applied after the key hash; 1.9 has none to apply. */
    @JvmStatic
    fun applyKeyHash(composer: Composer) = Unit
}

/** Updater.set (RuleEditorContent's name for it). */
object Updater {
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdates.set(setter, composer, value)
}

/** A measure policy of a Row, Column or Box; equal to another over the same policy. */
open class PolicyOf(@JvmField val v: MeasurePolicy) : MeasurePolicy by v {
    override fun equals(other: Any?) = other is PolicyOf && other.v == v
    override fun hashCode() = v.hashCode()
}

class RowMeasurePolicy(v: MeasurePolicy) : PolicyOf(v)
class ColumnMeasurePolicy(v: MeasurePolicy) : PolicyOf(v)
class BoxMeasurePolicy(v: MeasurePolicy) : PolicyOf(v)

/** A vertical alignment inside a Row. */
class VerticalAlignment(@JvmField val v: Alignment.Vertical)

/** Arrangement.spacedBy(spacing) (alignment: which of the library's spacing lambdas; it is spacedBy's own). */
class SpacedArrangement(spacing: Float, @JvmField val alignment: SpacingAlignment) {
    @JvmField val v: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spacing.dp)
}

class SpacingAlignment(@JvmField val kind: Byte)

/** A Modifier as RuleEditorContent holds it; equal to another over the same modifier. */
open class UiModifier(@JvmField val v: Modifier) : Modifier by v {
    override fun equals(other: Any?) = other is UiModifier && other.v == v
    override fun hashCode() = v.hashCode()
}

class FillModifier(v: Modifier) : UiModifier(v)

object EmptyUiModifier : UiModifier(Modifier)

/** The empty Modifier. */
object ModifierRoot : Modifier by Modifier

// --- locals, theme ------------------------------------------------------------------------------

/** The locals the screens read through Composer.consume, each turned into the type the screen casts it to. */
object CompositionLocals {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    class CompositionLocal(private val local: androidx.compose.runtime.CompositionLocal<*>, private val view: (Any?) -> Any?) {
        fun read(composer: Composer): Any? = view(composer.consume(local))
    }

    @JvmField val density = CompositionLocal(LocalDensity) { it }
}

/** The theme's typography (local) as the screens read it. */
object TypographyLocal {
    class Typography(v: androidx.compose.material3.Typography) {
        @JvmField val body: TextStyle = v.bodyLarge
        @JvmField val bodyStyle: TextStyle = v.bodyLarge
        @JvmField val label: TextStyle = v.labelLarge
        @JvmField val captionStyle: TextStyle = v.bodySmall
    }

    @JvmField val local = CompositionLocals.CompositionLocal(ComposeInternals.localTypography()) { Typography(it as androidx.compose.material3.Typography) }
}

object TypographyLocals {
    @JvmField val localTypography = TypographyLocal.local
}

/** The theme's colours as SettingsUi and ComposeLambda2 read them, packed. */
class ColorScheme2(v: androidx.compose.material3.ColorScheme) {
    @JvmField val textColor: Long = v.onSurface.value.toLong()
    @JvmField val secondaryColor: Long = v.secondary.value.toLong()
    @JvmField val iconColor: Long = v.onSecondary.value.toLong()
}

object ThemeLookup {
    @JvmField val localColors = CompositionLocals.CompositionLocal(ComposeInternals.localColorScheme()) {
        ColorScheme2(it as androidx.compose.material3.ColorScheme)
    }
}

/** The colours RuleEditorContent is given: text and hint, packed. */
class ColorScheme(@JvmField val textColor: Long, @JvmField val hintColor: Long) {
    constructor(scheme: androidx.compose.material3.ColorScheme) :
        this(scheme.onSurface.value.toLong(), scheme.onSurfaceVariant.value.toLong())
}

/** Whether the end-to-start swipe shows the alternate colour (nothing provides it yet: false). */
object SwipeLocals {
    private val alternate = staticCompositionLocalOf { false }
    @JvmField val alternateAction = CompositionLocals.CompositionLocal(alternate) { it }
}

/** Sizes (dp) and colours (packed) of the readable screens. */
object ThemeValues {
    @JvmField val rowHeight = 56f
    @JvmField val itemSpacing = 8f
    @JvmField val horizontalPadding = 16f
    @JvmField val swipeColor: Long = androidx.compose.ui.graphics.Color(0xFFC62828).value.toLong()
    @JvmField val alternateSwipeColor: Long = androidx.compose.ui.graphics.Color(0xFF2E7D32).value.toLong()
}

// --- layout constants and modifiers ---------------------------------------------------------------

object LayoutConstants {
    /** Centred across a Row (vertically). */
    @JvmField val HorizontalCenter: HorizontalBias = VerticalBias(0f)
    @JvmField val horizontalStart = HorizontalBias(-1f)
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val Center = Alignment.Center as BiasAlignment
    @JvmField val CenterStart = Alignment.CenterStart as BiasAlignment
    @JvmField val CenterEnd = Alignment.CenterEnd as BiasAlignment
    @JvmField val TopCenter: Alignment = Alignment.TopCenter

    @JvmField val SetMeasurePolicy = NodeSetter(ComposeInternals.setMeasurePolicy())
    @JvmField val SetCompositionLocalMap = NodeSetter(ComposeInternals.setResolvedCompositionLocals())
    @JvmField val SetCompositeKeyHash = NodeSetter(ComposeInternals.setCompositeKeyHash())
    @JvmField val SetModifier = NodeSetter(ComposeInternals.setModifier())
    @JvmField val setMeasurePolicy = SetMeasurePolicy
    @JvmField val setResolvedCompositionLocals = SetCompositionLocalMap
    @JvmField val setCompositeKeyHash = SetCompositeKeyHash
    @JvmField val setModifier = SetModifier
}

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

object SizeModifiers {
    @JvmField val FillMaxWidth = FillModifier(Modifier.fillMaxWidth())
    @JvmField val FillMaxSize = FillModifier(Modifier.fillMaxSize())

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** sizeIn; bits 2 and 3 of mask: no maximum width, height. */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(minWidth.dp, minHeight.dp, if (mask and 4 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxWidth.dp,
            if (mask and 8 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxHeight.dp)
}

object FillModifiers {
    @JvmField val fillMaxWidth = SizeModifiers.FillMaxWidth
}

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = ComposeInternals.materialize(composer, modifier)

    @JvmStatic fun append(modifier: Modifier, element: Modifier): Modifier = modifier.then(element)
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): UiModifier = UiModifier(ComposedModifiers.materialize(composer, modifier))
}

object UiElements {
    /** clickable(onClick); bit 0 of mask: enabled. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Callback, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel) { onClick.invoke() }

    /** The sized content whose body is ColoredBoxContent, composed again. */
    @JvmStatic
    fun sizedContent(size: Long, modifier: Modifier, composer: Composer, changed: Int) {
        ColoredBoxContent(size, modifier).invoke(composer, changed)
    }
}

object Backgrounds {
    @JvmField val RECTANGLE: Shape = RectangleShape

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}

object DpSizes {
    @JvmStatic fun width(size: Long): Float = java.lang.Float.intBitsToFloat((size ushr 32).toInt())

    @JvmStatic fun height(size: Long): Float = java.lang.Float.intBitsToFloat(size.toInt())
}

// --- functions ----------------------------------------------------------------------------------

object ComposeFunctions {
    @JvmField val StartArrangement: Arrangement.Horizontal = Arrangement.Start

    /** The language dialog's confirm slot: the dialog closes by picking or dismissing, so it is empty. */
    @JvmField val dialogConfirmButton = ReadableBlock(-1746068400, false, object : ComposeLambda {
        override fun invoke(composer: Any?, changed: Any?): Any? = Unit
    })

    @JvmField val dialogTitle = ReadableBlock(-1746068401, false, object : ComposeLambda {
        override fun invoke(composer: Any?, changed: Any?): Any? =
            composeIn(composer as Composer) { androidx.compose.material3.Text(stringResource(R.string.settings_language)) }
    })

    /** LaunchedEffect(key) { block }: block is a suspend lambda (scope, continuation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(block: ComposeLambda, composer: Composer, key: Any?) = composeIn(composer) {
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** padding(horizontal, vertical); bit 1 of mask: vertical 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}

object ComposeHelpers {
    /** collectAsState(initial) of a state flow; writing the state writes the flow. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: ValueFlow, initial: Any?, composer: Composer, changed: Int, defaults: Int): MutableState<Any?> {
        val source = flow.stateFlow()
        return gf1(valueIn(composer) { source.collectAsState(initial) }, source as? MutableStateFlow<Any?>)
    }

    /** Sets the new node's composite key hash when the node is new or the hash changed. */
    @JvmStatic
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, setter: NodeSetter, composer2: Composer) =
        NodeUpdates.set(setter, composer, keyHash)

    /** stringResource(resId) inside a replace group of its own. */
    @JvmStatic
    fun stringResourceInGroup(composer: Composer, groupKey: Int, resId: Int, composer2: Composer, isNode: Boolean): String =
        StringResources.groupedString(composer, groupKey, resId, composer2, isNode)

    /** TextRange(start, end), packed. */
    @JvmStatic fun textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    @JvmStatic fun updateChangedFlags(flags: Int): Int = ComposeInternals.updateChangedFlags(flags)
}

object StringResources {
    @JvmStatic fun stringResource(resId: Int, composer: Composer): String = valueIn(composer) { androidx.compose.ui.res.stringResource(resId) }

    @JvmStatic
    fun groupedString(composer: Composer, groupKey: Int, resId: Int, composer2: Composer, isNode: Boolean): String {
        val bridge = unnamed.Composer.of(composer)
        bridge.startReplaceGroup(groupKey)
        val text = stringResource(resId, composer)
        bridge.end(isNode)
        return text
    }
}

object ComposableLambdas {
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Composer): ReadableBlock = ReadableBlock.remember(key, block, composer)
}

object UiFunctions {
    /** LazyColumn(modifier) { content }; the other slots are the library's defaults. */
    @JvmStatic
    fun lazyColumn(changed: Int, mask: Int, state: Any?, contentPadding: Any?, arrangement: Any?, alignment: Any?, content: ValueCallback,
                   composer: Composer, flingBehavior: Any?, modifier: Modifier, overscroll: Any?, reverseLayout: Boolean) =
        composeIn(composer) {
            LazyColumn(modifier) { content.invoke(this) }
        }

    /** The icon of the end-to-start swipe (delete). */
    @JvmStatic fun endActionIcon(): ImageVector = Icons.Filled.Delete
}

object SharedFactories {
    /** The icon of the start-to-end swipe (done). */
    @JvmStatic fun startActionIcon(): ImageVector = Icons.Filled.Done
}

// --- composables --------------------------------------------------------------------------------

object Text {
    @JvmStatic
    fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
             changed: Int, changed1: Int, mask: Int) =
        unnamed.text(unnamed.Composer.real(composer), text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
            softWrap, maxLines, minLines, style, mask)
}

object TextComposables {
    @JvmStatic
    fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
             changed: Int, changed1: Int, mask: Int) =
        Text.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
            minLines, style, composer, changed, changed1, mask)
}

object IconView {
    @JvmStatic
    fun icon(image: ImageVector, description: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        unnamed.icon(unnamed.Composer.real(composer), image, description, modifier, tint, mask)
}

object Spacer {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composeIn(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}

object RadioButtons {
    /** RadioButton(selected, onClick); the other slots are the library's defaults. */
    @JvmStatic
    fun radioButton(selected: Boolean, onClick: Callback, modifier: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int) =
        composeIn(composer) { RadioButton(selected, { onClick.invoke() }, modifierOf(modifier)) }
}

object Switches {
    /** Switch(checked, onCheckedChange); the other slots are the library's defaults. */
    @JvmStatic
    fun toggle(checked: Boolean, onChange: Lambda1, modifier: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, mask: Int) =
        composeIn(composer) { Switch(checked, { onChange.invoke(it) }, modifierOf(modifier)) }
}

object Dialogs {
    /** AlertDialog(onDismissRequest, confirmButton, dismissButton, title, text); the rest are the library's defaults. */
    @JvmStatic
    fun alertDialog(onDismiss: Callback, confirmButton: Any?, modifier: Any?, dismissButton: Any?, title: Any?, text: Any?, shape: Any?,
                    containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer,
                    changed: Int, mask: Int) = composeIn(composer) {
        AlertDialog(
            { onDismiss.invoke() },
            confirmButton = readable(confirmButton),
            modifier = modifierOf(modifier),
            dismissButton = dismissButton?.let { readable(it) },
            title = title?.let { readable(it) },
            text = text?.let { readable(it) },
        )
    }
}

object TextFields {
    /** OutlinedTextField(value, onValueChange, modifier, label, singleLine); the rest are the library's defaults. */
    @JvmStatic
    fun outlinedTextField(value: String?, onValueChange: Lambda1, modifier: Modifier?, readOnly: Boolean, textStyle: Any?, label: Any?,
                          placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
                          visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
                          minLines: Int, interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int) =
        composeIn(composer) {
            OutlinedTextField(value ?: "", { onValueChange.invoke(it) }, modifierOf(modifier), label = label?.let { readable(it) },
                singleLine = singleLine)
        }
}

object Dropdowns {
    /** A read-only field showing value under label; a tap opens a menu of options, a pick goes to onSelect. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun dropdownField(label: String, value: String?, options: List<*>, expanded: Boolean, onExpand: Lambda0, onDismiss: Lambda0,
                      onSelect: Lambda1, composer: Composer, changed: Int) = composeIn(composer) {
        ExposedDropdownMenuBox(expanded, { if (it) onExpand.invoke() else onDismiss.invoke() }) {
            OutlinedTextField(value ?: "", {}, Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                readOnly = true, label = { androidx.compose.material3.Text(label) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) }, singleLine = true)
            ExposedDropdownMenu(expanded, { onDismiss.invoke() }) {
                for (option in options) {
                    DropdownMenuItem({ androidx.compose.material3.Text(option.toString()) }, { onSelect.invoke(option) })
                }
            }
        }
    }
}

/** The text field's cursor handle (the library's DefaultCursorHandle): a drop in the selection handle colour. */
object ContentBox {
    /** bit 0 of mask: no modifier. */
    @JvmStatic
    fun content(modifier: Modifier?, composer: Composer, changed: Int, mask: Int) = composeIn(composer) {
        val color = LocalTextSelectionColors.current.handleColor
        androidx.compose.foundation.layout.Spacer((if (mask and 1 != 0 || modifier == null) Modifier else modifier).size(25.dp).drawBehind {
            val radius = size.width / 2f
            drawCircle(color, radius, Offset(radius, radius * 1.5f))
            drawRect(color, Offset(0f, radius * 0.5f), Size(radius, radius))
        })
    }
}
