/*
 * Holds an unsigned imported count and a list of strings under failed.
 */
package uniffi.jmail_api

data class ImportEmlsRecord (
    var `imported`: kotlin.UInt, 
    var `failed`: List<kotlin.String>, 
) {
    companion object
}
