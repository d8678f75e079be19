/*
 * Serializes Thread records field by field, handing each field to the matching long, string,
 * optional or boolean converter. read, write and allocationSize_I7RO_PI must walk the same eleven
 * fields in the same order. That order is id, accountId, rootMessageId, normSubject,
 * participantsHash, firstAt, lastAt, messageCount, unreadCount, muted, pinned. The buffer carries
 * no field tags, so position alone decides which bytes belong to which field.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeThread implements FfiConverterRustBuffer<Thread> {
    public static final FfiConverterTypeThread INSTANCE = new FfiConverterTypeThread();
    public static final int $stable = 0;

    private FfiConverterTypeThread() {
    }

    @Override // uniffi.jmail_model.FfiConverter
    public Thread read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the reads consume the buffer in
        // the same order write produced it. Swapping two arguments of the same type would silently
        // mix up values instead of failing.
        return new Thread(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override // uniffi.jmail_model.FfiConverter
    public void write(Thread value, ByteBuffer buf) throws CharacterCodingException {
        // This write order is the wire format, and read must mirror it exactly.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getRootMessageId(), buf);
        FfiConverterString.INSTANCE.write(value.getNormSubject(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getParticipantsHash(), buf);
        FfiConverterLong.INSTANCE.write(value.getFirstAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getLastAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getMessageCount(), buf);
        FfiConverterLong.INSTANCE.write(value.getUnreadCount(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isMuted(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isPinned(), buf);
    }

    @Override // uniffi.jmail_model.FfiConverter
    public long allocationSize_I7RO_PI(Thread value) {
        // The size is the sum of each field converter's own size for that value, in the same field
        // order. A field added to read and write must also be added here, or the buffer will be
        // sized wrong.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getAccountId()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getRootMessageId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNormSubject()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getParticipantsHash()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getFirstAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getLastAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getMessageCount()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getUnreadCount()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.isMuted()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.isPinned());
    }
}
