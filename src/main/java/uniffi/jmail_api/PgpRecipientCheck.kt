/*
 * Reports whether every recipient has a key, splitting the addresses into covered and missing
 * lists.
 */
package uniffi.jmail_api

/**
 * @property allCovered true when every recipient has a key.
 * @property covered recipients with a key.
 * @property missing recipients with no key.
 */
data class PgpRecipientCheck(
    var `allCovered`: kotlin.Boolean, 
    var `covered`: List<kotlin.String>, 
    var `missing`: List<kotlin.String>
) {
    companion object
}
