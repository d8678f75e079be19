/*
 * Starts one of three pointer gesture setups in the given input scope, all of them reporting to
 * the same press handler. Mode 0 hands both to a scoped gesture block, mode 1 reports press and
 * release for each gesture, and any other mode builds a drag detector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TaskRunLambda(
    private val inputScope: GestureInputScope,
    private val handler: PressHandler,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> runScoped(ScopedGestureLambda(inputScope, handler, null))
            // The one-argument FetchLoopLambda constructor selects its press-and-release mode.
            1 -> awaitEachGesture(inputScope, FetchLoopLambda(handler))
            else -> {
                val onStart = DragStartCallback(handler, 0)
                val onStop = DragStopCallback(handler, 0)
                // Cancel uses the same callback class as stop, with mode 1 instead of 0, so both
                // outcomes go to the handler.
                val onCancel = DragStopCallback(handler, 1)
                val onDrag = DragDeltaCallback(handler, 16)
                val threshold = dragThreshold
                val startWrapper = DragStartWrapper(onStart, 3)
                val stopWrapper = DragEndWrapper(onStop, 18)
                val canDrag = ConstantLambda(16)
                awaitEachGesture(
                    inputScope,
                    DragGestureDetector(canDrag, startWrapper, onDrag, onCancel, stopWrapper, null)
                )
            }
        }
    }
}
