/*
 * Converts Provider enum constants to and from a 4-byte integer in a byte buffer, writing each
 * constant's position offset by one. The converter is stateless and shared through its single
 * instance, and the lift and lower overrides only pass through to the interface defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeProvider implements FfiConverterRustBuffer<Provider> {
    public static final int $stable = 0;

    public static final FfiConverterTypeProvider INSTANCE = new FfiConverterTypeProvider();

    private FfiConverterTypeProvider() {
    }

    @Override
    public Provider liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Provider read(ByteBuffer buf) {
        // Enum variants are encoded 1-based on the wire.
        try {
            // A wire value of 2 selects values()[1]. A value of 0, or one above the number of
            // constants, lands in the catch below.
            return Provider.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(Provider value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(Provider value) {
        // This matches the one int that write puts.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Provider value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Provider lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Provider value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
