/*
 * One device of an account, with an active flag and firstSeen and lastSeen values stored as Long.
 */
package uniffi.jmail_api

/**
 * Device record.
 */
data class DeviceRecord (
    var `id`: kotlin.Long, 
    
    var `accountId`: kotlin.Long, 
    
    var `deviceId`: kotlin.String, 
    
    var `deviceName`: kotlin.String, 
    
    var `isActive`: kotlin.Boolean, 
    
    var `firstSeen`: kotlin.Long, 
    
    var `lastSeen`: kotlin.Long
) {
    
    
    companion object
}
