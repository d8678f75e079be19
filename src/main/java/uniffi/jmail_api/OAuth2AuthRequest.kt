/*
 * Bundles an authorization URL with its state and code verifier strings.
 */
package uniffi.jmail_api

data class OAuth2AuthRequest (
    var url: kotlin.String, 
    var state: kotlin.String, 
    var codeVerifier: kotlin.String
) {
    companion object
}
