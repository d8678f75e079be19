/*
 * Converts a ScheduledRecord to and from its buffer form: outbox id, account id, optional subject,
 * recipient list, scheduled time, state text and attempt count. Size, read and write walk these
 * seven fields in one fixed sequence through the shared Long, String, OptionalString and
 * SequenceString converters. The class holds no per-call state, so the single INSTANCE is reused.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeScheduledRecord implements FfiConverterRustBuffer<ScheduledRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeScheduledRecord INSTANCE = new FfiConverterTypeScheduledRecord();

    private FfiConverterTypeScheduledRecord() {
    }

    @Override
    public ScheduledRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ScheduledRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ScheduledRecord scheduledRecord) {
        return FfiConverterRustBuffer.super.lower(scheduledRecord);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ScheduledRecord scheduledRecord) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(scheduledRecord);
    }

    @Override
    public long allocationSize_I7RO_PI(ScheduledRecord value) {
        // Subject is sized as optional and state as a required string, matching how write encodes
        // each. Changing one side's converter without the other shifts every later field.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getOutboxId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSubject()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRecipients()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getScheduledAt()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getState()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAttempts());
    }

    @Override
    public ScheduledRecord read(ByteBuffer byteBuffer) {
        // There are four Long reads here. Their positions alone (first, second, fifth, seventh)
        // decide which becomes the outbox id, account id, scheduled time and attempts.
        return new ScheduledRecord(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(ScheduledRecord value, ByteBuffer buf) {
        // Writes in the exact order read consumes. The buffer needs room for the
        // allocationSize_I7RO_PI total, or ByteBuffer puts throw BufferOverflowException.
        FfiConverterLong.INSTANCE.write(value.getOutboxId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSubject(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getRecipients(), buf);
        FfiConverterLong.INSTANCE.write(value.getScheduledAt(), buf);
        FfiConverterString.INSTANCE.write(value.getState(), buf);
        FfiConverterLong.INSTANCE.write(value.getAttempts(), buf);
    }
}
