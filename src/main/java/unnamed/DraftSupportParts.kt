/*
 * The names ComposeDraftSupport uses. Its app part (the compose route, attachment limits, the draft
 * client's methods) needs only DraftMethods. The rest are library internals that no app code
 * reaches: the interfaces its policy kinds implement (snapshot equality, window bounds, sizes,
 * layout direction), and the pieces of material3's outlined text field that DraftItem
 * (OutlinedTextFieldDefaults.DecorationBox), AnimatedSurface (its Container) and resolveColorScheme
 * (its default colours) are made of: wrappers over the library's values, holders of what they are
 * given, and facades that call the library's own functions.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.lang.reflect.Method

typealias zw0 = androidx.compose.ui.unit.LayoutDirection
typealias mj2 = androidx.compose.foundation.text.selection.TextSelectionColors
typealias gq0 = androidx.compose.foundation.interaction.InteractionSource
typealias p72 = androidx.compose.ui.graphics.Shape
typealias t50 = Dp
typealias Size2 = n30

/** The draft client's suspend methods, found once by name (ComposeDraftSupport.resolveDraftMethods). */
class DraftMethods(@JvmField val listDrafts: Method?, @JvmField val deleteDraft: Method?, @JvmField val saveDraft: Method?)

object LogTags {
    const val TAG = "WindowMetricsCalculatorCompat"
}

// --- what the policy kinds implement ------------------------------------------------------------

interface WindowBoundsProvider {
    fun getWindowBounds(activity: Activity): Rect
    fun getDensity(context: Context): Float
}
interface wz { fun reset() }
interface Clearable { fun clearState(model: SizeMode) }
interface EqualityPolicy { fun isEquivalentTo(candidate: Any?, current: Any?): Boolean }
interface ChangeEvent { fun isNeverEqual(candidate: Any?, current: Any?): Boolean }
interface Cancellable { fun cancel() }
interface SizeProvider {
    fun getUnspecifiedSize(): Long
    fun getIntrinsicSize(): Size2
}
interface ItemState { fun getLayoutDirection(): zw0 }
interface SizeMode { fun clear() }

/** Library values the companion holds: a size (n30), bounds (mx1), and lambda kinds of gh, pq and i8. */
class n30(@JvmField val width: Float, @JvmField val height: Float)
class mx1(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
class gh(@JvmField val kind: Byte)
class pq(@JvmField val kind: Byte)
class i8(@JvmField val kind: Int)

// --- the outlined text field -------------------------------------------------------------------

/** LocalTextSelectionColors. */
object nj2 {
    @JvmField val a = LocalTextSelectionColors
}

/** TextFieldColors as the wj0 code holds them: the 43 colours in the library's order (k the selection colours); library the library's. */
class ch2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
    @JvmField val i: Long, @JvmField val j: Long, @JvmField val k: mj2?, @JvmField val l: Long,
    @JvmField val m: Long, @JvmField val n: Long, @JvmField val o: Long, @JvmField val p: Long,
    @JvmField val q: Long, @JvmField val r: Long, @JvmField val s: Long, @JvmField val t: Long,
    @JvmField val u: Long, @JvmField val v: Long, @JvmField val w: Long, @JvmField val x: Long,
    @JvmField val y: Long, @JvmField val z: Long, @JvmField val A: Long, @JvmField val B: Long,
    @JvmField val C: Long, @JvmField val D: Long, @JvmField val E: Long, @JvmField val F: Long,
    @JvmField val G: Long, @JvmField val H: Long, @JvmField val I: Long, @JvmField val J: Long,
    @JvmField val K: Long, @JvmField val L: Long, @JvmField val M: Long, @JvmField val N: Long,
    @JvmField val O: Long, @JvmField val P: Long, @JvmField val Q: Long,
) {
    @JvmField val library = TextFieldColors(
        colorOf(a), colorOf(b), colorOf(c), colorOf(d), colorOf(e), colorOf(f), colorOf(g), colorOf(h), colorOf(i),
        colorOf(j), k!!, colorOf(l), colorOf(m), colorOf(n), colorOf(o), colorOf(p), colorOf(q), colorOf(r),
        colorOf(s), colorOf(t), colorOf(u), colorOf(v), colorOf(w), colorOf(x), colorOf(y), colorOf(z), colorOf(A),
        colorOf(B), colorOf(C), colorOf(D), colorOf(E), colorOf(F), colorOf(G), colorOf(H), colorOf(I), colorOf(J),
        colorOf(K), colorOf(L), colorOf(M), colorOf(N), colorOf(O), colorOf(P), colorOf(Q),
    )
}

