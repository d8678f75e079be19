/*
 * Stands in for UniFFI 0.28's FfiConverterSequenceTypeScheduledRecord of the jmail_api bindings,
 * which the tree lacks: a list as a 4-byte element count followed by each ScheduledRecord.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeScheduledRecord implements FfiConverterRustBuffer<List<ScheduledRecord>> {
    public static final FfiConverterSequenceTypeScheduledRecord INSTANCE = new FfiConverterSequenceTypeScheduledRecord();

    private FfiConverterSequenceTypeScheduledRecord() {
    }

    @Override
    public List<ScheduledRecord> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The count sizes the list up front; a negative count makes the ArrayList constructor
        // throw before any record is read.
        List<ScheduledRecord> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeScheduledRecord.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<ScheduledRecord> value) {
        // Four bytes for the count plus each record's own size, so an empty list needs exactly 4;
        // lowerIntoRustBuffer allocates this many bytes before write runs.
        long size = 4L;
        for (ScheduledRecord item : value) {
            size += FfiConverterTypeScheduledRecord.INSTANCE.allocationSize_I7RO_PI(item);
        }
        return size;
    }

    @Override
    public void write(List<ScheduledRecord> value, ByteBuffer buf) {
        // Records go out in list order, the same order read takes them back.
        buf.putInt(value.size());
        for (ScheduledRecord item : value) {
            FfiConverterTypeScheduledRecord.INSTANCE.write(item, buf);
        }
    }
}
