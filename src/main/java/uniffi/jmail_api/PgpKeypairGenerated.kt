/*
 * Bundles a new keypair's public and secret armored text with its email and fingerprint; equality
 * and hashing cover all four fields, secret included.
 */
package uniffi.jmail_api

/**
 * A freshly generated keypair.
 *
 * @property email uid email.
 * @property publicArmored the ASCII-armored public key.
 * @property secretArmored the ASCII-armored secret key.
 * @property fingerprint key fingerprint.
 */
data class PgpKeypairGenerated(
    var `email`: kotlin.String, 
    var `publicArmored`: kotlin.String, 
    var `secretArmored`: kotlin.String, 
    var `fingerprint`: kotlin.String
) {
    companion object
}
