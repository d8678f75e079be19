/*
 * Drives the progress animation to 1 when active and to 0 otherwise, then signals the state
 * change. clearPending separately forwards any pending outcome, wrapped according to the same
 * flag, and empties the cell.
 */
package unnamed

/**
 * 按 [active] 把进度动画推到 1 或 0，完成后回调 onStateChanged；
 * [clearPending] 把待处理结果按 [active] 包成 [ActionWrapper.Completed] 或 [ActionWrapper.Alert]
 * 投递给接收方（若有），随后清空。
 */
class SendProgressUpdater(
    private val progressAnimation: ProgressAnimator,
    private val active: Boolean,
    private val spec: ProgressSpec,
    private val onStateChanged: () -> Unit,
) {
    suspend fun run() {
        progressAnimation.animate(if (active) 1f else 0f, spec)
        onStateChanged()
    }

    suspend fun clearPending(pendingOutcomes: StateCell, sendReceiver: NotifyReceiver?) {
        val outcome = pendingOutcomes.value ?: return
        val wrapper: ActionWrapper = if (active) {
            ActionWrapper.Completed(outcome)
        } else {
            ActionWrapper.Alert(outcome)
        }
        sendReceiver?.send(wrapper)
        // The cell is emptied even when there is no receiver, so in that case the outcome is
        // dropped.
        pendingOutcomes.value = null
    }
}
