/*
 * Converts OpState enum constants to and from a 4-byte integer in a byte buffer, using the
 * constant's position offset by one. Because the converter keeps no state, one shared instance
 * serves every caller, and the lift and lower overrides only forward to the interface defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOpState implements FfiConverterRustBuffer<OpState> {
    public static final int $stable = 0;

    public static final FfiConverterTypeOpState INSTANCE = new FfiConverterTypeOpState();

    private FfiConverterTypeOpState() {
    }

    @Override
    public OpState liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public OpState read(ByteBuffer buf) {
        // Enum variants are encoded 1-based on the wire.
        try {
            // A wire value of 3 selects values()[2]. A value of 0 gives index -1 and ends in the
            // catch below. Reordering the enum constants changes which wire value maps to which
            // constant.
            return OpState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(OpState value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(OpState value) {
        // This matches the single putInt in write, which always emits exactly four bytes.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(OpState value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public OpState lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(OpState value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
