/*
 * Bridges unsigned 16-bit values between the Object-typed FfiConverter interface and primitive
 * short code. Object overrides unbox a kotlin.UShort (Jmail_apiKt.unboxUShort), or box a
 * primitive result (Jmail_apiKt.boxUShort), and then defer to a suffixed short method. Each value occupies two bytes, written by
 * putShort and read by getShort, with the unsigned value carried in the short's bit pattern.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;


/** Converts boxed unsigned 16-bit values to and from their FFI form. */
public final class FfiConverterUShort implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    public long allocationSize_AGRhNks(short value) {
        // Fixed width: every value takes two bytes regardless of its content.
        return 2L;
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_AGRhNks(Jmail_apiKt.unboxUShort(value));
    }

    @Override
    public Object lift(Object value) {
        // shortValue keeps only the low 16 bits, so a Number holding 70000 becomes 4464 (70000
        // minus 65536).
        short lifted = lift_BwKQO78(((Number) value).shortValue());
        return Jmail_apiKt.boxUShort(lifted);
    }

    public short lift_BwKQO78(short value) {
        // Identity. Unsigned 65535 is held as the short -1, and 32768 as -32768.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        short lifted = liftFromRustBuffer_BwKQO78(rbuf);
        return Jmail_apiKt.boxUShort(lifted);
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue rbuf) {
        // Unboxing requires the interface default to return a kotlin.UShort.
        return Jmail_apiKt.unboxUShort(FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object value) {
        return lower_xj2QHRw(Jmail_apiKt.unboxUShort(value));
    }

    public Short lower_xj2QHRw(short value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_xj2QHRw(Jmail_apiKt.unboxUShort(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        // Boxes the short into a kotlin.UShort, the form the interface default expects.
        return FfiConverter.super.lowerIntoRustBuffer(Jmail_apiKt.boxUShort(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        short read = read_BwKQO78(buf);
        return Jmail_apiKt.boxUShort(read);
    }

    public short read_BwKQO78(ByteBuffer buf) {
        // getShort reads two bytes and advances the position by two.
        return lift_BwKQO78(buf.getShort());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_vckuEUM(Jmail_apiKt.unboxUShort(value), buf);
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        // Writes the raw 16-bit pattern, so a negative short here stands for an unsigned value of
        // 32768 or more.
        buf.putShort(value);
    }
}
