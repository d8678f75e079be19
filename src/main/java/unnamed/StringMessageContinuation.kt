/*
 * Picks a fixed localized message by variant, resolves it through the context, and hands the text
 * to the sender.
 */
package unnamed

import android.content.Context

class StringMessageContinuation(
    val messageSender: MessageSender,
    val context: Context,
    val variant: Byte,
) {
    suspend fun invoke() {
        // Any variant other than 0 or 1 falls through to the finished message.
        val msgId = when (variant.toInt()) {
            0 -> R.string.sync_toast_started
            1 -> R.string.toast_messages_sent
            else -> R.string.sync_toast_finished
        }
        messageSender.send(context.getString(msgId))
    }
}
