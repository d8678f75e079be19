/*
 * Pairs a table name with a Long count, listed in BackupManifest.
 */
package uniffi.jmail_api

data class BackupItemCount(
    var `table`: kotlin.String,
    var `count`: kotlin.Long
) {
    companion object
}
