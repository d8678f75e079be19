/*
 * Encodes a nullable String as a tag byte: 0 for null, or 1 followed by a 4-byte length and the
 * UTF-8 bytes.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

/**
 * @suppress
 */
public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
	public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

	private FfiConverterOptionalString() {
	}

	@Override
	public String read(ByteBuffer buf) {
		buf.getClass();
		if (buf.get() == (byte) 0) {
			return null;
		}
		return FfiConverterString.INSTANCE.read(buf);
	}

	@Override
	public void write(String value, ByteBuffer buf) throws CharacterCodingException {
		buf.getClass();
		if (value == null) {
			buf.put((byte) 0);
		} else {
			buf.put((byte) 1);
			FfiConverterString.INSTANCE.write(value, buf);
		}
	}

	@Override
	public long allocationSize_I7RO_PI(String value) {
		if (value == null) {
			return 1;
		} else {
			// An upper bound: for "ab" it is 1 + 4 + 2 × 3 = 11, though only 7 bytes are written.
			return 1 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value);
		}
	}

}
