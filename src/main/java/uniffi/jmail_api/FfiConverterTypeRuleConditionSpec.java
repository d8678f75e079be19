/*
 * Converts RuleConditionSpec as the field and op strings followed by an optional value string.
 * Every method visits the three fields in this order, so encoding and decoding stay symmetric.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRuleConditionSpec implements FfiConverterRustBuffer<RuleConditionSpec> {
    public static final int $stable = 0;
    public static final FfiConverterTypeRuleConditionSpec INSTANCE = new FfiConverterTypeRuleConditionSpec();

    private FfiConverterTypeRuleConditionSpec() {
    }

    @Override
    public RuleConditionSpec read(ByteBuffer buf) {
        // Field and op are both plain strings, so in the bytes only their position tells them
        // apart.
        return new RuleConditionSpec(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(RuleConditionSpec value) {
        // The result must equal what write puts into the buffer for this value, because the caller
        // allocates from it before writing.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getField()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOp()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getValue())
        );
    }

    @Override
    public void write(RuleConditionSpec value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getField(), buf);
        FfiConverterString.INSTANCE.write(value.getOp(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getValue(), buf);
    }
}
