/*
 * The runtime's states, flows and scopes as the wj0 screens hold them. Each wraps the library's own
 * object (v) and is equal to another wrapper of the same object, so the screens' change checks see
 * one value however often it is wrapped.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A State. */
open class vb2(@JvmField val v: State<Any?>) : State<Any?> {
    override val value: Any? get() = v.value
    override fun equals(other: Any?) = other is vb2 && other.v == v
    override fun hashCode() = v.hashCode()
}

/** A MutableState; the state of a collected flow writes to that flow (target). */
class gf1 @JvmOverloads constructor(v: State<Any?>, private val target: MutableStateFlow<Any?>? = null) : vb2(v), MutableState<Any?> {
    override var value: Any?
        get() = v.value
        set(value) {
            @Suppress("UNCHECKED_CAST")
            if (target != null) target.value = value else (v as MutableState<Any?>).value = value
        }
    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** A MutableLongState: g() reads it, h() writes it. */
class ap1(@JvmField val v: MutableLongState) : MutableLongState by v {
    fun g(): Long = v.longValue
    fun h(value: Long) {
        v.longValue = value
    }
    override fun equals(other: Any?) = other is ap1 && other.v == v
    override fun hashCode() = v.hashCode()
}

/**
 * A state flow (v); i(expect, update) updates a mutable one as the flow's own updateState does: with
 * expect null it sets the value, else it is compareAndSet.
 */
@Suppress("UNCHECKED_CAST")
class yb2(v: StateFlow<*>) : ValueFlow {
    @JvmField val v: StateFlow<Any?> = v as StateFlow<Any?>
    constructor(initial: Any?) : this(MutableStateFlow(initial))
    override fun getValue(): Any? = v.value
    override fun stateFlow(): StateFlow<Any?> = v
    fun setValue(value: Any?) {
        (v as MutableStateFlow<Any?>).value = value
    }
    fun i(expect: Any?, update: Any?): Boolean {
        val flow = v as MutableStateFlow<Any?>
        if (expect == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expect, update)
    }
}

/** A coroutine scope; a composition's own scope is cancelled when it leaves the composition. */
class g00(@JvmField val v: CoroutineScope) : CoroutineScope by v, RememberObserver {
    override fun onRemembered() { (v as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (v as? RememberObserver)?.onForgotten() }
    override fun onAbandoned() { (v as? RememberObserver)?.onAbandoned() }
    override fun equals(other: Any?) = other is g00 && other.v == v
    override fun hashCode() = v.hashCode()
}

/** Wraps a library state in the type the screens cast it to. */
fun wrapState(state: Any?): Any? = when (state) {
    is MutableLongState -> ap1(state)
    is State<*> -> @Suppress("UNCHECKED_CAST") gf1(state as State<Any?>)
    else -> state
}

/** The theme's ColorScheme as the wj0 screens read it: q is onSurface, packed. */
class fs(@JvmField val v: androidx.compose.material3.ColorScheme) {
    @JvmField val q: Long = v.onSurface.value.toLong()

    /** The outlined text field's default colours, once built for this scheme. */
    @JvmField var h0: ch2? = null
}
