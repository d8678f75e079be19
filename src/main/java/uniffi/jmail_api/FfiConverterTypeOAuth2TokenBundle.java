/*
 * Converts an OAuth2TokenBundle to and from a buffer as five fields in a fixed sequence: the
 * prefixed and raw access tokens as required strings, then an optional refresh token, an optional
 * unsigned expiry and an optional scope. allocationSize_I7RO_PI, write and read all list the
 * fields in that sequence, and that shared order is the only thing that ties the byte layout
 * together.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOAuth2TokenBundle implements FfiConverterRustBuffer<OAuth2TokenBundle> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeOAuth2TokenBundle INSTANCE = new FfiConverterTypeOAuth2TokenBundle();
    
    private FfiConverterTypeOAuth2TokenBundle() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    OAuth2TokenBundle value) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        long size = stringConverter.allocationSize_I7RO_PI(value.getAccessTokenPrefixed());
        size += stringConverter.allocationSize_I7RO_PI(value.getAccessTokenRaw());
        FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getRefreshToken());
        // The expiry is the only numeric field and goes through the optional unsigned-long
        // converter, so read() must use that same converter for it.
        size += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getExpiresIn_6VbMDqA());
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getScope());
        return size;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    OAuth2TokenBundle value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        stringConverter.write(value.getAccessTokenPrefixed(), buf);
        stringConverter.write(value.getAccessTokenRaw(), buf);
        FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
        optionalStringConverter.write(value.getRefreshToken(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getExpiresIn_6VbMDqA(), buf);
        optionalStringConverter.write(value.getScope(), buf);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public OAuth2TokenBundle read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        // Fields are taken left to right as constructor arguments: the two required strings come
        // first, then the refresh token, expiry and scope, exactly as write() emits them.
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
        // Built through OAuth2TokenBundleKt, as Java cannot reach the constructor's ULong? form.
        return OAuth2TokenBundleKt.oauth2TokenBundle(stringConverter.read(buf), stringConverter.read(buf),
                optionalStringConverter.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf),
                optionalStringConverter.read(buf));
    }
}
