/*
 * Serializes and deserializes PgpDecrypted as two plain strings followed by an optional string.
 * read, allocationSize_I7RO_PI and write each go through the three fields in the same order, so
 * the byte layout stays symmetric.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypePgpDecrypted implements FfiConverterRustBuffer<PgpDecrypted> {
    public static final int $stable = 0;
    public static final FfiConverterTypePgpDecrypted INSTANCE = new FfiConverterTypePgpDecrypted();

    private FfiConverterTypePgpDecrypted() {
    }

    @Override
    public PgpDecrypted read(ByteBuffer buf) {
        return new PgpDecrypted(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PgpDecrypted value) {
        // Each term is the encoded size of one field. The total must cover every byte write emits,
        // or the buffer sized from it runs short.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getContent()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSignatureState()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSignerFingerprint())
        );
    }

    @Override
    public void write(PgpDecrypted value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getContent(), buf);
        FfiConverterString.INSTANCE.write(value.getSignatureState(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSignerFingerprint(), buf);
    }
}
