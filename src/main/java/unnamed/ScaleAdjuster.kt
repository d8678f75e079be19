/*
 * Animates the anchored offset toward the position measured for a key, starting from the current
 * offset at the given velocity and reporting through a listener.
 */
package unnamed

class ScaleAdjuster(
    private val anchored: AnchoredDragState,
    private val velocity: Float,
) {
    suspend operator fun invoke(scope: Scope, value: Value, key: Any?) {
        val target = value.measure(key)
        // A NaN measurement skips the animation.
        if (!target.isNaN()) {
            val holder = ValueHolder()
            // A NaN current offset starts the animation from zero.
            val start = if (anchored.offsetState.floatValue.isNaN()) 0.0f else anchored.offsetState.floatValue
            holder.value = start
            val animationSpec = (anchored.specHolder.current as Mailbox).animationSpec
            val listener = ScaleListener(scope, holder, 0.toByte())
            Animations.animate(start, target, velocity, animationSpec, listener)
        }
    }
}
