/*
 * Converts an AttachmentRecord to and from a byte buffer as six consecutive fields: id, filename,
 * MIME type, size, optional content id and inline flag. read, write and allocationSize_I7RO_PI all
 * walk the fields in this one order, so each read lines up with what write put down.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeAttachmentRecord implements FfiConverterRustBuffer<AttachmentRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAttachmentRecord INSTANCE = new FfiConverterTypeAttachmentRecord();

    private FfiConverterTypeAttachmentRecord() {
    }

    @Override
    public AttachmentRecord read(ByteBuffer buf) {
        // Filename and MIME type are both plain strings, so swapping their order here would still
        // parse but would silently exchange the two values.
        return new AttachmentRecord(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentRecord value) {
        // Sums the per-field estimates, and the string parts over-count: a 12-char ASCII filename
        // reserves 40 bytes but writes 16.
        return (
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFilename()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMimeType()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getSize()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getContentId()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isInline())
        );
    }

    @Override
    public void write(AttachmentRecord value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getFilename(), buf);
        FfiConverterString.INSTANCE.write(value.getMimeType(), buf);
        FfiConverterLong.INSTANCE.write(value.getSize(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getContentId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isInline(), buf);
    }
}
