/*
 * Converts SpecialUse enum constants to and from a 4-byte integer in a byte buffer, writing each
 * constant's position offset by one. The single stateless instance is shared by every caller, and
 * the lift and lower overrides only pass through to the interface defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpecialUse implements FfiConverterRustBuffer<SpecialUse> {
    public static final int $stable = 0;

    public static final FfiConverterTypeSpecialUse INSTANCE = new FfiConverterTypeSpecialUse();

    private FfiConverterTypeSpecialUse() {
    }

    @Override
    public SpecialUse liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public SpecialUse read(ByteBuffer buf) {
        // Enum variants are encoded 1-based on the wire.
        try {
            // Wire value 1 selects values()[0]. If fewer than four bytes remain, getInt throws a
            // BufferUnderflowException, which this catch does not wrap.
            return SpecialUse.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SpecialUse value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SpecialUse value) {
        // This is fixed at four bytes because write emits one int for any constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SpecialUse value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public SpecialUse lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(SpecialUse value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
