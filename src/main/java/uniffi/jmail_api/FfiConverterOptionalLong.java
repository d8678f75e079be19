/*
 * Stands in for UniFFI 0.28's FfiConverterOptionalLong of the jmail_api bindings, which the tree
 * lacks: an optional i64 as one tag byte (0 = null, 1 = present) followed by the value.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
    public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

    private FfiConverterOptionalLong() {
    }

    @Override
    public Long read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterLong.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterLong.INSTANCE.write(value, buf);
        }
    }
}
