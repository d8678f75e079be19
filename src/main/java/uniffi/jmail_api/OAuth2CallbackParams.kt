/*
 * Holds a returned code and an optional state, which may be null.
 */
package uniffi.jmail_api

data class OAuth2CallbackParams (
    var code: kotlin.String, 
    var state: kotlin.String?
) {
    companion object
}
