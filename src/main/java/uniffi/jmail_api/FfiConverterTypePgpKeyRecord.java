/*
 * Moves a PgpKeyRecord across the UniFFI boundary as a long id, then four strings (email, armored
 * key, fingerprint, source), then the createdAt and updatedAt longs, in that order. Sizing,
 * writing and reading all follow that sequence. Writing a record and reading the same bytes back
 * therefore rebuilds a record with the same field values.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypePgpKeyRecord implements FfiConverterRustBuffer<PgpKeyRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypePgpKeyRecord INSTANCE = new FfiConverterTypePgpKeyRecord();

    private FfiConverterTypePgpKeyRecord() {
    }

    @Override
    public PgpKeyRecord read(ByteBuffer buf) {
        // The two trailing longs are read after all four strings. Moving either long on one side
        // only would make the following reads interpret string bytes as numbers.
        return new PgpKeyRecord(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PgpKeyRecord value) {
        // UniFFI encodes a Long in a fixed 8 bytes, so id, createdAt and updatedAt add 24 bytes
        // whatever their values. The four strings add an amount that grows with their content.
        return (
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKeyArmored()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSource()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUpdatedAt())
        );
    }

    @Override
    public void write(PgpKeyRecord value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterString.INSTANCE.write(value.getKeyArmored(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
        FfiConverterString.INSTANCE.write(value.getSource(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getUpdatedAt(), buf);
    }
}
