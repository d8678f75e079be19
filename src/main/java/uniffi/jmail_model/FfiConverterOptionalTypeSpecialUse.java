/*
 * Encodes a nullable SpecialUse as a tag byte: 0 for null, or 1 followed by the encoding from
 * FfiConverterTypeSpecialUse.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterOptionalTypeSpecialUse implements FfiConverterRustBuffer<SpecialUse> {
	public static final FfiConverterOptionalTypeSpecialUse INSTANCE = new FfiConverterOptionalTypeSpecialUse();

	private FfiConverterOptionalTypeSpecialUse() {
	}

	@Override
	public SpecialUse read(ByteBuffer buf) {
		buf.getClass();
		// Only a 0 tag means null; any other tag byte is read as present.
		if (buf.get() == (byte) 0) {
			return null;
		}
		return FfiConverterTypeSpecialUse.INSTANCE.read(buf);
	}

	@Override
	public void write(SpecialUse value, ByteBuffer buf) {
		buf.getClass();
		if (value == null) {
			buf.put((byte) 0);
		} else {
			buf.put((byte) 1);
			FfiConverterTypeSpecialUse.INSTANCE.write(value, buf);
		}
	}

	@Override
	public long allocationSize_I7RO_PI(SpecialUse value) {
		if (value == null) {
			return 1;
		} else {
			// Null costs 1 byte; otherwise it is 1 plus the size FfiConverterTypeSpecialUse
			// reports.
			return 1 + FfiConverterTypeSpecialUse.INSTANCE.allocationSize_I7RO_PI(value);
		}
	}

}
