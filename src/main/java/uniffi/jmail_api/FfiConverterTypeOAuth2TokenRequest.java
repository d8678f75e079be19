/*
 * Converts an OAuth2TokenRequest to and from a buffer as three required strings (url, content type
 * and body), which all three methods pass to the shared string converter in that order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOAuth2TokenRequest implements FfiConverterRustBuffer<OAuth2TokenRequest> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeOAuth2TokenRequest INSTANCE = new FfiConverterTypeOAuth2TokenRequest();
    
    private FfiConverterTypeOAuth2TokenRequest() {
        super();
    }
    
    /**
     * The size grows with the body as well as the url, so a large request body needs a
     * correspondingly large buffer.
     */
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    OAuth2TokenRequest value) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        long size = stringConverter.allocationSize_I7RO_PI(value.getUrl());
        size += stringConverter.allocationSize_I7RO_PI(value.getContentType());
        size += stringConverter.allocationSize_I7RO_PI(value.getBody());
        return size;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    OAuth2TokenRequest value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        stringConverter.write(value.getUrl(), buf);
        stringConverter.write(value.getContentType(), buf);
        stringConverter.write(value.getBody(), buf);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public OAuth2TokenRequest read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        // Left-to-right evaluation maps the first string read to the url and the last to the body.
        // Since all three share a type, any change to the order must be made in write() and here
        // together.
        return new OAuth2TokenRequest(stringConverter.read(buf), stringConverter.read(buf),
                stringConverter.read(buf));
    }
}
