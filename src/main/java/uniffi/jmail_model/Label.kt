/*
 * Holds a label record with mutable properties; color may be null.
 */
package uniffi.jmail_model

data class Label(
    var `id`: kotlin.Long,
    var `accountId`: kotlin.Long,
    var `name`: kotlin.String,
    var `color`: kotlin.String?,
) {
    companion object
}
