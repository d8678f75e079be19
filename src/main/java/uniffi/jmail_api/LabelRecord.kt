/*
 * Holds a label's id, owning accountId, name and an optional color string.
 */
package uniffi.jmail_api

data class LabelRecord (
    var `id`: kotlin.Long, 
    var `accountId`: kotlin.Long, 
    var `name`: kotlin.String, 
    var `color`: kotlin.String?, 
) {
    companion object
}
