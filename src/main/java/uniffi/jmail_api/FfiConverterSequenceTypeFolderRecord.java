/*
 * Turns lists of FolderRecord into RustBuffer bytes and back, using a 4-byte count followed by
 * each folder encoded in list order by FfiConverterTypeFolderRecord. The stateless INSTANCE is the
 * only object. Object overloads cast and delegate to the typed ones. Size, write and read must all
 * follow the same count-then-elements layout.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeFolderRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeFolderRecord INSTANCE = new FfiConverterSequenceTypeFolderRecord();

    private FfiConverterSequenceTypeFolderRecord() {
    }

    /**
     * Gathers each folder's encoded size from the element converter and sums them as longs. Six
     * folders of 10 bytes give 60 + 4 = 64, and an empty list gives 4.
     */
    public long allocationSize_I7RO_PI(List<FolderRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<FolderRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeFolderRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<FolderRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    /**
     * Delegates to the interface default and applies an unchecked cast to a typed list.
     */
    @Override
    public List<FolderRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Reads the count, then decodes that many folders consecutively, leaving the buffer after the
     * last one. A zero count returns an empty list, and a negative count throws
     * IllegalArgumentException.
     */
    @Override
    public List<FolderRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeFolderRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Writes folders in iteration order, each immediately following the last, matching read.
     */
    public void write(List<FolderRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            FolderRecord folderRecord = (FolderRecord) it.next();
            FfiConverterTypeFolderRecord.INSTANCE.write(folderRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<FolderRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<FolderRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    /**
     * Untyped write that casts to List, so a non-list argument throws ClassCastException.
     */
    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }
}
