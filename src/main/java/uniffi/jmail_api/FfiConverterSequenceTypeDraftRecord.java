/*
 * Carries lists of DraftRecord across the RustBuffer boundary as a 4-byte count followed by each
 * draft, in order, encoded by FfiConverterTypeDraftRecord. Only the stateless INSTANCE exists.
 * Object-typed overrides cast and forward to the typed methods. Sizing, writing and reading share
 * a single layout that must stay consistent.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeDraftRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeDraftRecord INSTANCE = new FfiConverterSequenceTypeDraftRecord();

    private FfiConverterSequenceTypeDraftRecord() {
    }

    /**
     * Sums the element converter's size for each draft, then adds the prefix. Drafts of 200 and
     * 150 bytes total 354, and an empty list totals 4.
     */
    public long allocationSize_I7RO_PI(List<DraftRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DraftRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeDraftRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<DraftRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<DraftRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Reads the count, then that many drafts in order; each read moves the buffer forward. Zero
     * yields an empty list, and a negative count throws from the ArrayList constructor.
     */
    @Override
    public List<DraftRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeDraftRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Drafts are appended in list order, the same order read restores.
     */
    public void write(List<DraftRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            DraftRecord draftRecord = (DraftRecord) it.next();
            FfiConverterTypeDraftRecord.INSTANCE.write(draftRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<DraftRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<DraftRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    /**
     * Casts to List and forwards, so a wrong argument type throws ClassCastException.
     */
    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }
}
