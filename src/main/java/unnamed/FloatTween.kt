/*
 * Runs a fling through the start source with the interpolator added to the coroutine context, then
 * turns the outcome into a leftover velocity. perform hands Callbacks.ignoreRemaining to
 * computeValue, which calls applyTo and keeps the state's velocity only when the outcome's first
 * value is nonzero. clampedDelta separately chooses between a decay and a target approach for a
 * given offset. Equality and hashing combine end and start.
 */
package unnamed

import kotlinx.coroutines.withContext

public class FloatTween(public val start: TweenSource, public val end: TweenSpec) : FlingHandler {
    private val interpolator: ScaleContext = EaseDefault

    override suspend fun perform(scope: ScrollReceiver, velocity: Float): Float =
        computeValue(scope, velocity, Callbacks.ignoreRemaining)

    suspend fun applyTo(
        scope: ScrollReceiver,
        velocity: Float,
        onRemaining: (Float) -> Unit,
    ): TweenResult {
        // settle runs with interpolator added to the coroutine context, so only this call sees it.
        val outcome = withContext(interpolator) {
            start.settle(this@FloatTween, scope, velocity, onRemaining)
        }
        // Report that nothing is left to cover once the run has finished.
        onRemaining(0.0f)
        return outcome
    }

    suspend fun computeValue(
        scope: ScrollReceiver,
        velocity: Float,
        onRemaining: (Float) -> Unit,
    ): Float {
        val outcome = applyTo(scope, velocity, onRemaining)
        val result = outcome.first
        val state = outcome.second
        // For example, an outcome of (0.0, state with velocity 50) returns 0.0, while any nonzero
        // first value returns 50.
        val velocityFloat = if (result != 0.0f) state.velocity else 0.0f
        return velocityFloat
    }

    /**
     * Only the state half of the approach's pair is returned. If a decay from 0 would cover 300
     * and offset is 200, DecayApproach runs; with offset 400, TargetApproach runs towards end.
     */
    suspend fun clampedDelta(
        scope: ScrollReceiver,
        offset: Float,
        velocity: Float,
        onStep: StepCallback,
    ): TweenState {
        // A zero offset or zero velocity returns the inputs as a state without running any
        // approach.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return tweenStateOf(offset, velocity)
        }
        // Decay when it alone travels far enough, else animate towards the target.
        return (if (Math.abs(Decays.standard.targetValue(0.0f, velocity)) >= Math.abs(offset)) DecayApproach(24) else TargetApproach(end, 28))
            .approach(scope, offset, velocity, onStep)
            .second
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatTween) {
            // end is compared by value but start by reference, so tweens built on equal but
            // distinct sources are unequal.
            return other.end == end && other.start === start
        }

        return false
    }

    override fun hashCode(): Int = ((end.hashCode() * 31 + Decays.standard.hashCode()) * 31 + start.hashCode())
}
