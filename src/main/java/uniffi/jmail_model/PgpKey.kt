package uniffi.jmail_model

/**
 * A stored PGP key pair for `email`: the armored public half (`key_armored`), its
 * `fingerprint`, an optional armored secret half (`secret_armored`), and its `source`.
 */
data class PgpKey (
    var `id`: kotlin.Long, 
    var `email`: kotlin.String, 
    var `keyArmored`: kotlin.String, 
    var `fingerprint`: kotlin.String, 
    var `source`: kotlin.String, 
    var `createdAt`: kotlin.Long, 
    var `updatedAt`: kotlin.Long, 
    var `secretArmored`: kotlin.String? 
) {
    
    /**
     * An empty companion object lets extension functions be declared on PgpKey itself.
     */
    companion object
}
