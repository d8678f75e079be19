/*
 * Wraps an upstream flow so that a completion action runs after it, as a state machine with three
 * suspension points. State 1 waits on the upstream collect. State 2 waits on the action after an
 * upstream failure, and state 3 waits on the action after normal completion. The saved field holds
 * whichever object the next state needs: the owner, the failure or the wrapper.
 */
package unnamed

/**
 * Collects [upstream], then runs [action]. If upstream throws, [action] gets a
 * [ThrowingCollector] and the failure, which is rethrown afterwards; otherwise it
 * gets a [SafeFlowCollector] around the collector and null.
 */
class ExceptionTransparentCollector(
    @JvmField val upstream: UpstreamFlow?,
    @JvmField val action: CompletionAction?,
) : ValueFlow {
    override fun collect(collector: ValueCollector?, completion: CoroutineContinuation?): Any? {
        var flowCollector = collector
        var owner = this
        // Reuse the caller's continuation when it is resuming this call.
        val continuation: ExceptionTransparentCollectorContinuation
        if (completion is ExceptionTransparentCollectorContinuation &&
            (completion.label and Int.MIN_VALUE) != 0
        ) {
            completion.label -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = ExceptionTransparentCollectorContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        val unit: Any = UnitValue.INSTANCE
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // Null when upstream completed normally.
        val upstreamFailure: Throwable? = run {
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        // If the action itself failed, throwOnFailure throws that failure before
                        // the saved upstream failure is rethrown.
                        val saved = continuation.saved as Throwable
                        Results.throwOnFailure(result)
                        throw saved
                    }
                    if (label == 3) {
                        val resumedCollector = continuation.saved as SafeFlowCollector
                        // The wrapper is released whether the action ended normally or failed.
                        try {
                            Results.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resumedCollector.releaseIntercepted()
                            throw e
                        }
                        resumedCollector.releaseIntercepted()
                        return unit
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                flowCollector = continuation.collector
                // Restores the collector and owner saved before the upstream collect suspended. A
                // failure resumed here becomes upstreamFailure, just like one thrown
                // synchronously.
                owner = continuation.saved as ExceptionTransparentCollector
                try {
                    Results.throwOnFailure(result)
                    null
                } catch (e: Throwable) {
                    e
                }
            } else {
                Results.throwOnFailure(result)
                try {
                    val upstream = this.upstream
                    continuation.saved = this
                    continuation.collector = flowCollector
                    continuation.label = 1
                    // Throws NullPointerException if upstream is null. That exception is also
                    // caught and handed to the action as an upstream failure.
                    if (upstream!!.collect(flowCollector, continuation) === suspended) {
                        return suspended
                    }
                    null
                } catch (e: Throwable) {
                    e
                }
            }
        }
        if (upstreamFailure != null) {
            val throwing = ThrowingCollector(upstreamFailure)
            val action = owner.action
            // Storing the failure lets state 2 rethrow it after a suspended action. Clearing the
            // collector drops the reference to the downstream collector while the action runs.
            continuation.saved = upstreamFailure
            continuation.collector = null
            continuation.label = 2
            // When the action completes without suspending, the upstream failure is rethrown at
            // once, so the caller still receives it.
            if (FlowErrors.invokeSafely(throwing, action, upstreamFailure, continuation) !== suspended) {
                throw upstreamFailure
            }
            return suspended
        }
        // Bound to the continuation's context. It is released on the throwing path and on the
        // normal one.
        val safeCollector = SafeFlowCollector(flowCollector, continuation.context)
        val actionResult = try {
            val action = owner.action
            continuation.saved = safeCollector
            continuation.collector = null
            continuation.label = 3
            action!!.invoke(safeCollector, null, continuation)
        } catch (e: Throwable) {
            safeCollector.releaseIntercepted()
            throw e
        }
        if (actionResult === suspended) {
            return suspended
        }
        safeCollector.releaseIntercepted()
        return unit
    }
}
