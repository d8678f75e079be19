/*
 * Moves a transition controller toward a target progress value, then waits for the run to finish.
 * When from and to differ, the animator is reset to the start state first; when they match, any
 * pending target is dropped and the current run is reused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimatedValueUpdate(
    private val from: Any?,
    private val to: Any?,
    private val controller: TransitionController,
    private val animatable: ProgressAnimator,
    private val targetValue: Float
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (from != to) controller.cancelPending()
        else {
            controller.pendingTarget = null
            // When both endpoints match and the controller already sits at that state, the method
            // returns early with nothing to animate.
            if (controller.currentState.value == from) return
        }
        if (from != to) {
            animatable.reset(from)
            animatable.setPlayTime(0L)
            controller.targetState.value = from
            animatable.setProgress(targetValue)
        }
        controller.setFraction(targetValue)
        if (controller.frameSource.isRunning()) scope.launch { controller.runFrames() }
        else controller.startTime = Long.MIN_VALUE
        controller.awaitCompletion()
        controller.finish()
    }
}
