/*
 * Moves one message to the trash or archive special folder, with the trash flag choosing the
 * folder and numeric id, and completes the callback on success.
 */
package unnamed

import uniffi.jmail_model.SpecialUse

class MoveMessageWithCallback(
    private val mailbox: MailSyncCoordinator,
    private val messageId: Long,
    private val callback: ComposableLambda,
    private val trash: Boolean,
) {
    suspend fun run() {
        val list = Lists.of(messageId)
        val use = if (trash) SpecialUse.TRASH else SpecialUse.ARCHIVE
        val id = if (trash) 2131296493 else 2131296492
        // onComplete runs only when the move reports true.
        if (mailbox.moveMessagesToSpecialFolder(list, use, id)) {
            callback.onComplete()
        }
    }
}
