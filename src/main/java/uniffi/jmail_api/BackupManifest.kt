/*
 * Describes a backup: schema and core versions, creation time, per-table counts.
 */
package uniffi.jmail_api

data class BackupManifest(
    var `schemaVersion`: kotlin.Long,
    var `coreVersion`: kotlin.String,
    var `createdAt`: kotlin.Long,
    var `counts`: List<BackupItemCount>
) {
    companion object
}
