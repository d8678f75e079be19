/*
 * Holds an identity record in a mutable data class; displayName, replyTo and both signature fields
 * may be null.
 */
package uniffi.jmail_model

data class Identity(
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
