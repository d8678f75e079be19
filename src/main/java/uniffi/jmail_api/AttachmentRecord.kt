/*
 * Attachment metadata: id, filename, MIME type, size, an optional content ID and an inline flag.
 */
package uniffi.jmail_api

data class AttachmentRecord(
  var `id`: kotlin.Long,
  var `filename`: kotlin.String,
  var `mimeType`: kotlin.String,
  var `size`: kotlin.Long,
  var `contentId`: kotlin.String?,
  var `isInline`: kotlin.Boolean
) {
  companion object
}
