/*
 * Converts OAuth2CallbackParams to and from a buffer as a required code string followed by an
 * optional state string. All three methods use that order and the same two converters.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOAuth2CallbackParams implements FfiConverterRustBuffer<OAuth2CallbackParams> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeOAuth2CallbackParams INSTANCE = new FfiConverterTypeOAuth2CallbackParams();
    
    private FfiConverterTypeOAuth2CallbackParams() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    OAuth2CallbackParams value) {
        long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCode());
        // State goes through the optional-string converter while the code does not, so only the
        // state may be absent.
        size += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getState());
        return size;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    OAuth2CallbackParams value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getCode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getState(), buf);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public OAuth2CallbackParams read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        // The code is read before the state because write() stores it first. Reading them in the
        // other order would misdecode both.
        return new OAuth2CallbackParams(FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }
}
