/*
 * Encodes a list of RuleConditionSpec into a byte buffer and decodes it back, using
 * FfiConverterTypeRuleConditionSpec for every element. The layout is a 4-byte int count, then the
 * elements back to back in list order. allocationSize_I7RO_PI counts exactly those bytes. Both
 * directions go through the single INSTANCE, and the RustBuffer-level lift and lower calls fall
 * through to the interface defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRuleConditionSpec implements FfiConverterRustBuffer<List<RuleConditionSpec>> {
    public static final FfiConverterSequenceTypeRuleConditionSpec INSTANCE = new FfiConverterSequenceTypeRuleConditionSpec();
    public static final int $stable = 0;

    private FfiConverterSequenceTypeRuleConditionSpec() {}

    @Override
    public long allocationSize_I7RO_PI(List<RuleConditionSpec> value) {
        Iterable items = (Iterable) value;
        long sumOfLong = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            RuleConditionSpec item = (RuleConditionSpec) element;
            sumOfLong += FfiConverterTypeRuleConditionSpec.INSTANCE.allocationSize_I7RO_PI(item);
        }
        // 4 bytes for the element count prefix
        return sumOfLong + ((long) 4);
    }

    @Override
    public RustBuffer.ByValue lower(List<RuleConditionSpec> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(List<RuleConditionSpec> value, ByteBuffer buf) {
        // The size written here is the count that read takes first. Elements follow with no
        // separator, so the element converter alone decides where each one ends.
        buf.putInt(value.size());
        for (RuleConditionSpec item : value) {
            FfiConverterTypeRuleConditionSpec.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<RuleConditionSpec> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<RuleConditionSpec> read(ByteBuffer buf) {
        int len = buf.getInt();
        List seq = new ArrayList(len);
        // Each read call advances buf past one element, so elements come back in the order they
        // were written.
        for (int i = 0; i < len; i++) {
            seq.add(FfiConverterTypeRuleConditionSpec.INSTANCE.read(buf));
        }
        return seq;
    }

    @Override
    public List<RuleConditionSpec> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RuleConditionSpec> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
