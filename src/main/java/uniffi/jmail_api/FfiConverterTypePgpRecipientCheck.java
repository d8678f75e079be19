/*
 * Carries a PgpRecipientCheck across the boundary as a boolean allCovered flag followed by two
 * string lists, covered and missing. Each list is encoded by the sequence converter, so an empty
 * list still takes up the space of its encoding and is not skipped.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypePgpRecipientCheck implements FfiConverterRustBuffer<PgpRecipientCheck> {
    public static final int $stable = 0;
    public static final FfiConverterTypePgpRecipientCheck INSTANCE = new FfiConverterTypePgpRecipientCheck();

    private FfiConverterTypePgpRecipientCheck() {
    }

    @Override
    public PgpRecipientCheck read(ByteBuffer buf) {
        return new PgpRecipientCheck(
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PgpRecipientCheck value) {
        // The flag's size uses the _2 variant of the size method, as the other primitive
        // converters in these files do, while both lists use the plain variant.
        return (
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllCovered()) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getCovered()) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getMissing())
        );
    }

    @Override
    public void write(PgpRecipientCheck value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getAllCovered(), buf);
        // Covered comes before missing. Both lists have the same type, so exchanging them would
        // not fail but would swap their meaning when read.
        FfiConverterSequenceString.INSTANCE.write(value.getCovered(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getMissing(), buf);
    }
}
