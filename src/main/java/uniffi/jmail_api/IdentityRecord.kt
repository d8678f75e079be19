/*
 * Has the same fields as IdentityInput, except that id is a non-null Long, so every instance
 * carries an identifier.
 */
package uniffi.jmail_api

data class IdentityRecord (
    var `id`: kotlin.Long, 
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
