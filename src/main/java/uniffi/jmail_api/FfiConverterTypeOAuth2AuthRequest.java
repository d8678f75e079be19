/*
 * Serializes an OAuth2AuthRequest as three strings (url, state and code verifier) through the
 * shared string converter. allocationSize_I7RO_PI, write and read must all keep that order,
 * because the strings carry no field tags and a swap would silently exchange values of the same
 * type.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOAuth2AuthRequest implements FfiConverterRustBuffer<OAuth2AuthRequest> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeOAuth2AuthRequest INSTANCE = new FfiConverterTypeOAuth2AuthRequest();
    
    private FfiConverterTypeOAuth2AuthRequest() {
        super();
    }
    
    /**
     * The size is the sum of the three string sizes, so it grows with their lengths.
     */
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    OAuth2AuthRequest value) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        long size = stringConverter.allocationSize_I7RO_PI(value.getUrl());
        size += stringConverter.allocationSize_I7RO_PI(value.getState());
        size += stringConverter.allocationSize_I7RO_PI(value.getCodeVerifier());
        return size;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    OAuth2AuthRequest value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        stringConverter.write(value.getUrl(), buf);
        stringConverter.write(value.getState(), buf);
        stringConverter.write(value.getCodeVerifier(), buf);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public OAuth2AuthRequest read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        // Because arguments are evaluated left to right, the first string read becomes the url,
        // matching write().
        return new OAuth2AuthRequest(stringConverter.read(buf), stringConverter.read(buf),
                stringConverter.read(buf));
    }
}
