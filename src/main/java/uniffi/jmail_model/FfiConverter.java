/*
 * Stands in for UniFFI 0.28's FfiConverter interface of the jmail_model bindings, which the tree
 * lacks: how a Kotlin type moves across the FFI, either directly (lift and lower) or inside a
 * RustBuffer (read, write and the size to allocate). allocationSize carries the name
 * allocationSize_I7RO_PI that the converters of this package override, and the throws clauses
 * are the widest those overrides declare.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;

public interface FfiConverter<KotlinType, FfiType> {
    // Convert an FFI type to a Kotlin type
    KotlinType lift(FfiType value) throws Throwable;

    // Convert an Kotlin type to an FFI type
    FfiType lower(KotlinType value) throws Throwable;

    // Read a Kotlin type from a `ByteBuffer`
    KotlinType read(ByteBuffer buf);

    // The number of bytes write needs at most for value.
    long allocationSize_I7RO_PI(KotlinType value);

    // Write a Kotlin type to a `ByteBuffer`
    void write(KotlinType value, ByteBuffer buf) throws CharacterCodingException;

    // Lower a value into a `RustBuffer`
    default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) throws Throwable {
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(allocationSize_I7RO_PI(value));
        try {
            ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity);
            bbuf.order(ByteOrder.BIG_ENDIAN);
            write(value, bbuf);
            rbuf.writeField("len", (long) bbuf.position());
            return rbuf;
        } catch (Throwable e) {
            RustBuffer.Companion.free$app(rbuf);
            throw e;
        }
    }

    // Lift a value from a `RustBuffer`; the buffer is freed, and it must hold nothing more.
    default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) throws Throwable {
        ByteBuffer byteBuf = rbuf.asByteBuffer();
        try {
            KotlinType item = read(byteBuf);
            if (byteBuf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            RustBuffer.Companion.free$app(rbuf);
        }
    }
}
