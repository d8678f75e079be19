/*
 * Mutable record that links one message id to one label id.
 */
package uniffi.jmail_model

data class MessageLabel (
    var `messageId`: kotlin.Long,
    var `labelId`: kotlin.Long
) {
    
    companion object
}
