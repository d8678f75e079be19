/*
 * Holds parsed Autocrypt values: address, base64 key data, encryption preference, fingerprint.
 */
package uniffi.jmail_api

data class AutocryptParsed(
    var `addr`: kotlin.String,
    var `keydataBase64`: kotlin.String,
    var `preferEncrypt`: kotlin.String,
    var `keyFingerprint`: kotlin.String
) {
    companion object
}
