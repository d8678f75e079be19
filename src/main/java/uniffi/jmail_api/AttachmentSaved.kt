/*
 * Reports a saved attachment's path, its Long size and sha256 string.
 */
package uniffi.jmail_api

data class AttachmentSaved(
    var `savedPath`: kotlin.String,
    var `size`: kotlin.Long,
    var `sha256`: kotlin.String
) {
    companion object
}
