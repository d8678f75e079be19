/*
 * Encodes PgpKeypairGenerated as four consecutive strings: email, public armored key, secret
 * armored key and fingerprint. Every field has the same type, so swapping two lines in read or
 * write would still run but would silently exchange field contents. The order must therefore be
 * kept in step across all three methods.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypePgpKeypairGenerated implements FfiConverterRustBuffer<PgpKeypairGenerated> {
    public static final int $stable = 0;
    public static final FfiConverterTypePgpKeypairGenerated INSTANCE = new FfiConverterTypePgpKeypairGenerated();

    private FfiConverterTypePgpKeypairGenerated() {
    }

    @Override
    public PgpKeypairGenerated read(ByteBuffer buf) {
        return new PgpKeypairGenerated(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PgpKeypairGenerated value) {
        // The size is simply the sum of the four string encodings, so it grows with each string's
        // length.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPublicArmored()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSecretArmored()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint())
        );
    }

    @Override
    public void write(PgpKeypairGenerated value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterString.INSTANCE.write(value.getPublicArmored(), buf);
        FfiConverterString.INSTANCE.write(value.getSecretArmored(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
    }
}
