/*
 * Converts an OAuth2Pkce to and from a buffer as two strings, the code verifier followed by the
 * code challenge, each handled by the shared string converter.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOAuth2Pkce implements FfiConverterRustBuffer<OAuth2Pkce> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeOAuth2Pkce INSTANCE = new FfiConverterTypeOAuth2Pkce();
    
    private FfiConverterTypeOAuth2Pkce() {
        super();
    }
    
    /**
     * Both fields are required strings, so the size is simply their two string sizes added
     * together.
     */
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    OAuth2Pkce value) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        long size = stringConverter.allocationSize_I7RO_PI(value.getCodeVerifier());
        size += stringConverter.allocationSize_I7RO_PI(value.getCodeChallenge());
        return size;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    OAuth2Pkce value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        stringConverter.write(value.getCodeVerifier(), buf);
        stringConverter.write(value.getCodeChallenge(), buf);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public OAuth2Pkce read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        // Left-to-right argument evaluation makes the first read the verifier and the second the
        // challenge. Since both are strings, swapping the order here or in write() would not fail
        // but would silently exchange them.
        return new OAuth2Pkce(stringConverter.read(buf), stringConverter.read(buf));
    }
}
