/*
 * Serializes an OutboxItem as its eleven fields laid back to back in a byte buffer, each field
 * handled by the converter for its type, with the state going through the OutboxState enum
 * converter. The three methods walk the fields in the same order: allocationSize_I7RO_PI sums how
 * many bytes the record needs, write emits the fields, and read rebuilds the record from that
 * layout. The lift and lower overrides only forward to the interface defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeOutboxItem implements FfiConverterRustBuffer<OutboxItem> {
    public static final int $stable = 0;

    /**
     * The converter holds no state, so this one shared instance serves every call, and the private
     * constructor keeps it the only instance.
     */
    public static final FfiConverterTypeOutboxItem INSTANCE = new FfiConverterTypeOutboxItem();

    private FfiConverterTypeOutboxItem() {
    }

    @Override
    public long allocationSize_I7RO_PI(OutboxItem value) {
        // Adds the encoded size of each field, and the state term is always 4 from the enum
        // converter. A field written in write but left out of this sum would make the total
        // smaller than the bytes write actually produces.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getIdentityId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMimeRef())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRecipientsJson())
                + FfiConverterTypeOutboxState.INSTANCE.allocationSize_I7RO_PI(value.getState())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAttempts())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLastError())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getNextRetryAt())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getScheduledAt())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSentMessageId());
    }

    @Override
    public OutboxItem liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public OutboxItem read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read consumes the next field
        // in the order write emits them. The argument order must also match the OutboxItem
        // constructor's parameter order, or values land in the wrong fields.
        return new OutboxItem(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeOutboxState.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
    }

    @Override
    public void write(OutboxItem value, ByteBuffer buf) throws CharacterCodingException {
        // If a CharacterCodingException is raised partway through, it passes to the caller, and
        // the fields already put remain in the buffer.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getIdentityId(), buf);
        FfiConverterString.INSTANCE.write(value.getMimeRef(), buf);
        FfiConverterString.INSTANCE.write(value.getRecipientsJson(), buf);
        FfiConverterTypeOutboxState.INSTANCE.write(value.getState(), buf);
        FfiConverterLong.INSTANCE.write(value.getAttempts(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLastError(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getNextRetryAt(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getScheduledAt(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getSentMessageId(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(OutboxItem value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public OutboxItem lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(OutboxItem value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
