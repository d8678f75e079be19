/*
 * Holds decrypted text with its signature state and an optional signer fingerprint.
 */
package uniffi.jmail_api

data class PgpDecrypted (
    var `content`: kotlin.String, 
    var `signatureState`: kotlin.String, 
    var `signerFingerprint`: kotlin.String?
) {
    
    companion object
}
