/*
 * Mutable record of a snoozed thread's wake time, subject, sender text and message counts.
 */
package uniffi.jmail_api

/**
 * One snoozed thread.
 */
data class SnoozeRecord(
    var threadId: Long,
    var accountId: Long,
    var snoozedUntil: Long,
    var subject: String,
    var fromText: String,
    var messageCount: Long,
    var unreadCount: Long
) {
    companion object
}
