/*
 * Bridges unsigned 64-bit values between the Object-typed FfiConverter interface and primitive
 * long code. Object overrides unbox the kotlin.ULong (Jmail_apiKt.unboxULong) and pass the long to
 * a suffixed primitive method, or box the primitive result (Jmail_apiKt.boxULong). Each value is
 * eight bytes, moved with putLong and getLong in the buffer's byte order, and no sign conversion
 * happens at any step.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;


/** Converts boxed unsigned 64-bit values to and from their FFI form. */
public final class FfiConverterULong implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(Jmail_apiKt.unboxULong(value));
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Fixed width: the value is ignored and the answer is always eight bytes.
        return 8L;
    }

    @Override
    public Object lift(Object value) {
        // Any Number is accepted and converted by longValue, so a Double argument would be
        // truncated toward zero.
        long lifted = lift_I7RO_PI(((Number) value).longValue());
        return Jmail_apiKt.boxULong(lifted);
    }

    public long lift_I7RO_PI(long value) {
        // Identity. Unsigned values above Long.MAX_VALUE stay as their bit pattern, so
        // 18446744073709551615 reads back as -1.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        long lifted = liftFromRustBuffer_I7RO_PI(rbuf);
        return Jmail_apiKt.boxULong(lifted);
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        // Unboxes the interface default's result, which must be a kotlin.ULong.
        return Jmail_apiKt.unboxULong(FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(Jmail_apiKt.unboxULong(value));
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(Jmail_apiKt.unboxULong(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        // Boxes into a kotlin.ULong because the interface default works on the boxed type.
        return FfiConverter.super.lowerIntoRustBuffer(Jmail_apiKt.boxULong(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        long read = read_I7RO_PI(buf);
        return Jmail_apiKt.boxULong(read);
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // getLong consumes eight bytes and moves the buffer position past them.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(Jmail_apiKt.unboxULong(value), buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.putLong(value);
    }
}
