/*
 * Library pieces that MailComposeUtils' library-internal functions (colour math, arrangements, the
 * dropdown menu's content, scroll, toggle, key and paint modifiers, animation states, shared flows,
 * sparse arrays) name, each over the library's own type where it has one: list helpers (el, od,
 * o10, rs0, w91), errors (zc, ak1), a pair (s51), shared flows (nm1, ai, km1, g40, tj), animation
 * (bz1, wo, e61, yy1, ix0, sp1, rz1, ot, wb, xb), modifiers (li0, o50, q51, la0, yt0; p51 a
 * painter, vf a colour filter), a scroll state (mi1, kw0, k41), XYZ to ARGB (yl), a layout node's
 * position (uj0) and a view (q22), a sparse array (op1). Values only those functions build hold
 * what they are given (ha, g8, g10, lb1, gm1, dm0, ja, kn, uw, ni1, aj1, vx1, mt0, pt0, qt0, lt0, em1, vf1).
 */
package unnamed.mailcompose

import android.content.Context
import android.view.ViewGroup
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.pow

object el {
    @JvmStatic fun v0(index: Int, list: List<*>): Any? = list.getOrNull(index)
    @JvmStatic fun M0(values: Iterable<*>): Set<Any?> = values.toSet()
    @JvmStatic fun J0(values: Collection<*>): LongArray = values.map { it as Long }.toLongArray()
    @JvmStatic fun B0(list: List<*>): Any? = list.lastOrNull()
}

object od {
    @JvmStatic fun W(values: LongArray): List<Long> = values.toList()
}

object o10 {
    @JvmField val e: List<Any?> = emptyList()
}

