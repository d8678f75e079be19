/*
 * Mutable value holder pairing a PKCE code verifier with its code challenge.
 */
package uniffi.jmail_api

data class OAuth2Pkce (
    var `codeVerifier`: kotlin.String, 
    var `codeChallenge`: kotlin.String
) {
    
    companion object
}
