/*
 * Stands in for UniFFI 0.28's FfiConverterOptionalTypeSanitizedBody of the jmail_api bindings,
 * which the tree lacks: an optional SanitizedBody record as one tag byte (0 = null, 1 = present)
 * followed by the value.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSanitizedBody implements FfiConverterRustBuffer<SanitizedBody> {
    public static final FfiConverterOptionalTypeSanitizedBody INSTANCE = new FfiConverterOptionalTypeSanitizedBody();

    private FfiConverterOptionalTypeSanitizedBody() {
    }

    @Override
    public SanitizedBody read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSanitizedBody.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(SanitizedBody value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSanitizedBody.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public void write(SanitizedBody value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeSanitizedBody.INSTANCE.write(value, buf);
        }
    }
}
