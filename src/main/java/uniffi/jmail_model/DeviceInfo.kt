package uniffi.jmail_model

// UniFFI record describing a device seen for an account.
data class DeviceInfo (
    var id: kotlin.Long,
    var accountId: kotlin.Long,
    var deviceId: kotlin.String,
    var deviceName: kotlin.String,
    var isActive: kotlin.Boolean,
    var firstSeen: kotlin.Long,
    var lastSeen: kotlin.Long
) {
    /**
     * Empty, but extension functions can be declared on DeviceInfo's companion.
     */
    companion object
}
