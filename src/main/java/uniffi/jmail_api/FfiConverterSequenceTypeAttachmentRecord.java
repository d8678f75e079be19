/*
 * Serializes lists of AttachmentRecord into RustBuffer bytes and back: a 4-byte count comes first,
 * then each attachment in order through FfiConverterTypeAttachmentRecord. One stateless INSTANCE
 * serves all callers. Object overloads cast and forward to the typed methods, and lift and lower
 * rely on the FfiConverterRustBuffer defaults. The size, read and write paths share one layout, so
 * changing one means changing all three.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeAttachmentRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeAttachmentRecord INSTANCE = new FfiConverterSequenceTypeAttachmentRecord();

    private FfiConverterSequenceTypeAttachmentRecord() {
    }

    /**
     * Each attachment's encoded size comes from the element converter, and the sizes are summed in
     * long arithmetic. Two attachments of 100 and 250 bytes need 354 bytes, and no attachments
     * need only the 4-byte count.
     */
    public long allocationSize_I7RO_PI(List<AttachmentRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<AttachmentRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeAttachmentRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    /**
     * Bridge for untyped callers: the cast to RustBuffer.ByValue throws ClassCastException on any
     * other type.
     */
    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<AttachmentRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<AttachmentRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Decodes a count, then exactly that many attachments in sequence, leaving the buffer
     * positioned after the last one. Zero gives an empty list, and a negative count throws from
     * the ArrayList constructor.
     */
    @Override
    public List<AttachmentRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeAttachmentRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Writes the attachments one after another in list order, matching the sequence read consumes.
     */
    public void write(List<AttachmentRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            AttachmentRecord attachmentRecord = (AttachmentRecord) it.next();
            FfiConverterTypeAttachmentRecord.INSTANCE.write(attachmentRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<AttachmentRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<AttachmentRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }
}
