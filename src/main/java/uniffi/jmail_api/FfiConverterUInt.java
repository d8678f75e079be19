/*
 * Bridges unsigned 32-bit values between the Object-typed FfiConverter interface and plain int
 * code. Each Object override either unboxes the int of a kotlin.UInt (Jmail_apiKt.unboxUInt) or
 * boxes its result (Jmail_apiKt.boxUInt), then calls a suffixed primitive method. On the wire a value is four bytes written by
 * putInt and read by getInt in the buffer's byte order. No sign conversion is applied, so the
 * value lives in the int's bit pattern.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;


/** Converts boxed unsigned 32-bit values to and from their FFI form. */
public final class FfiConverterUInt implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_j8A87jM(Jmail_apiKt.unboxUInt(value));
    }

    public long allocationSize_j8A87jM(int value) {
        // Fixed width: the argument is ignored and every value costs four bytes.
        return 4L;
    }

    @Override
    public Object lift(Object value) {
        // Accepts any Number and narrows it with intValue, so a Long argument keeps only its low
        // 32 bits.
        int lifted = lift_OGnWXxg(((Number) value).intValue());
        return Jmail_apiKt.boxUInt(lifted);
    }

    public int lift_OGnWXxg(int value) {
        // Identity. An unsigned value above Integer.MAX_VALUE keeps its bit pattern, so 4294967295
        // is held as -1.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        int lifted = liftFromRustBuffer_OGnWXxg(rbuf);
        return Jmail_apiKt.boxUInt(lifted);
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // Goes through the interface default, then unboxes, which fails unless that
        // default returns a kotlin.UInt.
        return Jmail_apiKt.unboxUInt(FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object value) {
        return lower_WZ4Q5Ns(Jmail_apiKt.unboxUInt(value));
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(Jmail_apiKt.unboxUInt(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        // Boxes the int into a kotlin.UInt because the interface default takes the boxed form.
        return FfiConverter.super.lowerIntoRustBuffer(Jmail_apiKt.boxUInt(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        int read = read_OGnWXxg(buf);
        return Jmail_apiKt.boxUInt(read);
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        // getInt advances the buffer position by four bytes.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_qim9Vi0(Jmail_apiKt.unboxUInt(value), buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.putInt(value);
    }
}
