/*
 * Summarises one restore run: the manifest used, counts of blobs and message rows restored,
 * whether it was rolled back, rollback-step failures, and an optional error code and message.
 */
package uniffi.jmail_api

/**
 * Result of one restore.
 *
 * @property manifest manifest.
 * @property blobsRestored number of blobs restored.
 * @property messages number of message rows restored.
 * @property rolledBack true when the restore was rolled back.
 * @property rollbackErrors rollback-step failures.
 * @property errorCode error code, if any.
 * @property errorMessage error message, if any.
 */
data class RestoreReport(
    var `manifest`: BackupManifest, 
    var `blobsRestored`: kotlin.Long, 
    var `messages`: kotlin.Long, 
    var `rolledBack`: kotlin.Boolean, 
    var `rollbackErrors`: List<kotlin.String>, 
    var `errorCode`: kotlin.String?, 
    var `errorMessage`: kotlin.String?
) {
    /**
     * An empty companion allows extensions on RestoreReport.Companion.
     */
    companion object
}
