/*
 * Mutable data holder pairing a DeviceRecord with a Long count, an optional string ID and a flag.
 */
package uniffi.jmail_api

public data class DeviceRegisterReport (
    var `device`: DeviceRecord, 
    var `activeCount`: kotlin.Long, 
    var `revokedDeviceId`: kotlin.String?, 
    var `revokedAny`: kotlin.Boolean
){
    companion object
}
