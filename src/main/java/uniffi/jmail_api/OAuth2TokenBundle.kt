/*
 * Mutable value holder for an OAuth2 token result; the refresh token, expiry and scope may each be
 * null.
 */
package uniffi.jmail_api

data class OAuth2TokenBundle (
    var `accessTokenPrefixed`: kotlin.String, 
    var `accessTokenRaw`: kotlin.String, 
    var `refreshToken`: kotlin.String?, 
    // Java (FfiConverterTypeOAuth2TokenBundle) reads it as getExpiresIn_6VbMDqA.
    @get:JvmName("getExpiresIn_6VbMDqA")
    var `expiresIn`: kotlin.ULong?, 
    var `scope`: kotlin.String?
) {
    
    companion object
}

/**
 * Builds the bundle from Java, which cannot call the constructor: its ULong? parameter makes that
 * constructor take a synthetic marker that javac does not see.
 */
@JvmName("oauth2TokenBundle")
fun oauth2TokenBundle(
    accessTokenPrefixed: kotlin.String,
    accessTokenRaw: kotlin.String,
    refreshToken: kotlin.String?,
    expiresIn: kotlin.ULong?,
    scope: kotlin.String?
): OAuth2TokenBundle = OAuth2TokenBundle(accessTokenPrefixed, accessTokenRaw, refreshToken, expiresIn, scope)
