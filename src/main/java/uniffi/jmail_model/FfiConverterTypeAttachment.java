/*
 * Converts an Attachment to and from its RustBuffer byte form as ten fields in a fixed sequence.
 * The sequence is id, message id, filename, MIME type, size, optional content id, inline flag,
 * blob reference, part path and cte. allocationSize_I7RO_PI sums the per-field sizes, write emits
 * the fields and read rebuilds the object, all in that one sequence, so any field change must be
 * made to all three together. Lift and lower forward to FfiConverterRustBuffer's defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeAttachment implements FfiConverterRustBuffer<Attachment> {
    public static final int $stable = 0;

    public static final FfiConverterTypeAttachment INSTANCE = new FfiConverterTypeAttachment();

    private FfiConverterTypeAttachment() {
    }

    @Override
    public long allocationSize_I7RO_PI(Attachment value) {
        // Longs and the boolean are sized through allocationSize_I7RO_PI_2, and strings through
        // allocationSize_I7RO_PI. Only the content id goes through the optional converter. The sum
        // must cover every byte write produces for the same value.
        long sum = 0L;
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getMessageId());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFilename());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMimeType());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getSize());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getContentId());
        sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isInline());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBlobRef());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPartPath());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCte());
        return sum;
    }

    @Override
    public Attachment liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Attachment read(ByteBuffer buf) {
        // Constructor arguments are read left to right. The two leading longs are taken as id and
        // then message id, and the three trailing strings as blob reference, part path and cte.
        // Swapping neighbours of the same type would still compile but would quietly mix the
        // fields up.
        return new Attachment(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(Attachment value, ByteBuffer buf) throws CharacterCodingException {
        // Must mirror read field for field. A string that cannot be encoded raises
        // CharacterCodingException after the earlier fields are already in buf.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterString.INSTANCE.write(value.getFilename(), buf);
        FfiConverterString.INSTANCE.write(value.getMimeType(), buf);
        FfiConverterLong.INSTANCE.write(value.getSize(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getContentId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isInline(), buf);
        FfiConverterString.INSTANCE.write(value.getBlobRef(), buf);
        FfiConverterString.INSTANCE.write(value.getPartPath(), buf);
        FfiConverterString.INSTANCE.write(value.getCte(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Attachment value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Attachment lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Attachment value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
