/*
 * Serializes a PgpKey as eight consecutive fields in a byte buffer: a long id, four strings, two
 * long timestamps and an optional armored string. allocationSize_I7RO_PI, write and read each
 * visit those fields in the same order, so a buffer sized by the first holds exactly what write
 * emits and what read consumes. The lift and lower overrides only forward to the interface
 * defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypePgpKey implements FfiConverterRustBuffer<PgpKey> {
    public static final int $stable = 0;

    public static final FfiConverterTypePgpKey INSTANCE = new FfiConverterTypePgpKey();

    private FfiConverterTypePgpKey() {
    }

    @Override
    public long allocationSize_I7RO_PI(PgpKey value) {
        // This sum must cover the same eight fields that write emits. It is how many bytes the
        // buffer needs before write is called.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKeyArmored())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSource())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUpdatedAt())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSecretArmored());
    }

    @Override
    public PgpKey liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public PgpKey read(ByteBuffer buf) {
        // The four strings share one converter, so only their position tells them apart. Java
        // evaluates constructor arguments left to right, so the second read becomes the email and
        // the fifth becomes the source. Swapping two reads here would silently exchange those
        // values.
        return new PgpKey(FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(PgpKey value, ByteBuffer buf) throws CharacterCodingException {
        // Each put advances the buffer, so this sequence defines the layout that read expects.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterString.INSTANCE.write(value.getKeyArmored(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
        FfiConverterString.INSTANCE.write(value.getSource(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getUpdatedAt(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSecretArmored(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PgpKey value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public PgpKey lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(PgpKey value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
