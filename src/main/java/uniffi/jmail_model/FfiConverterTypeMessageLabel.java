/*
 * Serializes a MessageLabel, a pair of long fields (messageId, then labelId), into a ByteBuffer
 * and reads it back through the shared INSTANCE. allocationSize, write and read keep that order.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMessageLabel implements FfiConverterRustBuffer<MessageLabel> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageLabel INSTANCE = new FfiConverterTypeMessageLabel();

    private FfiConverterTypeMessageLabel() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessageLabel messageLabel) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // The size is the sum of the two long sizes reported by FfiConverterLong; no other field
        // contributes.
        return ffiConverterLong.allocationSize_I7RO_PI_2(messageLabel.getMessageId()) + ffiConverterLong.allocationSize_I7RO_PI_2(messageLabel.getLabelId());
    }

    @Override
    public void write(MessageLabel messageLabel, ByteBuffer byteBuffer) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // messageId must go before labelId to match read. Both are longs, so a swap would decode
        // without error but exchange the two ids.
        ffiConverterLong.write(messageLabel.getMessageId(), byteBuffer);
        ffiConverterLong.write(messageLabel.getLabelId(), byteBuffer);
    }

    @Override
    public MessageLabel read(ByteBuffer byteBuffer) {
        // Left-to-right evaluation of the constructor arguments reads messageId first, then
        // labelId.
        return new MessageLabel(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    /**
     * Like the other converters, these overrides only forward to the interface defaults.
     */
    @Override
    public MessageLabel liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageLabel value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public MessageLabel lift(RustBuffer.ByValue buf) throws Throwable {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public RustBuffer.ByValue lower(MessageLabel value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
