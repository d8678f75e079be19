/*
 * Stands in for UniFFI 0.28's FfiConverterSequenceLong of the jmail_api bindings, which the tree
 * lacks: a list as a 4-byte element count followed by each i64.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterSequenceLong implements FfiConverterRustBuffer<List<Long>> {
    public static final FfiConverterSequenceLong INSTANCE = new FfiConverterSequenceLong();

    private FfiConverterSequenceLong() {
    }

    @Override
    public List<Long> read(ByteBuffer buf) {
        int len = buf.getInt();
        List<Long> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterLong.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<Long> value) {
        long size = 4L;
        for (Long item : value) {
            size += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(item);
        }
        return size;
    }

    @Override
    public void write(List<Long> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Long item : value) {
            FfiConverterLong.INSTANCE.write(item, buf);
        }
    }
}
