/*
 * Serializes a SnoozeRecord to and from a byte buffer: thread id, account id, snoozed-until time,
 * subject, sender text, message count and unread count. Each field goes through the shared Long or
 * String converter, and allocationSize_I7RO_PI, read and write all follow this same fixed
 * sequence, since the encoding carries no field tags.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeSnoozeRecord implements FfiConverterRustBuffer<SnoozeRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSnoozeRecord INSTANCE = new FfiConverterTypeSnoozeRecord();

    private FfiConverterTypeSnoozeRecord() {
    }

    @Override
    public SnoozeRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SnoozeRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SnoozeRecord snoozeRecord) {
        return FfiConverterRustBuffer.super.lower(snoozeRecord);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SnoozeRecord snoozeRecord) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(snoozeRecord);
    }

    @Override
    public long allocationSize_I7RO_PI(SnoozeRecord value) {
        // Both strings are sized by FfiConverterString, so their contribution depends on the text,
        // while the five Long fields each add whatever FfiConverterLong reports.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getThreadId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getSnoozedUntil()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSubject()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFromText()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getMessageCount()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUnreadCount());
    }

    @Override
    public SnoozeRecord read(ByteBuffer byteBuffer) {
        // Reads three Longs, then two Strings, then two Longs, left to right. Subject comes before
        // fromText, so exchanging the two writes below would swap them on read with no error.
        return new SnoozeRecord(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(SnoozeRecord value, ByteBuffer buf) {
        // The field sequence here must stay identical to the constructor argument order in read.
        FfiConverterLong.INSTANCE.write(value.getThreadId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterLong.INSTANCE.write(value.getSnoozedUntil(), buf);
        FfiConverterString.INSTANCE.write(value.getSubject(), buf);
        FfiConverterString.INSTANCE.write(value.getFromText(), buf);
        FfiConverterLong.INSTANCE.write(value.getMessageCount(), buf);
        FfiConverterLong.INSTANCE.write(value.getUnreadCount(), buf);
    }
}
