/*
 * Stands in for UniFFI 0.28's FfiConverterOptionalULong of the jmail_api bindings, which the tree
 * lacks: an optional u64 (kotlin.ULong) as one tag byte (0 = null, 1 = present) followed by the
 * value.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import kotlin.ULong;

public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    @Override
    public ULong read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return (ULong) FfiConverterULong.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(ULong value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterULong.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public void write(ULong value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterULong.INSTANCE.write(value, buf);
        }
    }
}
