/*
 * Converts an OutboxRecord to and from the flat byte buffer passed across the UniFFI boundary, one
 * field after another in a fixed order: id, account id, state, attempts, optional last error,
 * three optional longs, then the recipient list. A caller sizes the buffer with
 * allocationSize_I7RO_PI, then fills it with write. read consumes the same layout starting at the
 * buffer's current position. All three methods must list the fields in the same order, or the two
 * sides will read misaligned data.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeOutboxRecord implements FfiConverterRustBuffer<OutboxRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeOutboxRecord INSTANCE = new FfiConverterTypeOutboxRecord();

    private FfiConverterTypeOutboxRecord() {
    }

    @Override
    public OutboxRecord read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read advances the buffer in
        // exactly the order write emits the fields. The argument order must also match the
        // parameter order of the OutboxRecord constructor.
        return new OutboxRecord(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OutboxRecord value) {
        // The sum must equal the number of bytes write produces for the same value, because the
        // buffer is allocated from this figure before writing. Adding a field to write but not
        // here would overflow that buffer.
        return (
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getState()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAttempts()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLastError()) +
            FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getNextRetryAt()) +
            FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getScheduledAt()) +
            FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSentMessageId()) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRecipients())
        );
    }

    @Override
    public void write(OutboxRecord value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getState(), buf);
        FfiConverterLong.INSTANCE.write(value.getAttempts(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLastError(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getNextRetryAt(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getScheduledAt(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getSentMessageId(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getRecipients(), buf);
    }
}
