package uniffi.jmail_model

// UniFFI record for a contact, with optional PGP key material.
data class Contact (
    var id: kotlin.Long,
    var accountId: kotlin.Long,
    var email: kotlin.String,
    var displayName: kotlin.String?,
    var pgpPubkey: kotlin.String?,
    var pgpFingerprint: kotlin.String?,
    var createdAt: kotlin.Long,
    var updatedAt: kotlin.Long
) {
    /**
     * Empty companion, so extension functions can be declared on Contact's companion.
     */
    companion object
}
