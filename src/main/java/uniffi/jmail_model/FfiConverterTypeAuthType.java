/*
 * Encodes an AuthType enum as a single 4-byte int holding its ordinal plus one, and decodes it by
 * the reverse lookup into the enum's values.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAuthType implements FfiConverterRustBuffer<AuthType> {
    public static final int $stable = 0;

    public static final FfiConverterTypeAuthType INSTANCE = new FfiConverterTypeAuthType();

    private FfiConverterTypeAuthType() {
    }

    @Override
    public AuthType liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public AuthType read(ByteBuffer buf) {
        // Enum values are written 1-based
        try {
            // A stored 1 maps to values()[0]. A zero, a negative number or any number above the
            // constant count gives an index outside the array, and the resulting
            // ArrayIndexOutOfBoundsException is caught and rethrown as a RuntimeException.
            return AuthType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(AuthType value, ByteBuffer buf) {
        // The first constant is written as 1, so reordering the enum's constants changes which
        // constant each number decodes to.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(AuthType value) {
        // The size of the single int that write puts, whichever constant is given.
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AuthType value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AuthType lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(AuthType value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
