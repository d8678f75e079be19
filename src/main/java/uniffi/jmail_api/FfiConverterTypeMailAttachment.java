/*
 * Converts a MailAttachment to and from a byte buffer as three strings, in the order filename,
 * mime type, dataB64. allocationSize_I7RO_PI sums the three string sizes, write emits them in that
 * order, and read takes them back in it. The lift and lower methods pass through to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMailAttachment implements FfiConverterRustBuffer<MailAttachment> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMailAttachment INSTANCE = new FfiConverterTypeMailAttachment();

    private FfiConverterTypeMailAttachment() {
    }

    @Override
    public long allocationSize_I7RO_PI(MailAttachment value) {
        return ((0L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFilename())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMimeType())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDataB64());
    }

    @Override
    public MailAttachment liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MailAttachment read(ByteBuffer buf) {
        // All three fields are strings, so only call order keeps them apart. Arguments evaluate
        // left to right, so the first string read becomes the first argument. Reordering these
        // calls or write's calls would silently swap fields.
        return new MailAttachment(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(MailAttachment value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getFilename(), buf);
        FfiConverterString.INSTANCE.write(value.getMimeType(), buf);
        FfiConverterString.INSTANCE.write(value.getDataB64(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MailAttachment value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public MailAttachment lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MailAttachment value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
