/*
 * Stands in for UniFFI 0.28's FfiConverterOptionalTypeSpecialUse of the jmail_api bindings, which
 * the tree lacks: an optional SpecialUse as one tag byte (0 = null, 1 = present) followed by the
 * value.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterTypeSpecialUse;
import uniffi.jmail_model.SpecialUse;

public final class FfiConverterOptionalTypeSpecialUse implements FfiConverterRustBuffer<SpecialUse> {
    public static final FfiConverterOptionalTypeSpecialUse INSTANCE = new FfiConverterOptionalTypeSpecialUse();

    private FfiConverterOptionalTypeSpecialUse() {
    }

    @Override
    public SpecialUse read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSpecialUse.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(SpecialUse value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSpecialUse.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public void write(SpecialUse value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeSpecialUse.INSTANCE.write(value, buf);
        }
    }
}
