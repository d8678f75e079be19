/*
 * The library types of the k80 screens (MailComposeUtils), each over the library's own object (v):
 * the function types c70 () -> R, n70 (T) -> R, r70 (T1, T2) -> R (c80 the other face of the
 * selection sheet's action); av0 a Modifier (c() is then(); xu0 the empty one, e30 a fill), the
 * composition locals (e00, read through k80.j, with the view that turns the value into the type
 * the screen casts it to) and the locals in effect (m71); alignments (sf, rf), measure policies
 * (bm column, fg1 row, et0 box); states (aq1 State, hx0 MutableState, c61 long, b61 int), a
 * composition's coroutine scope (rs) and a state flow (dq1, read through a view); the theme's
 * colour scheme (pl: a primary, p surface, q onSurface, s onSurfaceVariant, packed; Y the card
 * colours once built), a colour role of it (ql), card colours (kj), a shape (ag1), text styles
 * (ax1) and the typography (b02: h titleMedium, k bodyMedium, m labelLarge). A wrapper equals
 * another over the same object, so the screens' change checks see one value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.mailcompose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

interface c70 : () -> Any?
interface n70 : (Any?) -> Any?
interface r70 : (Any?, Any?) -> Any?
interface c80

/** The library's modifier behind a value the screens pass as one (null is the empty one). */
fun modifierOf(value: Any?): Modifier = when (value) {
    is av0 -> value.v
    null -> Modifier
    else -> value as Modifier
}

open class av0(v: Modifier) : Modifier by v {
    @JvmField val v: Modifier = if (v is av0) v.v else v
    fun c(other: Any?): av0 = av0(v.then(modifierOf(other)))
    override fun then(other: Modifier): Modifier = v.then(modifierOf(other))
    override fun equals(other: Any?) = other is av0 && other.v == v
    override fun hashCode() = v.hashCode()
}

class xu0 private constructor() : av0(Modifier) {
    companion object {
        @JvmField val a = xu0()
    }
}

class e30(v: Modifier) : av0(v)

class e00(@JvmField val local: CompositionLocal<*>, private val view: (Any?) -> Any? = { it }) {
    fun read(composer: Composer): Any? = view(composer.consume(local))
}

class m71(@JvmField val v: CompositionLocalMap) {
    override fun equals(other: Any?) = other is m71 && other.v == v
    override fun hashCode() = v.hashCode()
}

class sf(@JvmField val v: Alignment) : Alignment by v
class rf(@JvmField val v: Alignment.Vertical) : Alignment.Vertical by v

class bm(@JvmField val v: MeasurePolicy) : MeasurePolicy by v {
    override fun equals(other: Any?) = other is bm && other.v == v
    override fun hashCode() = v.hashCode()
}

class fg1(@JvmField val v: MeasurePolicy) : MeasurePolicy by v {
    override fun equals(other: Any?) = other is fg1 && other.v == v
    override fun hashCode() = v.hashCode()
}

class et0(@JvmField val v: MeasurePolicy) : MeasurePolicy by v {
    override fun equals(other: Any?) = other is et0 && other.v == v
    override fun hashCode() = v.hashCode()
}

open class aq1(@JvmField val v: State<Any?>) : State<Any?> {
    override val value: Any? get() = v.value
    override fun equals(other: Any?) = other is aq1 && other.v == v
    override fun hashCode() = v.hashCode()
}

@Suppress("UNCHECKED_CAST")
class hx0(v: State<*>) : aq1(v as State<Any?>), MutableState<Any?> {
    override var value: Any?
        get() = v.value
        set(value) {
            (v as MutableState<Any?>).value = value
        }
    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** g() reads it, h() writes it. */
class c61(@JvmField val v: MutableLongState) : MutableLongState by v {
    fun g(): Long = v.longValue
    fun h(value: Long) {
        v.longValue = value
    }
    override fun equals(other: Any?) = other is c61 && other.v == v
    override fun hashCode() = v.hashCode()
}

class b61(@JvmField val v: MutableIntState) : MutableIntState by v {
    fun g(): Int = v.intValue
    override fun equals(other: Any?) = other is b61 && other.v == v
    override fun hashCode() = v.hashCode()
}

/** A composition's own scope is cancelled when it leaves the composition. */
class rs(@JvmField val v: CoroutineScope) : CoroutineScope by v, RememberObserver {
    override fun onRemembered() { (v as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (v as? RememberObserver)?.onForgotten() }
    override fun onAbandoned() { (v as? RememberObserver)?.onAbandoned() }
    override fun equals(other: Any?) = other is rs && other.v == v
    override fun hashCode() = v.hashCode()
}

/** A state flow as the screens collect it: its values seen through view. */
class dq1 @JvmOverloads constructor(@JvmField val source: StateFlow<*>, private val view: (Any?) -> Any? = { it }) {
    @JvmField val flow: Flow<Any?> = source.map { view(it) }
    fun getValue(): Any? = view(source.value)
}

fun packed(color: Color): Long = color.value.toLong()

fun colorOf(packed: Long): Color = Color(packed.toULong())

class pl(@JvmField val v: ColorScheme) {
    @JvmField val a: Long = packed(v.primary)
    @JvmField val p: Long = packed(v.surface)
    @JvmField val q: Long = packed(v.onSurface)
    @JvmField val s: Long = packed(v.onSurfaceVariant)
    @JvmField var Y: kj? = null
}

class ql(private val role: (ColorScheme) -> Color) {
    fun color(scheme: ColorScheme): Long = packed(role(scheme))

    companion object {
        @JvmField val OnSurfaceVariant = ql { it.onSurfaceVariant }
        @JvmField val SurfaceContainerHighest = ql { it.surfaceContainerHighest }
        @JvmField val SurfaceVariant = ql { it.surfaceVariant }
    }
}

/** Card colours: container, content, disabled container, disabled content (packed). */
data class kj(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

class ag1(@JvmField val v: Shape) : Shape by v {
    override fun equals(other: Any?) = other is ag1 && other.v == v
    override fun hashCode() = v.hashCode()
}

class ax1(@JvmField val v: TextStyle)

class b02(@JvmField val v: Typography) {
    @JvmField val h = ax1(v.titleMedium)
    @JvmField val k = ax1(v.bodyMedium)
    @JvmField val m = ax1(v.labelLarge)
}
