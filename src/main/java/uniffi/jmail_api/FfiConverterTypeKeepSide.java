/*
 * Converts the KeepSide enum to and from a single 4-byte int tag that is one-based on the ordinal.
 * write stores ordinal + 1 and read subtracts 1 to index values(), so the two methods and the
 * constant order must agree.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKeepSide implements FfiConverterRustBuffer<KeepSide> {
    public static final int $stable = 0;

    public static final FfiConverterTypeKeepSide INSTANCE = new FfiConverterTypeKeepSide();

    private FfiConverterTypeKeepSide() {
    }

    @Override
    public KeepSide liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public KeepSide read(ByteBuffer buf) {
        try {
            // A tag of 1 selects values()[0]. A tag of 0, or one past the number of constants,
            // indexes out of range and is rethrown as a RuntimeException that keeps the original
            // cause.
            return KeepSide.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(KeepSide value, ByteBuffer buf) {
        // Reordering KeepSide constants changes which tag each one gets, and so what an existing
        // tag means.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(KeepSide value) {
        // Every constant takes the same fixed 4-byte int, whatever its value.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeepSide value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public KeepSide lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(KeepSide value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
