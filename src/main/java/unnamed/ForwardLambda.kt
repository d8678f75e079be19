/*
 * Both wrap the action and scope in a step object: the first runs it through runGesture, and the
 * second casts the flow to PointerInputSource first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun forwardFlowAction(
    flow: FlowSource, action: FlowAction, scope: CoroutineScope,
) {
    runGesture(flow, ForwardStep(scope, action, null))
}

suspend fun forwardFlowActionSecond(
    flow: FlowSource, action: FlowAction, scope: CoroutineScope,
) {
    (flow as PointerInputSource).withPointerScope(PointerForwardStep(scope, action, null))
}
