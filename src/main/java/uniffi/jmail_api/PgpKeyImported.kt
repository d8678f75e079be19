/*
 * Describes an imported key by email, fingerprint and source, with a replaced flag.
 */
package uniffi.jmail_api

data class PgpKeyImported (
    var `email`: kotlin.String, 
    var `fingerprint`: kotlin.String, 
    var `source`: kotlin.String, 
    var `replaced`: kotlin.Boolean
) {
    
    companion object
}
