/*
 * Bridges lists of ContactRecord through RustBuffer bytes, where a 4-byte element count precedes
 * the contacts, each encoded by FfiConverterTypeContactRecord in list order. The stateless
 * INSTANCE is shared by all callers. Object overloads cast and delegate to the typed versions.
 * Because read trusts the count, write and the size computation must follow the same layout.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeContactRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeContactRecord INSTANCE = new FfiConverterSequenceTypeContactRecord();

    private FfiConverterSequenceTypeContactRecord() {
    }

    /**
     * Gets each contact's byte size from the element converter and adds them as longs. Contacts of
     * 30 and 70 bytes need 104 bytes in all, and an empty list needs 4.
     */
    public long allocationSize_I7RO_PI(List<ContactRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<ContactRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeContactRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<ContactRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<ContactRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Reads how many contacts follow, then decodes them in order, with each decode moving the
     * buffer position forward. A zero count returns an empty list, and a negative count throws
     * when the ArrayList is sized.
     */
    @Override
    public List<ContactRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeContactRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Contacts are written back to back in iteration order, the order read decodes them.
     */
    public void write(List<ContactRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            ContactRecord contactRecord = (ContactRecord) it.next();
            FfiConverterTypeContactRecord.INSTANCE.write(contactRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ContactRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<ContactRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    /**
     * Untyped write: casts to List, so a non-list argument throws ClassCastException.
     */
    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }
}
