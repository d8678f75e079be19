/*
 * Waits the full given time in two delays, then resumes any pending continuation with a failure
 * carrying Elapsed.
 */
package unnamed

class DelayedCompletion(
    private val time: Long,
    private val density: DensityScopeImpl,
) {
    suspend fun run() {
        Delays.delay(time - 8L)
        Delays.delay(8L)
        val target = density.continuation
        if (target != null) {
            val elapsed = Elapsed(time)
            target.resumeWith(ResultFailure(elapsed))
        }
    }
}
