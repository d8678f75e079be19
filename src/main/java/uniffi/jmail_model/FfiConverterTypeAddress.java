/*
 * Converts an Address, made of an optional display name followed by a required email string, to
 * and from its RustBuffer byte form. allocationSize_I7RO_PI, write and read all handle the name
 * before the email, and the lift and lower methods forward to FfiConverterRustBuffer's defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeAddress implements FfiConverterRustBuffer<Address> {
    public static final int $stable = 0;

    public static final FfiConverterTypeAddress INSTANCE = new FfiConverterTypeAddress();

    private FfiConverterTypeAddress() {
    }

    @Override
    public long allocationSize_I7RO_PI(Address value) {
        long sum = 0L;
        // The name goes through the optional-string converter, while the email is always encoded
        // as a plain string. This size must cover exactly what write emits.
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail());
        return sum;
    }

    @Override
    public Address liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Address read(ByteBuffer buf) {
        // Argument order is the decoding order: name first, then email, the same as in write.
        return new Address(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(Address value, ByteBuffer buf) throws CharacterCodingException {
        FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Address value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Address lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Address value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
