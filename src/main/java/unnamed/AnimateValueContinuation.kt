/*
 * Runs one animation step toward target. A changed value cancels the current run and snaps to
 * fromValue with zero velocity; an unchanged value only resumes.
 */
package unnamed

class AnimateValueContinuation(
    val fromValue: Any?,
    val toValue: Any?,
    val state: v42,
    val animatable: fm2,
    val target: Float,
) {
    suspend fun invoke(scope: g00) {
        if (fromValue != toValue) {
            state.cancel()
        } else {
            state.job = null
            // When the value is unchanged and the state already holds it, there is nothing to
            // animate, so it returns before touching the animatable.
            if (state.valueState.value == fromValue) return
        }
        if (fromValue != toValue) {
            animatable.snapTo(fromValue)
            animatable.setCurrentVelocityVector(0L)
            state.currentValue.setValue(fromValue)
            animatable.setVelocityVector(target)
        }
        state.setValue(target)
        if (state.scheduler.isActive()) {
            CoroutineLauncher.launch(scope, null, StateJobLambda(state, null, 8), 3)
        } else {
            // Without an active scheduler no job is launched here; only lastFrameTime is reset
            // before animate and drain run.
            state.lastFrameTime = Long.MIN_VALUE
        }
        state.animate()
        state.drain()
    }
}
