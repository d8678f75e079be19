/*
 * Serializes an AttachmentSaved as the saved path, the size, then the sha256 string, each string
 * length-prefixed, and reads them back in that order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeAttachmentSaved implements FfiConverterRustBuffer<AttachmentSaved> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAttachmentSaved INSTANCE = new FfiConverterTypeAttachmentSaved();

    private FfiConverterTypeAttachmentSaved() {
    }

    @Override
    public AttachmentSaved read(ByteBuffer buf) {
        // The long sits between the two strings, so it is read from exactly where the path's
        // length-prefixed bytes end.
        return new AttachmentSaved(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentSaved value) {
        // Each string is over-estimated at 3 bytes per char: a 64-char sha256 value counts 196
        // bytes, while write puts 68 for ASCII.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSavedPath()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getSize()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSha256())
        );
    }

    @Override
    public void write(AttachmentSaved value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getSavedPath(), buf);
        FfiConverterLong.INSTANCE.write(value.getSize(), buf);
        FfiConverterString.INSTANCE.write(value.getSha256(), buf);
    }
}
