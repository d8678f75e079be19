/*
 * Turns a suspend block into a flow. Each collect wraps the incoming collector in a
 * SafeFlowCollector bound to the collecting continuation's context, then runs the block with that
 * wrapper. A two-state continuation lets the call suspend inside the block and finish later. On
 * every exit path, including failures, the wrapper's releaseIntercepted runs once.
 */
package unnamed

/**
 * Flow that runs [block] against a [SafeFlowCollector] wrapping each collector.
 */
class ScopedRunner(@JvmField val block: TwoArgFunction) : ValueFlow {
    override fun collect(collector: ValueCollector?, completion: CoroutineContinuation?): Any? {
        // Reuse the caller's continuation when it is resuming this call.
        val continuation: ScopedRunnerContinuation
        // A continuation of this type with its sign bit set is this same call being resumed.
        // Subtracting Int.MIN_VALUE clears the bit and leaves the plain state number.
        if (completion is ScopedRunnerContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = ScopedRunnerContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        val unit = UnitValue.INSTANCE
        val safeCollector: ContinuationBase
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            safeCollector = continuation.collector
            try {
                Results.throwOnFailure(result)
            } catch (e: Throwable) {
                // A failure delivered on resumption still releases the wrapper before it
                // propagates.
                safeCollector.releaseIntercepted()
                throw e
            }
        } else {
            Results.throwOnFailure(result)
            val created = SafeFlowCollector(collector, continuation.context)
            val outcome: Any? = try {
                continuation.collector = created
                continuation.label = 1
                block.invoke(created, continuation)
            } catch (e: Throwable) {
                created.releaseIntercepted()
                throw e
            }
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
            safeCollector = created
        }
        safeCollector.releaseIntercepted()
        return unit
    }
}
