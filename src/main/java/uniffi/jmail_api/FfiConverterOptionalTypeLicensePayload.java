/*
 * Stands in for UniFFI 0.28's FfiConverterOptionalTypeLicensePayload of the jmail_api bindings,
 * which the tree lacks: an optional LicensePayload record as one tag byte (0 = null, 1 = present)
 * followed by the value.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeLicensePayload implements FfiConverterRustBuffer<LicensePayload> {
    public static final FfiConverterOptionalTypeLicensePayload INSTANCE = new FfiConverterOptionalTypeLicensePayload();

    private FfiConverterOptionalTypeLicensePayload() {
    }

    @Override
    public LicensePayload read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeLicensePayload.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(LicensePayload value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeLicensePayload.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public void write(LicensePayload value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLicensePayload.INSTANCE.write(value, buf);
        }
    }
}
