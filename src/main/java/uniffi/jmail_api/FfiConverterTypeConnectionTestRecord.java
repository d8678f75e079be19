/*
 * Converts a ConnectionTestRecord to and from a byte buffer through one shared, stateless
 * instance. write emits two booleans and then two strings in a fixed order, and read consumes them
 * in the same order to rebuild the record. allocationSize adds up the sizes of those same four
 * fields, so a buffer can be sized before writing. The lift and lower methods pass straight to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeConnectionTestRecord implements FfiConverterRustBuffer<ConnectionTestRecord> {
	public static final int $stable = 0;

	/**
	 * Callers share this one instance, because the private constructor blocks any other and the
	 * class holds no state.
	 */
	public static final FfiConverterTypeConnectionTestRecord INSTANCE = new FfiConverterTypeConnectionTestRecord();

	private FfiConverterTypeConnectionTestRecord() {
	}

	@Override
	public long allocationSize_I7RO_PI(ConnectionTestRecord value) {
		// The result must cover exactly the fields write emits, for example two boolean sizes plus
		// 10 and 20 if the two detail strings need that many bytes.
		return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getImapOk()) +
				FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSmtpOk()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getImapDetail()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSmtpDetail());
	}

	@Override
	public ConnectionTestRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
		return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
	}

	@Override
	public ConnectionTestRecord read(ByteBuffer buf) {
		// Java evaluates constructor arguments left to right, so the buffer is read as imapOk,
		// smtpOk, imapDetail, smtpDetail, which mirrors write; swapping either side alone garbles
		// every field after the swap.
		return new ConnectionTestRecord(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf),
				FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(ConnectionTestRecord value) {
		return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
	}

	@Override
	public void write(ConnectionTestRecord value, ByteBuffer buf) {
		FfiConverterBoolean.INSTANCE.write(value.getImapOk(), buf);
		FfiConverterBoolean.INSTANCE.write(value.getSmtpOk(), buf);
		FfiConverterString.INSTANCE.write(value.getImapDetail(), buf);
		FfiConverterString.INSTANCE.write(value.getSmtpDetail(), buf);
	}

	@Override
	public ConnectionTestRecord lift(RustBuffer.ByValue value) {
		return FfiConverterRustBuffer.super.lift(value);
	}

	@Override
	public RustBuffer.ByValue lower(ConnectionTestRecord value) {
		return FfiConverterRustBuffer.super.lower(value);
	}
}
