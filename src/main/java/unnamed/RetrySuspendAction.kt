/*
 * Wraps the request's duration in a Timeout and invokes the action with the target and that
 * timeout.
 */
package unnamed

class RetrySuspendAction(
    private val action: SuspendFunction3,
    private val target: Target,
    private val request: Request,
) {
    suspend fun run() {
        val duration = request.duration
        val timeout = Timeout(duration)
        action.invoke(target, timeout)
    }
}
