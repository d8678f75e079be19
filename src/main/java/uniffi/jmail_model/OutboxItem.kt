/*
 * Mutable record of one outbox entry: a MIME reference, recipients as JSON text, an OutboxState,
 * an attempt count, and nullable error, retry, schedule and sent-message fields.
 */
package uniffi.jmail_model

data class OutboxItem (
    var `id`: kotlin.Long, 
    var `accountId`: kotlin.Long, 
    var `identityId`: kotlin.Long?, 
    var `mimeRef`: kotlin.String, 
    var `recipientsJson`: kotlin.String, 
    var `state`: OutboxState, 
    var `attempts`: kotlin.Long, 
    var `lastError`: kotlin.String?, 
    var `nextRetryAt`: kotlin.Long?, 
    var `scheduledAt`: kotlin.Long?, 
    var `sentMessageId`: kotlin.Long? 
) {
    
    companion object
}
