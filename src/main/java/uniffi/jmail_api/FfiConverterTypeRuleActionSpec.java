/*
 * Converts RuleActionSpec to and from the byte buffer as a required kind string followed by an
 * optional param string. Reading, sizing and writing all keep that two-field order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRuleActionSpec implements FfiConverterRustBuffer<RuleActionSpec> {
    public static final int $stable = 0;
    public static final FfiConverterTypeRuleActionSpec INSTANCE = new FfiConverterTypeRuleActionSpec();

    private FfiConverterTypeRuleActionSpec() {
    }

    @Override
    public RuleActionSpec read(ByteBuffer buf) {
        // Kind is read before param because write emits it first. Reversing only one side would
        // misalign the buffer.
        return new RuleActionSpec(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(RuleActionSpec value) {
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKind()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getParam())
        );
    }

    @Override
    public void write(RuleActionSpec value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getParam(), buf);
    }
}
