/*
 * The press events and their parts that the helpers beside notifyAction (NotifyActionLambda.kt)
 * work with: a press starts at a position (packed x/y), and ends or is cancelled; a sink receives
 * the events, a gate is awaited before a press is reported, a host may hold an action to run before
 * a request.
 */
package unnamed

class StartEvent(val position: Long)

class EndEvent(val start: StartEvent)

class CancelEvent(val start: StartEvent)

interface EventSink {
    suspend fun emit(event: Any)
}

interface EventGate {
    suspend fun awaitReady()
}

interface StateCell {
    var value: Any?
}

interface ActionHost {
    val pendingAction: (suspend () -> Unit)?
}

class ActionRequest

interface ActionRunner {
    suspend fun run(request: ActionRequest)
}
