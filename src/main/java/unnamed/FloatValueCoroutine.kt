/*
 * Passes a float through a suspending transform, and updates g82's state by combining its current
 * value with an amount, storing the combined value only when state.d accepts it.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Packs the amount into the low 32 bits of a uk1 (high bits are 0.0F), passes it through the
 * Function2 resolved from t52.e and returns the low 32 bits of the result as a float.
 */
private suspend fun fw.floatValueFromAmount(amount: Float): Float {
    val transform = a.d
        .e
        .g(t52.e) as ((Any?, Any?) -> Any?)?
        ?: throw hb2.c("Required value was null.")

    val localValue = a
        .d
        .c(d62.w) as t22

    val x = amount.toRawBits().toLong()
    val y = 0.0F.toRawBits().toLong() shl 32
    // The mask removes the sign extension added by toLong, so -1.0F leaves 0xBF800000 in the low
    // half and zero above it.
    val packed = y or (x and 0xffffffffL)

    // The transform may return a uk1 at once, or suspend and resume the continuation later.
    val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        transform.invoke(uk1(packed), continuation)
    } as uk1
    return java.lang.Float.intBitsToFloat((result.a and 0xffffffffL).toInt())
}

suspend fun g82.applyAmount(amount: Float) {
    val state = this.c

    val value = state.g.getValue()

    val valueAndShape = state.c(state.f(), amount, value)

    if (state.d.invoke(valueAndShape) as Boolean)
        state.b(
            valueAndShape,
            lf1.Default,
            j5(state, amount, null)
        )
    else
        state.b(
            value,
            lf1.Default,
            j5(state, amount, null)
        )
}
