/*
 * Converts a list of AccountSummaryRecord values to and from RustBuffer bytes laid out as a 4-byte
 * element count followed by each record, in list order, encoded by
 * FfiConverterTypeAccountSummaryRecord. The converter holds no state, and the private constructor
 * leaves the shared INSTANCE as its only object. Untyped overloads cast and forward to the typed
 * ones. read, write and allocationSize_I7RO_PI must agree on that one layout.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeAccountSummaryRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeAccountSummaryRecord INSTANCE = new FfiConverterSequenceTypeAccountSummaryRecord();

    private FfiConverterSequenceTypeAccountSummaryRecord() {
    }

    /**
     * Asks the element converter for each record's size and sums the sizes as longs, so the total
     * must track exactly what write emits. For example, records of 20, 35 and 9 bytes give 64 + 4
     * = 68, and an empty list gives 4.
     */
    public long allocationSize_I7RO_PI(List<AccountSummaryRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<AccountSummaryRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeAccountSummaryRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<AccountSummaryRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<AccountSummaryRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Takes the signed count at the current position, then decodes that many records back to back,
     * advancing the position. A count of 0 gives an empty list, and a negative count makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    @Override
    public List<AccountSummaryRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeAccountSummaryRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Records go out in iteration order, each directly after the previous one, which is the order
     * read expects.
     */
    public void write(List<AccountSummaryRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            AccountSummaryRecord accountSummaryRecord = (AccountSummaryRecord) it.next();
            FfiConverterTypeAccountSummaryRecord.INSTANCE.write(accountSummaryRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<AccountSummaryRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<AccountSummaryRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    /**
     * Casts to List and forwards to the typed overload, so a non-list argument throws
     * ClassCastException.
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
