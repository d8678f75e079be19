/*
 * Runs a list of registered handlers one after another as a resumable suspend function. On first
 * entry, the handler array and count are snapshotted. They are saved in the continuation together
 * with the current index and input. After a handler suspends, the call resumes at the next handler
 * instead of restarting from the first.
 */
package unnamed

class HandlerListDispatcher {
    /** Passes [input] to every registered handler in order, suspending on each. */
    fun runHandlers(input: HandlerInput?, completion: ContinuationBase?): Any? {
        // Reuse the caller's continuation when it is resuming this call.
        val continuation: HandlerListDispatcherContinuation
        if (completion is HandlerListDispatcherContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = HandlerListDispatcherContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        val size: Int
        val items: Array<Any?>
        val current: HandlerInput?
        var index: Int
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            size = continuation.size
            val resumedIndex = continuation.index
            items = continuation.items
            current = continuation.input
            Results.throwOnFailure(result)
            // The handler at the saved index has finished, so the loop continues with the one
            // after it.
            index = resumedIndex + 1
        } else {
            Results.throwOnFailure(result)
            val handlers = this.handlers
            items = handlers.content
            // The size is read once, so handlers added to the vector after this point are not
            // reached by this run.
            size = handlers.size
            current = input
            index = 0
        }
        while (index < size) {
            val handler = items[index] as RegisteredHandler?
            val callback = InputLambda(current, 7)
            continuation.input = current
            continuation.items = items
            continuation.index = index
            continuation.size = size
            // All loop state is written before dispatch, because a suspended dispatch comes back
            // here only through the continuation.
            continuation.label = 1
            val outcome = HandlerCalls.dispatch(handler, callback, continuation)
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            index++
        }
        return UnitValue.INSTANCE
    }

    /**
     * Starts with room for 16 entries. Only the first size slots of content are treated as
     * handlers.
     */
    @JvmField
    val handlers = ObjectVector(arrayOfNulls<RegisteredHandler>(16))
}
