package uniffi.jmail_model;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
	public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

	private FfiConverterBoolean() {
	}

	@Override
	public Boolean lift(Byte value) {
		// Any nonzero byte reads as true, while lower only ever writes 0 or 1.
		return (value != 0);
	}

	@Override
	public Boolean read(ByteBuffer buf) {
		buf.getClass();
		return lift(buf.get());
	}

	@Override
	public Byte lower(Boolean value) {
		return (value ? (byte) 1 : (byte) 0);
	}

	@Override
	public void write(Boolean value, ByteBuffer buf) {
		buf.getClass();
		buf.put(lower(value));
	}

	@Override
	public long allocationSize_I7RO_PI(Boolean value) {
		// A boolean always takes exactly one byte.
		return 1;
	}

	/**
	 * The primitive overload that the jmail_api converters call (Kotlin's allocationSize for a
	 * boolean, named as Java sees it).
	 */
	public long allocationSize_I7RO_PI_2(boolean value) {
		return 1;
	}

}
