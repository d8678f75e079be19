/*
 * Mutable record of one account sync event; the folder may be null.
 */
package uniffi.jmail_api

/**
 * One sync event of an account.
 */
data class SyncEventRecord(
    var accountId: Long,
    var kind: String,
    var folder: String?,
    var detail: String
) {
    companion object
}