object rs0 {
    /** The capacity of a hash set that holds expected values without growing. */
    @JvmStatic
    fun b0(expected: Int): Int = when {
        expected < 3 -> expected + 1
        expected < (1 shl 30) -> (expected / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }
}

object w91 {
    @JvmStatic fun m(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

class zc(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic fun v(message: String): Nothing = throw IllegalStateException(message)
        @JvmStatic fun r(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

object ak1 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalArgumentException(message)
}

/** A pair: e first, f second. */
class s51(@JvmField val e: Any?, @JvmField val f: Any?) {
    override fun equals(other: Any?) = other is s51 && other.e == e && other.f == f
    override fun hashCode() = 31 * (e?.hashCode() ?: 0) + (f?.hashCode() ?: 0)
}

enum class ai(@JvmField val v: BufferOverflow) {
    SUSPEND(BufferOverflow.SUSPEND),
    DROP_OLDEST(BufferOverflow.DROP_OLDEST),
    DROP_LATEST(BufferOverflow.DROP_LATEST),
}

interface g40
interface km1 : g40

/** A flow (v); from (replay, capacity, overflow) a new shared flow. */
class nm1(@JvmField val v: Flow<Any?>) : km1 {
    constructor(replay: Int, bufferCapacity: Int, onBufferOverflow: ai) :
        this(MutableSharedFlow<Any?>(replay, bufferCapacity - replay, onBufferOverflow.v))
}

/** A flow fused with a context, capacity and overflow strategy. */
class tj(@JvmField val flow: km1, @JvmField val context: `is`, @JvmField val capacity: Int, @JvmField val onBufferOverflow: ai) : g40

class ix0(@JvmField val v: TransitionState<Any?>)

/** A transition: a its current state, d its target state, f() its segment. */
class bz1(@JvmField val v: Transition<Any?>) {
    @JvmField val a = wo(v)
    @JvmField val d = e61(v)
    fun f() = v.segment
}

class wo(private val transition: Transition<Any?>) {
    fun f(): Any? = transition.currentState
}

class e61(private val transition: Transition<Any?>) {
    fun getValue(): Any? = transition.targetState
}

class yy1(@JvmField val v: State<*>) {
    fun getValue(): Any? = v.value
}

class sp1(@JvmField val v: Any?)
class rz1(@JvmField val v: Any?)

object ot {
    @JvmField val a0 = rz1(Float.VectorConverter)
}

/** An animation's velocity (a). */
class xb(@JvmField val a: Float)

/** An animation state: e its converter, f its value, g its velocity, h and i its times, j whether it runs. */
class wb(@JvmField val e: rz1, value: Any?, @JvmField val g: xb, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Boolean) {
    @JvmField val f = wl1.q(value)
}

class li0(onKeyEvent: n70?, onPreviewKeyEvent: n70?) : av0(
    Modifier
        .then(if (onKeyEvent != null) Modifier.onKeyEvent { onKeyEvent.invoke(it) as Boolean } else Modifier)
        .then(if (onPreviewKeyEvent != null) Modifier.onPreviewKeyEvent { onPreviewKeyEvent.invoke(it) as Boolean } else Modifier),
)

class o50(requester: n50) : av0(Modifier.focusRequester(requester.v))

class p51(@JvmField val v: Painter)
class vf(@JvmField val v: ColorFilter)

class q51(painter: p51, alignment: sf, alpha: Float, filter: vf?) :
    av0(Modifier.paint(painter.v, alignment = alignment.v, alpha = alpha, colorFilter = filter?.v))

object la0 {
    @JvmField val b = av0(Modifier.clipScrollableContainer(Orientation.Horizontal))
    @JvmField val c = av0(Modifier.clipScrollableContainer(Orientation.Vertical))
}

object yt0 {
    @JvmField val a = xu0.a
}

enum class k41(@JvmField val v: Orientation) {
    Vertical(Orientation.Vertical),
    Horizontal(Orientation.Horizontal),
}

class kw0(@JvmField val v: InteractionSource)

/** A scroll state: e its interactions; k saves it. */
class mi1(@JvmField val v: ScrollState) {
    @JvmField val e = kw0(v.interactionSource)

    companion object {
        @JvmField val k = ScrollState.Saver
    }
}

/** The ARGB colour of CIE XYZ (D65, Y 0 to 100) in sRGB, each channel rounded and clamped to 0..255. */
object yl {
    @JvmStatic
    fun a(x: Float, y: Float, z: Float): Int {
        fun channel(linear: Double): Int {
            val v = linear / 100.0
            val encoded = if (v <= 0.0031308) v * 12.92 else 1.055 * v.pow(1.0 / 2.4) - 0.055
            return Math.round(encoded * 255.0).toInt().coerceIn(0, 255)
        }
        val r = channel(3.2413774792388685 * x - 1.5376652402851851 * y - 0.49885366846268053 * z)
        val g = channel(-0.9691452513005321 * x + 1.8758853451067872 * y + 0.04156585616912061 * z)
        val b = channel(0.05562093689691305 * x - 0.20395524564742123 * y + 1.0571799111220335 * z)
        return (0xff shl 24) or (r shl 16) or (g shl 8) or b
    }
}

/** A layout node as layoutViewAtNode reads it: J.c its outer coordinates, O() a position in the root. */
class uj0(@JvmField val J: Nodes) {
    class Nodes(@JvmField val c: Coordinates)

    class Coordinates(@JvmField val v: LayoutCoordinates) {
        fun O(position: Long): Long =
            v.localToRoot(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt()))).packedValue
    }

    companion object {
        @JvmField val W = rp(0)
    }
}

/** A view that a layout node holds. */
open class q22(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}
}

/** A sparse array: e whether it has deleted slots, f its keys, g its values, h its size. */
class op1(capacity: Int) {
    @JvmField var e = false
    @JvmField var f = IntArray(capacity)
    @JvmField var g = arrayOfNulls<Any>(capacity)
    @JvmField var h = 0
}

/** The initial blocks of remembered values: 22 a scroll state at 0. */
class dm0(@JvmField val kind: Byte) : c70 {
    override fun invoke(): Any? = if (kind.toInt() == 22) ScrollState(0) else throw IllegalStateException("dm0 $kind has no body in this build")
}

class ha
class g8(@JvmField val type: Int)
class g10(@JvmField val name: String, @JvmField val kind: Byte) {
    override fun toString() = name
}
class lb1
enum class gm1 { CornerLarge }
class ja(@JvmField val kind: Byte)
class kn(@JvmField val kind: Byte)
interface uk0
class uw(@JvmField val callback: uk0)
class ni1(
    val overscroll: Any?, val flingBehavior: Any?, val bringIntoView: Any?, val interactionSource: kw0, val orientation: k41,
    val state: mi1, val enabled: Boolean, val reverse: Boolean,
)
class aj1(val state: mi1, val vertical: Boolean)
class vf1(@JvmField val v: Any?)
class vx1(val value: Boolean, val interactionSource: kw0, val enabled: Boolean, val role: vf1, val onValueChange: n70)
class mt0(val inspectionMode: Boolean, val expandedState: ix0, val transformOrigin: hx0, val scale: yy1, val alpha: yy1)
class pt0(val modifier: av0, val scrollState: mi1, val content: gn)
class qt0(val leadingIcon: r70, val colors: lt0, val enabled: Boolean, val text: r70)
class lt0(@JvmField val v: Any?)
class em1(@JvmField val v: Shape) : Shape by v

/** The entries of an enum; a() is their count. */
class n20(private val items: List<*>) : AbstractList<Any?>() {
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]
    fun a(): Int = size
}
