/*
 * Mutable record of one outbox entry's schedule, recipients, state and attempts; equality compares
 * every field.
 */
package uniffi.jmail_api

/**
 * A scheduled outbox entry.
 */
data class ScheduledRecord(
    var outboxId: Long,
    var accountId: Long,
    var subject: String?,
    var recipients: List<String>,
    var scheduledAt: Long,
    var state: String,
    var attempts: Long
) {
    companion object
}
