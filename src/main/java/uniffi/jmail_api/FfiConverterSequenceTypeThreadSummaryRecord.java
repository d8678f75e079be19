/*
 * Moves a list of ThreadSummaryRecord across a byte buffer. write puts the list size as a 4-byte
 * int and then each record via FfiConverterTypeThreadSummaryRecord. read takes the count and
 * rebuilds an ArrayList of that many records in the same order. allocationSize_I7RO_PI adds the
 * per-record sizes to the prefix so it matches what write produces. The other overrides defer to
 * the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeThreadSummaryRecord implements FfiConverterRustBuffer<List<ThreadSummaryRecord>> {
    public static final FfiConverterSequenceTypeThreadSummaryRecord INSTANCE = new FfiConverterSequenceTypeThreadSummaryRecord();
    public static final int $stable = 0;

    private FfiConverterSequenceTypeThreadSummaryRecord() {}

    @Override
    public long allocationSize_I7RO_PI(List<ThreadSummaryRecord> value) {
        Iterable items = (Iterable) value;
        long sumOfLong = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            ThreadSummaryRecord item = (ThreadSummaryRecord) element;
            sumOfLong += FfiConverterTypeThreadSummaryRecord.INSTANCE.allocationSize_I7RO_PI(item);
        }
        // 4 bytes for the element count prefix
        return sumOfLong + ((long) 4);
    }

    @Override
    public RustBuffer.ByValue lower(List<ThreadSummaryRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(List<ThreadSummaryRecord> value, ByteBuffer buf) {
        // The prefix comes first so read can learn how many records follow. Writing the records in
        // iteration order is what lets read rebuild the list in the same order.
        buf.putInt(value.size());
        for (ThreadSummaryRecord item : value) {
            FfiConverterTypeThreadSummaryRecord.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<ThreadSummaryRecord> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ThreadSummaryRecord> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A negative count makes ArrayList throw IllegalArgumentException. A count of zero yields
        // an empty list with no further bytes consumed.
        List seq = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            seq.add(FfiConverterTypeThreadSummaryRecord.INSTANCE.read(buf));
        }
        return seq;
    }

    @Override
    public List<ThreadSummaryRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ThreadSummaryRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
