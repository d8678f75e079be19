/*
 * Runs the task's execute when invoked with a coroutine scope; the scope is ignored and every mode
 * value leads to the same call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChainedCallLambda(private val task: SuspendTask, private val mode: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> task.execute()
            else -> task.execute()
        }
    }
}
