/*
 * Steps a float velocity toward zero once per frame of the coroutine context's frame clock,
 * honouring an optional duration scale from the context, then spends one more frame on whatever
 * velocity remains. A run flag blocks overlapping runs, and the frame timestamp, velocity vector
 * and flag are reset when a run ends, whether it completes, throws or is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class Animatable(animationSpec: AnimationSpecification) {
    /**
     * True while [animateToZero] is running.
     */
    var isRunning: Boolean = false

    var velocity: Float = 0f

    /**
     * Built once from the spec given to the constructor, using the float converter.
     */
    val vectorizedSpec: VectorizedAnimation = animationSpec.vectorize(TypeConverters.floatConverter)

    /**
     * Long.MIN_VALUE serves as the "no frame seen yet" value that the finally block restores after
     * every run.
     */
    var lastFrameTime: Long = Long.MIN_VALUE

    var velocityVector: AnimationVector1D = ZERO_VECTOR

    companion object {
        @JvmField
        val ZERO_VECTOR = AnimationVector1D(0f)
    }

    /**
     * Steps [velocity] towards zero frame by frame, calling [afterFrame] after each frame.
     */
    suspend fun animateToZero(beforeFrame: BeforeFrameAction, afterFrame: AfterFrameAction) {
        // A second run would share velocity, lastFrameTime and velocityVector with the first.
        if (isRunning) {
            illegalStateError("animateToZero called while previous animation is running")
        }

        // Falls back to 1 when the context carries no duration scale element.
        val durationScale = coroutineContext[durationScaleKey]?.scaleFactor ?: 1f

        isRunning = true
        try {
            do {
                // For example, a velocity of 0.005 breaks out at once and goes straight to the
                // single completion frame below.
                if (Math.abs(velocity) < 0.01f) {
                    break
                }
                // With a scale of 0 the loop condition fails after this first frame, so at most
                // one stepping frame runs before the completion step.
                frameClockOf(coroutineContext).withFrameNanos(FrameStepLambda(this, durationScale, beforeFrame))
                afterFrame()
            } while (durationScale != 0f)
            // Finish off any remaining value in one last frame.
            if (Math.abs(velocity) != 0f) {
                frameClockOf(coroutineContext).withFrameNanos(FrameCompletionLambda(this, beforeFrame, 18))
                afterFrame()
            }
        } finally {
            // Runs on cancellation too, so the next call starts with no stale frame time or
            // velocity vector.
            lastFrameTime = Long.MIN_VALUE
            velocityVector = ZERO_VECTOR
            isRunning = false
        }
    }
}
