/*
 * Converts Security enum constants to and from a 4-byte integer in a byte buffer, writing each
 * constant's position plus one. The converter keeps no state, so one shared instance serves all
 * callers, and the lift and lower overrides only forward to the interface defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSecurity implements FfiConverterRustBuffer<Security> {
    public static final int $stable = 0;

    public static final FfiConverterTypeSecurity INSTANCE = new FfiConverterTypeSecurity();

    private FfiConverterTypeSecurity() {
    }

    @Override
    public Security liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Security read(ByteBuffer buf) {
        // Enum variants are encoded 1-based on the wire.
        try {
            // A wire value of 4 selects values()[3]. A value of 0 gives index -1 and is reported
            // through the catch below.
            return Security.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(Security value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(Security value) {
        // Every constant takes four bytes, the size of the single putInt in write.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Security value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Security lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Security value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
