/*
 * Translates lists of DeviceRecord to and from the RustBuffer layout of a 4-byte count plus each
 * device record, in order, through FfiConverterTypeDeviceRecord. A single stateless INSTANCE is
 * exposed. The typed methods carry the logic, and the Object overloads only cast and forward. All
 * three operations, sizing, writing and reading, depend on the same layout.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeDeviceRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeDeviceRecord INSTANCE = new FfiConverterSequenceTypeDeviceRecord();

    private FfiConverterSequenceTypeDeviceRecord() {
    }

    /**
     * Adds up the element converter's size for every device, then the prefix. Four devices of 25
     * bytes each need 104 bytes, and an empty list needs 4.
     */
    public long allocationSize_I7RO_PI(List<DeviceRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DeviceRecord> it = list.iterator();
        while (it.hasNext()) {
            ObjectDescriber.addLong(FfiConverterTypeDeviceRecord.INSTANCE.allocationSize_I7RO_PI(it.next()), arrayList);
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    /**
     * Casts the argument to RustBuffer.ByValue; any other type throws ClassCastException.
     */
    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<DeviceRecord> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<DeviceRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    /**
     * Decodes the count, then that many device records in sequence, advancing the buffer past
     * each. Zero gives an empty list, and a negative count throws IllegalArgumentException.
     */
    @Override
    public List<DeviceRecord> read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(FfiConverterTypeDeviceRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Each device is written right after the previous one, in list order, to match read.
     */
    public void write(List<DeviceRecord> list, ByteBuffer byteBuffer) {
        Iterator it = ObjectDescriber.putSizeAndIterate(list, byteBuffer);
        while (it.hasNext()) {
            DeviceRecord deviceRecord = (DeviceRecord) it.next();
            FfiConverterTypeDeviceRecord.INSTANCE.write(deviceRecord, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<DeviceRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    public RustBuffer.ByValue lower(List<DeviceRecord> list) {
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
