/*
 * Encodes a nullable Long as a tag byte: 0 for null, or 1 followed by the 8-byte long.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
	public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

	private FfiConverterOptionalLong() {
	}

	@Override
	public Long read(ByteBuffer buf) {
		buf.getClass();
		// Only a 0 tag means null; any other tag byte is read as present.
		if (buf.get() == (byte) 0) {
			return null;
		}
		return FfiConverterLong.INSTANCE.read(buf);
	}

	@Override
	public void write(Long value, ByteBuffer buf) {
		buf.getClass();
		if (value == null) {
			buf.put((byte) 0);
		} else {
			buf.put((byte) 1);
			FfiConverterLong.INSTANCE.write(value, buf);
		}
	}

	/**
	 * Null costs 1 byte; a value costs 1 + 8 = 9 bytes.
	 */
	@Override
	public long allocationSize_I7RO_PI(Long value) {
		if (value == null) {
			return 1;
		} else {
			return 1 + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value);
		}
	}

}
