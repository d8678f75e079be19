/*
 * One contact of an account; displayName and pgpFingerprint are nullable, and hasPgpKey is stored
 * as a separate flag.
 */
package uniffi.jmail_api

/**
 * Contact with PGP metadata.
 */
data class ContactRecord (
    var `id`: kotlin.Long, 
    
    var `accountId`: kotlin.Long, 
    
    var `email`: kotlin.String, 
    
    var `displayName`: kotlin.String?, 
    
    var `hasPgpKey`: kotlin.Boolean, 
    
    var `pgpFingerprint`: kotlin.String?, 
    
    var `createdAt`: kotlin.Long, 
    
    var `updatedAt`: kotlin.Long
) {
    
    
    companion object
}
