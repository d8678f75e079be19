/*
 * Converts FetchState enum values to and from a 4-byte integer in a ByteBuffer through the shared
 * INSTANCE. The private constructor keeps INSTANCE as the only instance.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFetchState implements FfiConverterRustBuffer<FetchState> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFetchState INSTANCE = new FfiConverterTypeFetchState();

    private FfiConverterTypeFetchState() {
    }

    @Override
    public long allocationSize_I7RO_PI(FetchState fetchState) {
        // Calling getClass only forces a NullPointerException on null input. The size is fixed at
        // 4 bytes because write puts exactly one int.
        fetchState.getClass();
        return 4L;
    }

    @Override
    public void write(FetchState fetchState, ByteBuffer byteBuffer) {
        // For example, the first constant has ordinal 0 and is written as 1.
        byteBuffer.putInt(fetchState.ordinal() + 1);
    }

    @Override
    public FetchState read(ByteBuffer byteBuffer) {
        try {
            // Enum values are written 1-based
            return FetchState.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public FetchState liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FetchState value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public FetchState lift(RustBuffer.ByValue buf) throws Throwable {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public RustBuffer.ByValue lower(FetchState value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
