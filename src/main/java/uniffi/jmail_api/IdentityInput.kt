/*
 * Holds the fields for one identity: email, display name, reply-to address, signatures and a
 * default flag; its id may be null.
 */
package uniffi.jmail_api

data class IdentityInput(
    var `id`: kotlin.Long?, 
    var `accountId`: kotlin.Long, 
    var `email`: kotlin.String, 
    var `displayName`: kotlin.String?, 
    var `replyTo`: kotlin.String?, 
    var `signatureHtml`: kotlin.String?, 
    var `signatureText`: kotlin.String?, 
    var `isDefault`: kotlin.Boolean, 
) {
    companion object
}
