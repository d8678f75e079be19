/*
 * Holds an email, a tier string, issuedAt and an expiresAt that may be null.
 */
package uniffi.jmail_api

data class LicensePayload (
    var `email`: kotlin.String, 
    var `tier`: kotlin.String, 
    var `issuedAt`: kotlin.Long, 
    var `expiresAt`: kotlin.Long?, 
) {
    companion object
}
