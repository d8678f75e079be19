package uniffi.jmail_model;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterLong implements FfiConverter<Long, Long> {
	public static final FfiConverterLong INSTANCE = new FfiConverterLong();

	private FfiConverterLong() {
	}

	@Override
	public Long lift(Long value) {
		return value;
	}

	@Override
	public Long read(ByteBuffer buf) {
		buf.getClass();
		// Eight bytes in the buffer's byte order; lift and lower pass the value through unchanged.
		return buf.getLong();
	}

	@Override
	public Long lower(Long value) {
		return value;
	}

	@Override
	public void write(Long value, ByteBuffer buf) {
		buf.getClass();
		buf.putLong(value);
	}

	@Override
	public long allocationSize_I7RO_PI(Long value) {
		return 8;
	}

	/**
	 * The primitive overload that the jmail_api converters call (Kotlin's allocationSize for a
	 * long, named as Java sees it).
	 */
	public long allocationSize_I7RO_PI_2(long value) {
		return 8;
	}

}
