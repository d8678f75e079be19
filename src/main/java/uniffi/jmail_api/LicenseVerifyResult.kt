/*
 * Holds the outcome of a license check: validity, optional payload, message and expiry flag.
 */
package uniffi.jmail_api

data class LicenseVerifyResult (
    var `valid`: kotlin.Boolean, 
    var `payload`: LicensePayload?, 
    var `message`: kotlin.String, 
    var `expired`: kotlin.Boolean
) {
    companion object
}
