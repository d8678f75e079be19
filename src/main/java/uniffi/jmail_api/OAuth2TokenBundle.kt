/*
 * Mutable value holder for an OAuth2 token result; the refresh token, expiry and scope may each be
 * null.
 */
package uniffi.jmail_api

data class OAuth2TokenBundle (
    var `accessTokenPrefixed`: kotlin.String, 
    var `accessTokenRaw`: kotlin.String, 
    var `refreshToken`: kotlin.String?, 
    var `expiresIn`: kotlin.ULong?, 
    var `scope`: kotlin.String?
) {
    
    companion object
}
