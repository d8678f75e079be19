/*
 * Converts a list of RuleActionSpec to and from a byte buffer as a 4-byte element count followed
 * by each element encoded by FfiConverterTypeRuleActionSpec, in list order. The private
 * constructor leaves INSTANCE as the only object. allocationSize_I7RO_PI totals the bytes that
 * write emits, and read consumes them back in the same order. The RustBuffer lift and lower
 * methods delegate to the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRuleActionSpec implements FfiConverterRustBuffer<List<RuleActionSpec>> {
    public static final FfiConverterSequenceTypeRuleActionSpec INSTANCE = new FfiConverterSequenceTypeRuleActionSpec();
    public static final int $stable = 0;

    private FfiConverterSequenceTypeRuleActionSpec() {}

    @Override
    public long allocationSize_I7RO_PI(List<RuleActionSpec> value) {
        Iterable items = (Iterable) value;
        long sumOfLong = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            RuleActionSpec item = (RuleActionSpec) element;
            sumOfLong += FfiConverterTypeRuleActionSpec.INSTANCE.allocationSize_I7RO_PI(item);
        }
        // 4 bytes for the element count prefix
        return sumOfLong + ((long) 4);
    }

    @Override
    public RustBuffer.ByValue lower(List<RuleActionSpec> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(List<RuleActionSpec> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (RuleActionSpec item : value) {
            FfiConverterTypeRuleActionSpec.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<RuleActionSpec> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<RuleActionSpec> read(ByteBuffer buf) {
        // The count read here becomes the ArrayList capacity, so a negative value makes that
        // constructor throw IllegalArgumentException before any element is read.
        int len = buf.getInt();
        List seq = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            seq.add(FfiConverterTypeRuleActionSpec.INSTANCE.read(buf));
        }
        return seq;
    }

    @Override
    public List<RuleActionSpec> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RuleActionSpec> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
