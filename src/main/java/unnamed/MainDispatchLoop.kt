/*
 * Suspend lambda that watches pointer events on the Main pass forever. It reacts only to events
 * whose first change has pointer type 2. Each pass of the loop saves the pointer scope, the pass
 * and the started flag before awaiting the next event. A resumption therefore delivers the event
 * as the value and re-enters the loop. Enter handling runs in a coroutine launched in scope, while
 * exit is called inline.
 */
package unnamed

/**
 * Endless loop over Main-pass pointer events: when the first change has pointer
 * type 2, event type 4 launches the enter handler and type 5 calls [HoverTracker.exit].
 */
class MainDispatchLoop(
    @JvmField val scope: TaskScope?,
    @JvmField val handler: HoverTracker?,
    completion: CoroutineContinuation?,
) : RestrictedContinuationBase(completion), TwoArgFunction {
    @JvmField var pass: PointerPass? = null
    @JvmField var started: Boolean = false
    @JvmField var scopeValue: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val loop = MainDispatchLoop(scope, handler, completion)
        loop.scopeValue = value
        return loop
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        (create(value, continuation as CoroutineContinuation?) as MainDispatchLoop).invokeSuspend(UnitValue.INSTANCE)
        // The loop in invokeSuspend leaves only by suspending or throwing, so invoke reports
        // suspension without checking what it returned.
        return CoroutineMarkers.COROUTINE_SUSPENDED
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val started = this.started
        var pass: PointerPass?
        val pointerScope: PointerEventScope
        var current = value
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pass = this.pass
            pointerScope = scopeValue as PointerEventScope
            Results.throwOnFailure(current)
        } else {
            Results.throwOnFailure(current)
            pointerScope = scopeValue as PointerEventScope
            pass = PointerPass.Main
            this.scopeValue = pointerScope
            this.pass = pass
            this.started = true
            current = pointerScope.awaitEvent(pass, this)
            if (current === suspended) {
                return suspended
            }
        }
        do {
            val event = current as PointerEventData
            // Reads index 0 without a size check, so every event must carry at least one change.
            if ((event.changes[0] as PointerChange).pointerType == 2) {
                val eventType = event.type
                val handler = this.handler
                if (eventType == 4) {
                    val enter = HoverEnterLambda(handler, null, 2)
                    // The enter handler runs in its own launched coroutine, while exit is called
                    // directly before the next await.
                    CoroutineBuilders.launch(scope, null, enter, 3)
                } else if (eventType == 5) {
                    handler!!.exit()
                }
            }
            this.scopeValue = pointerScope
            this.pass = pass
            this.started = true
            current = pointerScope.awaitEvent(pass, this)
        } while (current !== suspended)
        return suspended
    }
}
