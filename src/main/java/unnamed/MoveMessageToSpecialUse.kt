/*
 * Moves one message to the trash or archive special folder, with the trash flag choosing both the
 * folder and the accompanying numeric id.
 */
package unnamed

import uniffi.jmail_model.SpecialUse

class MoveMessageToSpecialUse(
    private val mailbox: MailSyncCoordinator,
    private val messageId: Long,
    private val trash: Boolean,
) {
    suspend fun run() {
        val list = Lists.of(messageId)
        val use = if (trash) SpecialUse.TRASH else SpecialUse.ARCHIVE
        val id = if (trash) 2131296493 else 2131296492
        mailbox.moveMessagesToSpecialFolder(list, use, id)
    }
}
