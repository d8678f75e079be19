/*
 * Forwards a pending action to the host's sink, wrapping it according to variant. Nothing is sent
 * while the host has no sink.
 */
package unnamed

class CallbackInvokeContinuation(
    val host: SessionHost,
    val action: PendingAction,
    val variant: Byte,
) {
    suspend fun invoke() {
        val sink = host.actionSink ?: return
        when (variant.toInt()) {
            // Variants 0 and 1 share the same wrapper; variant 2 sends the action unwrapped.
            0, 1 -> sink.dispatch(FirstActionWrapper(action))
            2 -> sink.dispatch(action)
            else -> sink.dispatch(SecondActionWrapper(action))
        }
    }
}
