/*
 * Serializes a List of RuleRecord as an int element count followed by each record written through
 * FfiConverterTypeRuleRecord. read reverses this by reading the count and then that many records
 * from the same buffer position onward. allocationSize_I7RO_PI reports the byte total for that
 * layout. The RustBuffer entry points use the FfiConverterRustBuffer default implementations on
 * the shared INSTANCE.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRuleRecord implements FfiConverterRustBuffer<List<RuleRecord>> {
    public static final FfiConverterSequenceTypeRuleRecord INSTANCE = new FfiConverterSequenceTypeRuleRecord();
    public static final int $stable = 0;

    private FfiConverterSequenceTypeRuleRecord() {}

    @Override
    public long allocationSize_I7RO_PI(List<RuleRecord> value) {
        Iterable items = (Iterable) value;
        long sumOfLong = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            RuleRecord item = (RuleRecord) element;
            sumOfLong += FfiConverterTypeRuleRecord.INSTANCE.allocationSize_I7RO_PI(item);
        }
        // 4 bytes for the element count prefix
        return sumOfLong + ((long) 4);
    }

    @Override
    public RustBuffer.ByValue lower(List<RuleRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(List<RuleRecord> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (RuleRecord item : value) {
            FfiConverterTypeRuleRecord.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<RuleRecord> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<RuleRecord> read(ByteBuffer buf) {
        // If fewer than 4 bytes remain in buf, getInt throws BufferUnderflowException.
        int len = buf.getInt();
        List seq = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            seq.add(FfiConverterTypeRuleRecord.INSTANCE.read(buf));
        }
        return seq;
    }

    @Override
    public List<RuleRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RuleRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