/** A VisualTransformation: a is filter. */
interface fr2 { fun a(text: ne): wl2 }
/** An AnnotatedString: f is its text. */
class ne(@JvmField val f: String)
/** A TransformedText: a is the transformed text. */
interface wl2 { val a: ne }

/** PaddingValues(start, top, end, bottom). */
fun ko1(start: Float, top: Float, end: Float, bottom: Float): io1 = io1(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

/** TextFieldLabelPosition.Attached(). */
class ph2 {
    @JvmField val v: TextFieldLabelPosition = TextFieldLabelPosition.Attached()
}

/** The label slot: the field's label composable, in the label's scope. */
class r20(private val label: (Any?, Any?) -> Any?, private val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = label.invoke(composer, 0)
}

/** DraftItem again, with the same arguments, when its scope recomposes. */
class pn1(
    private val owner: ComposeDraftSupport, private val value: String, private val innerTextField: (Any?, Any?) -> Any?, private val enabled: Boolean,
    private val singleLine: Boolean, private val transformation: fr2, private val interactionSource: gq0, private val isError: Boolean,
    private val label: ((Any?, Any?) -> Any?)?, private val placeholder: ((Any?, Any?) -> Any?)?, private val leadingIcon: ((Any?, Any?) -> Any?)?, private val trailingIcon: ((Any?, Any?) -> Any?)?,
    private val supportingText: ((Any?, Any?) -> Any?)?, private val colors: ch2, private val contentPadding: io1?, private val container: eu, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        owner.DraftItem(value, innerTextField, enabled, singleLine, transformation, interactionSource, isError, label, placeholder,
            leadingIcon, trailingIcon, supportingText, colors, contentPadding, container, composer as wj0, restartFlags(changed or 1))
        return Unit
    }
}

/** AnimatedSurface again, with the same arguments, when its scope recomposes. */
class on1(
    private val owner: ComposeDraftSupport, private val enabled: Boolean, private val isError: Boolean, private val interactionSource: gq0,
    private val modifier: vc1?, private val colors: ch2, private val shape: p72, private val focusedThickness: Float,
    private val unfocusedThickness: Float, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        owner.AnimatedSurface(enabled, isError, interactionSource, modifier, colors, shape, focusedThickness, unfocusedThickness,
            composer as wj0, restartFlags(changed or 1), defaults)
        return Unit
    }
}

/** The runtime's updateChangedFlags (internal to it): the change flags of a restart. */
private fun restartFlags(flags: Int): Int {
    val same = flags and 306783378
    val different = flags and 613566756
    return (flags and -920350135) or (same or (different shr 1)) or ((same shl 1) and different)
}

@Suppress("UNCHECKED_CAST")
private fun <T> composeValue(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(composer, 0)

/** animateColorAsState(color, spec). */
object n82 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(color: Long, spec: Any?, composer: Composer): vb2 =
        vb2(composeValue(composer) { animateColorAsState(colorOf(color), spec as AnimationSpec<Color>) } as State<Any?>)
}

/** animateDpAsState(dp, spec). */
object uc {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(dp: Float, spec: Any?, composer: Composer): vb2 =
        vb2(composeValue(composer) { animateDpAsState(dp.dp, spec as AnimationSpec<Dp>) } as State<Any?>)
}

/** A Dp's value. */
val t50.e: Float get() = value

/** A border's width and brush. */
class bm(@JvmField val a: Float, @JvmField val b: ya2)

/** Modifier.border(width, brush, shape). */
class am(width: Float, brush: ya2, shape: p72) : Modifier by Modifier.border(width.dp, brush.v, shape)

/** A reference to a state's value (the property reference `state::value`). */
class tz0(private val state: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) {
    fun get(): Any? = (state as State<*>).value
}

/** The colour that the reference reads, when it is drawn. */
class dh2(private val color: tz0) : ColorProducer {
    override fun invoke(): Color = color.get() as Color
}

/** Draws the shape's outline filled with the colour (the field's container background). */
class bx1(private val shape: p72, private val color: dh2, private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawOutline(shape.createOutline(scope.size, scope.layoutDirection, scope), color.invoke())
    }
}
