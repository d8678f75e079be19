/*
 * Counts of new messages, flag updates, orphans and conflicts from one sync.
 */
package uniffi.jmail_api

/**
 * What a sync cycle changed locally.
 */
data class SyncReport(
    var pulledNew: Long,
    var flagsUpdated: Long,
    var orphaned: Long,
    var conflictCount: Long
) {
    companion object
}
