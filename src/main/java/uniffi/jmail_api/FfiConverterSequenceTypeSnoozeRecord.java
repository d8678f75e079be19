/*
 * Stands in for UniFFI 0.28's FfiConverterSequenceTypeSnoozeRecord of the jmail_api bindings,
 * which the tree lacks: a list as a 4-byte element count followed by each SnoozeRecord.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeSnoozeRecord implements FfiConverterRustBuffer<List<SnoozeRecord>> {
    public static final FfiConverterSequenceTypeSnoozeRecord INSTANCE = new FfiConverterSequenceTypeSnoozeRecord();

    private FfiConverterSequenceTypeSnoozeRecord() {
    }

    @Override
    public List<SnoozeRecord> read(ByteBuffer buf) {
        int len = buf.getInt();
        // Records are read one after another from the buffer's current position, so each must
        // consume exactly its own bytes for the next to line up.
        List<SnoozeRecord> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeSnoozeRecord.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<SnoozeRecord> value) {
        // This is the bound lowerIntoRustBuffer allocates: two records needing 20 bytes each give
        // 4 + 40 = 44.
        long size = 4L;
        for (SnoozeRecord item : value) {
            size += FfiConverterTypeSnoozeRecord.INSTANCE.allocationSize_I7RO_PI(item);
        }
        return size;
    }

    @Override
    public void write(List<SnoozeRecord> value, ByteBuffer buf) {
        // The count is value.size(), so read gets back exactly as many records as were written.
        buf.putInt(value.size());
        for (SnoozeRecord item : value) {
            FfiConverterTypeSnoozeRecord.INSTANCE.write(item, buf);
        }
    }
}
