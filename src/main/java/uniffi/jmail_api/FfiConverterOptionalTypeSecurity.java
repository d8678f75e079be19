/*
 * Stands in for UniFFI 0.28's FfiConverterOptionalTypeSecurity of the jmail_api bindings, which
 * the tree lacks: an optional Security as one tag byte (0 = null, 1 = present) followed by the
 * value.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterTypeSecurity;
import uniffi.jmail_model.Security;

public final class FfiConverterOptionalTypeSecurity implements FfiConverterRustBuffer<Security> {
    public static final FfiConverterOptionalTypeSecurity INSTANCE = new FfiConverterOptionalTypeSecurity();

    private FfiConverterOptionalTypeSecurity() {
    }

    @Override
    public Security read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSecurity.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Security value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSecurity.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public void write(Security value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeSecurity.INSTANCE.write(value, buf);
        }
    }
}
