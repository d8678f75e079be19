/*
 * Carries one stored PGP key: owner email, armored key text, fingerprint, source label and two
 * unix timestamps.
 */
package uniffi.jmail_api

/**
 * A stored PGP key.
 *
 * @property id local row id.
 * @property email uid email.
 * @property keyArmored ASCII-armored key.
 * @property fingerprint key fingerprint.
 * @property source where the key came from.
 * @property createdAt stored-at unix.
 * @property updatedAt updated-at unix.
 */
data class PgpKeyRecord(
    var `id`: kotlin.Long, 
    var `email`: kotlin.String, 
    var `keyArmored`: kotlin.String, 
    var `fingerprint`: kotlin.String, 
    var `source`: kotlin.String, 
    var `createdAt`: kotlin.Long, 
    var `updatedAt`: kotlin.Long
) {
    /**
     * An empty companion gives other code a target for extension functions on PgpKeyRecord.
     */
    companion object
}
