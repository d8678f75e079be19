/*
 * Mutable value holder for one outbox entry: owning account, state text, attempt count and
 * recipients, plus an optional last error, retry time, scheduled time and sent message id.
 */
package uniffi.jmail_api

data class OutboxRecord (
    var `id`: kotlin.Long, 
    var `accountId`: kotlin.Long, 
    var `state`: kotlin.String, 
    var `attempts`: kotlin.Long, 
    var `lastError`: kotlin.String?, 
    var `nextRetryAt`: kotlin.Long?, 
    var `scheduledAt`: kotlin.Long?, 
    var `sentMessageId`: kotlin.Long?, 
    var `recipients`: List<kotlin.String>
) {
    
    companion object
}
