/*
 * Keeps the gesture inputs and passes them, with the pointer scope, to GestureDetection.run in one
 * call.
 */
package unnamed

class RunnerCoroutine(
    private val scope: CoroutineScope,
    private val store: GestureState,
    private val action: GestureAction,
    private val onDone: ResultHandler
) {
    suspend fun run(input: PointerAwaitScope) {
        GestureDetection.run(input, scope, store, action, onDone)
    }
}
