/*
 * Moves lists of BackupItemCount across the RustBuffer boundary as a 4-byte count followed by each
 * item encoded in turn by FfiConverterTypeBackupItemCount. The class is a stateless singleton
 * reached through INSTANCE. Typed methods do the work, and the Object-typed overrides cast and
 * delegate to them. allocationSize_I7RO_PI, write and read all assume this same count-then-items
 * order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeBackupItemCount implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeBackupItemCount INSTANCE = new FfiConverterSequenceTypeBackupItemCount();

    private FfiConverterSequenceTypeBackupItemCount() {
    }

    /**
     * Sums the element converter's size for every item. For instance, five items of 12 bytes each
     * total 60 + 4 = 64, and an empty list totals 4. Long arithmetic keeps large sums from
     * wrapping.
     */
    public long allocationSize_I7RO_PI(List<BackupItemCount> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<BackupItemCount> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeBackupItemCount.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<BackupItemCount> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<BackupItemCount> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Reads the count first because it decides how many item decodes follow. Each decode advances
     * the buffer, so items come back in their written order. A negative count throws
     * IllegalArgumentException when the ArrayList is created.
     */
    @Override
    public List<BackupItemCount> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeBackupItemCount.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Appends each item, in order, right after the previous one, as read expects.
     */
    public void write(List<BackupItemCount> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            BackupItemCount backupItemCount = (BackupItemCount) it.next();
            FfiConverterTypeBackupItemCount.INSTANCE.write(backupItemCount, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<BackupItemCount> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<BackupItemCount> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    /**
     * Untyped entry that casts to List, so a wrong argument type throws ClassCastException.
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
