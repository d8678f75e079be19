/*
 * Passes a JmailCore across the boundary as a native pointer. lift wraps a Pointer in a new
 * JmailCore, and lower hands out the object's uniffiClonePointer result. read and write carry that
 * pointer inside a buffer as its raw 64-bit address.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeJmailCore implements FfiConverter<JmailCore, Pointer> {
    public static final int $stable = 0;
    public static final FfiConverterTypeJmailCore INSTANCE = new FfiConverterTypeJmailCore();

    private FfiConverterTypeJmailCore() {
    }

    @Override
    public JmailCore lift(Pointer value) {
        return new JmailCore(value);
    }

    @Override
    public JmailCore liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public Pointer lower(JmailCore value) {
        return value.uniffiClonePointer();
    }

    @Override
    public JmailCore read(ByteBuffer buf) {
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public long allocationSize_I7RO_PI(JmailCore value) {
        // This is always 8, the width of the long that write puts and read takes.
        return 8L;
    }

    @Override
    public void write(JmailCore value, ByteBuffer buf) {
        // Each write calls lower, so each write uses a fresh uniffiClonePointer result.
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(JmailCore value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
