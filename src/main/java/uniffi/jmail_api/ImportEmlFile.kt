/*
 * Pairs a name with raw bytes; the generated equals compares the byte array by reference.
 */
package uniffi.jmail_api

data class ImportEmlFile(
    var `name`: kotlin.String, 
    var `raw`: kotlin.ByteArray, 
) {
    companion object
}
