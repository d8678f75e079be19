/*
 * Mutable value type for one operation row, with nullable folder and message ids, an attempt count
 * and creation time.
 */
package uniffi.jmail_api

/**
 * A single failed-sync row; `opType` and `payloadJson` are kept raw.
 */
data class ConflictRecord(
    var `opId`: kotlin.Long,
    var `accountId`: kotlin.Long,
    var `folderId`: kotlin.Long?,
    var `messageId`: kotlin.Long?,
    var `opType`: kotlin.String,
    var `payloadJson`: kotlin.String,
    var `attempts`: kotlin.Long,
    var `createdAt`: kotlin.Long
) {
    companion object
}
