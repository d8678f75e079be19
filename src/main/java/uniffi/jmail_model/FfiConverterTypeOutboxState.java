/*
 * Converts OutboxState enum constants to and from a 4-byte integer in a byte buffer, storing each
 * constant's position plus one. One shared instance serves all callers, and the lift and lower
 * overrides only forward to the interface defaults. OutboxItem's converter relies on this class
 * for its state field.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOutboxState implements FfiConverterRustBuffer<OutboxState> {
    public static final int $stable = 0;

    public static final FfiConverterTypeOutboxState INSTANCE = new FfiConverterTypeOutboxState();

    private FfiConverterTypeOutboxState() {
    }

    @Override
    public OutboxState liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public OutboxState read(ByteBuffer buf) {
        // Enum variants are encoded 1-based on the wire.
        try {
            // Wire value 1 selects values()[0], the first constant. If fewer than four bytes
            // remain, getInt throws a BufferUnderflowException, which is not an
            // IndexOutOfBoundsException, so the catch below does not wrap it.
            return OutboxState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(OutboxState value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(OutboxState value) {
        // This is fixed at four bytes because write puts exactly one int, whatever the constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(OutboxState value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public OutboxState lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(OutboxState value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
