/*
 * Mutable record of one sync operation: account, optional folder and message, op type, JSON
 * payload text, state, attempt count and timestamps.
 */
package uniffi.jmail_model

data class SyncOp (
    var `id`: kotlin.Long, 
    var `accountId`: kotlin.Long, 
    var `folderId`: kotlin.Long?, 
    var `messageId`: kotlin.Long?, 
    var `opType`: SyncOpType, 
    var `payloadJson`: kotlin.String, 
    var `state`: OpState, 
    var `attempts`: kotlin.Long, 
    var `createdAt`: kotlin.Long, 
    var `appliedAt`: kotlin.Long?) {
    /**
     * Empty companion lets other code attach extension members to SyncOp itself.
     */
    companion object
}
