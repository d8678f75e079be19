/*
 * Thin suspending wrappers that forward to JmailCore methods, renaming them or slightly adjusting
 * their arguments.
 */
package unnamed

import uniffi.jmail_api.JmailCore

suspend fun JmailCore.loadAttachmentBytes(
    attachmentId: Long,
    chunkIndex: Long
) = this.getAttachmentBytes(attachmentId, chunkIndex)

/**
 * OR-ing with 1L always sets bit 0, so flag 4 is sent as 5.
 */
suspend fun JmailCore.setMessageFlagsWithRead(id: Long, flag: Long) =
        this.setMessageFlags(id, flag or 1L)

suspend fun JmailCore.setMessageFlagsOnly(id: Long, flag: Long) =
        this.setMessageFlags(id, flag)

suspend fun JmailCore.snoozeMessageThread(id: Long, flag: Long) =
        this.snoozeThread(id, flag)

suspend fun JmailCore.moveMessageTo(id: Long, to: Long) = this.moveMessage(id, to)
