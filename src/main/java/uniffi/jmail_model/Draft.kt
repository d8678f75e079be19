package uniffi.jmail_model

// UniFFI record for a mail draft. `identityId` records which identity the
// draft was composed with.
data class Draft (
    var id: kotlin.Long,
    var accountId: kotlin.Long,
    var identityId: kotlin.Long?,
    var subject: kotlin.String?,
    // Reference to the stored draft body.
    var bodyRef: kotlin.String?,
    // Recipients serialised as a JSON string.
    var recipientsJson: kotlin.String?,
    var updatedAt: kotlin.Long,
    var createdAt: kotlin.Long
) {
    /**
     * Empty companion; extension functions can still be declared on it and called as Draft
     * members.
     */
    companion object
}
