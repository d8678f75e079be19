/*
 * Groups an account's FolderStatRow list with account-wide message and byte totals, held as
 * separate fields rather than derived from the rows here.
 */
package uniffi.jmail_api

/**
 * Storage stats for one account: the per-folder rows plus account totals.
 */
public data class FolderStatsRecord(
    public var `accountId`: kotlin.Long, 
    public var `totalMessages`: kotlin.Long, 
    public var `totalBytes`: kotlin.Long, 
    public var `folders`: List<FolderStatRow>
) {
    public companion object
}
