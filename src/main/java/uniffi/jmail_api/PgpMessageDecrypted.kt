/*
 * Holds one decrypted message: plaintext body, signature state as a string, and a nullable subject
 * and signer fingerprint, which stay null when the message carried none.
 */
package uniffi.jmail_api

/**
 * Result of decrypting a PGP message.
 *
 * @property messageId the opened message.
 * @property bodyText the decrypted plaintext.
 * @property subject decrypted Subject, if the stream carried one.
 * @property signatureState the signature verification state.
 * @property signerFingerprint the signer's fingerprint, if any.
 */
data class PgpMessageDecrypted(
    var `messageId`: kotlin.Long, 
    var `bodyText`: kotlin.String, 
    var `subject`: kotlin.String?, 
    var `signatureState`: kotlin.String, 
    var `signerFingerprint`: kotlin.String?
) {
    companion object
}
