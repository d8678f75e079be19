/*
 * One row of a thread list, which the tree lacks as a class: the thread and its account, its
 * latest message with subject, sender and snippet, the time of that message, unread and total
 * message counts, pin, mute, flag bits, star, attachments and total size. The fields stand in
 * the order FfiConverterTypeThreadSummaryRecord reads and writes them.
 */
package uniffi.jmail_api

data class ThreadSummaryRecord(
    var `threadId`: kotlin.Long,
    var `accountId`: kotlin.Long,
    var `lastMessageId`: kotlin.Long,
    var `subject`: kotlin.String?,
    var `fromText`: kotlin.String,
    var `snippet`: kotlin.String,
    var `lastAt`: kotlin.Long,
    var `unreadCount`: kotlin.Long,
    var `messageCount`: kotlin.Long,
    var `isPinned`: kotlin.Boolean,
    var `isMuted`: kotlin.Boolean,
    var `flags`: kotlin.Long,
    var `starred`: kotlin.Boolean,
    var `hasAttachments`: kotlin.Boolean,
    var `totalSize`: kotlin.Long
) {
    companion object
}
