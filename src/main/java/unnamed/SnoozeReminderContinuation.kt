/*
 * Snoozes a session by computing a future time from kind and asking the repository to resync at
 * that time. It then clears loading and either calls back or shows the given message.
 */
package unnamed

import java.util.Calendar

class SnoozeReminderContinuation(
    val repository: MessageRepository,
    val sessionId: Long,
    val kind: Int,
    val onSnoozed: Callback,
    val message: String,
    val loadingState: gf1,
    val messageState: gf1,
) {
    suspend fun invoke() {
        val calendar = Calendar.getInstance()
        // 0：一小时后；1：明天 9:00；其他：一周后。
        when (kind) {
            0 -> calendar.add(11, 1)
            1 -> {
                calendar.add(6, 1)
                // For example, at 22:40 on a Monday this yields Tuesday 09:00:00. Milliseconds
                // keep their current value because only hour, minute and second are set.
                calendar.set(11, 9)
                calendar.set(12, 0)
                calendar.set(13, 0)
            }
            else -> calendar.add(6, 7)
        }
        val resumed = repository.resyncAccount(sessionId, calendar.getTimeInMillis())
        // Loading is cleared before branching, so both outcomes end with it false.
        loadingState.setValue(false)
        if (resumed) {
            AppLog.log("Snooze", "会话 $sessionId 稍后处理（kind=$kind）")
            onSnoozed.invoke()
        } else {
            messageState.setValue(message)
        }
    }
}
