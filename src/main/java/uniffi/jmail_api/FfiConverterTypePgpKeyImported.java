/*
 * Converts PgpKeyImported between its object form and the shared byte layout: email, fingerprint
 * and source as strings, then the replaced flag as a boolean. The string converter comes from this
 * package, while the boolean and long converters are imported from uniffi.jmail_model. Both must
 * produce the layout the other side of the boundary expects.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypePgpKeyImported implements FfiConverterRustBuffer<PgpKeyImported> {
    public static final int $stable = 0;
    public static final FfiConverterTypePgpKeyImported INSTANCE = new FfiConverterTypePgpKeyImported();

    private FfiConverterTypePgpKeyImported() {
    }

    @Override
    public PgpKeyImported read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the buffer is consumed in field order, with
        // the boolean last.
        return new PgpKeyImported(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PgpKeyImported value) {
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSource()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getReplaced())
        );
    }

    @Override
    public void write(PgpKeyImported value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
        FfiConverterString.INSTANCE.write(value.getSource(), buf);
        // The flag is written last, which matches its position in read and in the size sum.
        FfiConverterBoolean.INSTANCE.write(value.getReplaced(), buf);
    }
}
