/*
 * Encodes and decodes lists of ConflictRecord for the RustBuffer boundary: a 4-byte count is
 * followed by every conflict record, in order, via FfiConverterTypeConflictRecord. Only the
 * stateless INSTANCE exists. Methods taking Object cast to the concrete type and forward. Size
 * calculation, writing and reading must keep describing the same byte layout.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeConflictRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeConflictRecord INSTANCE = new FfiConverterSequenceTypeConflictRecord();

    private FfiConverterSequenceTypeConflictRecord() {
    }

    /**
     * Totals each record's size as reported by the element converter, then adds the count prefix.
     * One record of 48 bytes gives 52, and an empty list gives 4.
     */
    public long allocationSize_I7RO_PI(List<ConflictRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<ConflictRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeConflictRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    /**
     * Calls the interface default and narrows the result with an unchecked cast to a typed list.
     */
    @Override
    public List<ConflictRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<ConflictRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Consumes the count, then that many consecutive records, leaving the buffer just past them. A
     * count of zero returns an empty list, and a negative count throws IllegalArgumentException
     * from the ArrayList constructor.
     */
    @Override
    public List<ConflictRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeConflictRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Emits the conflict records in list order so that read rebuilds the same sequence.
     */
    public void write(List<ConflictRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            ConflictRecord conflictRecord = (ConflictRecord) it.next();
            FfiConverterTypeConflictRecord.INSTANCE.write(conflictRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ConflictRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<ConflictRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    /**
     * Casts to List and forwards, so passing anything else throws ClassCastException.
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
