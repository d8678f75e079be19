/*
 * Pairs a required email with an optional display name; equality compares both.
 */
package uniffi.jmail_model

data class Address(
    var `name`: kotlin.String?, 
    var `email`: kotlin.String
) {
    companion object
}
