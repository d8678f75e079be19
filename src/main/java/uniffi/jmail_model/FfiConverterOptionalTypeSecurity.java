/*
 * Encodes a nullable Security as a tag byte: 0 for null, or 1 followed by the encoding from
 * FfiConverterTypeSecurity.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterOptionalTypeSecurity implements FfiConverterRustBuffer<Security> {
	public static final FfiConverterOptionalTypeSecurity INSTANCE = new FfiConverterOptionalTypeSecurity();

	private FfiConverterOptionalTypeSecurity() {
	}

	@Override
	public Security read(ByteBuffer buf) {
		buf.getClass();
		// Only a 0 tag means null; any other tag byte is read as present.
		if (buf.get() == (byte) 0) {
			return null;
		}
		return FfiConverterTypeSecurity.INSTANCE.read(buf);
	}

	@Override
	public void write(Security value, ByteBuffer buf) {
		buf.getClass();
		if (value == null) {
			buf.put((byte) 0);
		} else {
			buf.put((byte) 1);
			FfiConverterTypeSecurity.INSTANCE.write(value, buf);
		}
	}

	@Override
	public long allocationSize_I7RO_PI(Security value) {
		if (value == null) {
			return 1;
		} else {
			// Null costs 1 byte; otherwise it is 1 plus the size FfiConverterTypeSecurity reports.
			return 1 + FfiConverterTypeSecurity.INSTANCE.allocationSize_I7RO_PI(value);
		}
	}

}
