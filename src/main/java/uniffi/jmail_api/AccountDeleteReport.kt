/*
 * Carries a deletion's mode string and its count of removed blob files.
 */
package uniffi.jmail_api

data class AccountDeleteReport(
  var `mode`: kotlin.String,
  var `blobFilesRemoved`: kotlin.Long
) {
  companion object
}
