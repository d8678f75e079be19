/*
 * Links a send's state and detail to its outbox entry and message row.
 */
package uniffi.jmail_api

/**
 * The result of a send, tied to its outbox entry.
 */
data class SendReceipt(
    var outboxId: Long,
    var state: String,
    var messageRowId: Long,
    var detail: String
) {
    companion object
}
