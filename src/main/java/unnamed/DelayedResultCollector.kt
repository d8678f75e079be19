/*
 * Waits delayMillis in two steps that add up to it, then fails the owner's pending continuation
 * with a timeout that carries that delay.
 */
package unnamed

class DelayedResultCollector(
    val delayMillis: Long,
    val owner: PointerAwaitScope
) {
    suspend fun run() {
        ComposeUtils.delay(delayMillis - 8L)
        ComposeUtils.delay(8L)
        // Fails the pending wait once the full delay has passed.
        val cont = owner.pendingContinuation
        // If nothing is waiting, no timeout is raised.
        if (cont != null) {
            val timeout = PointerTimeoutException(delayMillis)
            cont.resumeWith(Failure(timeout))
        }
    }
}
