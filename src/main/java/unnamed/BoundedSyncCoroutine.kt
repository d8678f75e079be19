/*
 * Runs one bounded animation pass for a sheet height controller and returns the state together
 * with why it ended. It loads the source state, marks loading, builds a fresh AnimatableFloatState
 * from the current binding and runs it under the given timeout. The controller is cancelled
 * whether the pass ends normally or by cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class BoundedSyncCoroutine(
    private val sessionState: SheetHeightController,
    private val owner: Any,
    private val input: LargeSwipeControl,
    private val timeout: Long
) {
    suspend fun run(): Any {
        val result = try {
            sessionState.bind.source = sessionState.source.load(owner) as StateVector

            sessionState.state.value = input.value
            sessionState.loading.value = true

            val current = sessionState.bind
            val value = AnimatableFloatState(
                owner = current.owner,
                initial = current.flow.value,
                gate = duplicate(current.source),
                syncer = current.timeout,
                finishedAt = Long.MIN_VALUE,
                min = current.open
            )

            val outcome = BooleanHolder()
            val handlerInstance = SuspendTask(sessionState, value, outcome, 1)
            runBounded(value, input, timeout, handlerInstance)

            // If the outcome flag is set after runBounded, the reason is BoundReached; otherwise
            // it is Finished.
            val reason = if (outcome.ended) EndReason.BoundReached else EndReason.Finished
            sessionState.cancel()
            BoundedResult(value, reason)
        } catch (thrown: CancellationException) {
            sessionState.cancel()
            throw thrown
        }
        return result
    }
}
