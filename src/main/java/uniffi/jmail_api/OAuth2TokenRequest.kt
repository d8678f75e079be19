/*
 * Groups a token request's target URL, content type and body as plain strings.
 */
package uniffi.jmail_api

data class OAuth2TokenRequest (
    var `url`: kotlin.String, 
    var `contentType`: kotlin.String, 
    var `body`: kotlin.String
) {
    
    companion object
}
