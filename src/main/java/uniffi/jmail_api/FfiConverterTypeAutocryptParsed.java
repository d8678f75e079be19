/*
 * Converts an AutocryptParsed to and from a byte buffer as four length-prefixed UTF-8 strings:
 * address, keydata, prefer-encrypt value and key fingerprint. Every field has the same type, so
 * the buffer carries nothing to tell them apart, and only their order identifies each one.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAutocryptParsed implements FfiConverterRustBuffer<AutocryptParsed> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAutocryptParsed INSTANCE = new FfiConverterTypeAutocryptParsed();

    private FfiConverterTypeAutocryptParsed() {
    }

    @Override
    public AutocryptParsed read(ByteBuffer buf) {
        return new AutocryptParsed(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AutocryptParsed value) {
        // Each term is 4 bytes plus 3 per UTF-16 char, so four empty strings still reserve 16
        // bytes.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAddr()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKeydataBase64()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPreferEncrypt()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKeyFingerprint())
        );
    }

    @Override
    public void write(AutocryptParsed value, ByteBuffer buf) {
        // The write order must match the argument order in read above.
        FfiConverterString.INSTANCE.write(value.getAddr(), buf);
        FfiConverterString.INSTANCE.write(value.getKeydataBase64(), buf);
        FfiConverterString.INSTANCE.write(value.getPreferEncrypt(), buf);
        FfiConverterString.INSTANCE.write(value.getKeyFingerprint(), buf);
    }
}
