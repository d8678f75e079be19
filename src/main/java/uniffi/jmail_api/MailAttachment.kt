/*
 * Describes one mail attachment by file name, MIME type and data kept as a string.
 */
package uniffi.jmail_api

data class MailAttachment (
    var `filename`: kotlin.String, 
    var `mimeType`: kotlin.String, 
    var `dataB64`: kotlin.String
) {
    companion object
}
