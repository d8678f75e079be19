/*
 * Runs a fling on a scroll state and writes the fling's numeric result into the target's value.
 * invoke creates a fresh instance for each call and passes the scrolling scope through saved.
 * invokeSuspend then reuses saved to hold the target across the suspension.
 */
package unnamed

class ScrollFlingSettle(
    @JvmField val scrollState: ScrollState,
    @JvmField val target: ScrollTarget,
    @JvmField val velocity: Float,
    continuation: Continuation?
) : SuspendLambda(3, continuation), Function3 {
    @JvmField
    var started: Boolean = false

    /**
     * Holds the ScrollingScope before the first run and the ScrollTarget after it.
     */
    @JvmField
    var saved: Any? = null

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val scope = obj as ScrollingScope?
        val input = obj2 as ScrollInput?
        val continuation = obj3 as Continuation?
        val target = this.target
        val velocity = this.velocity
        val settle = ScrollFlingSettle(this.scrollState, target, velocity, continuation)
        settle.saved = scope
        return settle.invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val started = this.started
        val target: ScrollTarget
        var result = obj
        if (started) {
            if (!started) {
                CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = this.saved as ScrollTarget
            CoroutineUtil.throwOnFailure(result)
        } else {
            CoroutineUtil.throwOnFailure(result)
            val scope = this.saved as ScrollingScope?
            val scrollState = this.scrollState
            val action = ScrollAction(scrollState, scope, 0)
            val fling = scrollState.flingBehavior
            // A missing fling behaviour fails with the uninitialized error, and no fling runs.
            if (fling == null) {
                TextStrings.throwUninitialized("resolvedFlingBehavior")
                throw NullPointerException()
            }
            target = this.target
            // The target is stored before suspending, because a resume reads it only from saved.
            this.saved = target
            this.started = true
            result = fling.performFling(action, velocity, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // The fling result must be a Number, and it is narrowed to Float.
        target.value = (result as Number).toFloat()
        return Unit.INSTANCE
    }
}
