/*
 * Encodes and decodes a ContactRecord as a flat byte sequence of eight fields: two longs, a
 * string, an optional string, a boolean, another optional string and two more longs. write, read
 * and allocationSize walk that same field list in the same order, and the three must stay in step
 * for a buffer to round-trip. The lifting and lowering entry points defer to the
 * FfiConverterRustBuffer defaults. The single INSTANCE keeps no state, so one copy serves every
 * caller.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeContactRecord implements FfiConverterRustBuffer<ContactRecord> {
	public static final int $stable = 0;

	public static final FfiConverterTypeContactRecord INSTANCE = new FfiConverterTypeContactRecord();

	private FfiConverterTypeContactRecord() {
	}

	@Override
	public long allocationSize_I7RO_PI(ContactRecord value) {
		// Each term matches one write call below, in the same order, so adding a field means
		// changing all three methods together.
		return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
				FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDisplayName()) +
				FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasPgpKey()) +
				FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPgpFingerprint()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUpdatedAt());
	}

	@Override
	public ContactRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
		return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
	}

	@Override
	public ContactRecord read(ByteBuffer buf) {
		// The reads run in argument order (id, accountId, email, displayName, hasPgpKey,
		// pgpFingerprint, createdAt, updatedAt), so the constructor's parameter order fixes the
		// wire layout and must match write.
		return new ContactRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf),
				FfiConverterString.INSTANCE.read(buf),
				FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf),
				FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf),
				FfiConverterLong.INSTANCE.read(buf));
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(ContactRecord value) {
		return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
	}

	@Override
	public void write(ContactRecord value, ByteBuffer buf) {
		FfiConverterLong.INSTANCE.write(value.getId(), buf);
		FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
		FfiConverterString.INSTANCE.write(value.getEmail(), buf);
		// displayName and pgpFingerprint go through the optional-string converter, not the plain
		// one used for email. Their encoded form can differ, so read must use the same optional
		// converter at the same position.
		FfiConverterOptionalString.INSTANCE.write(value.getDisplayName(), buf);
		FfiConverterBoolean.INSTANCE.write(value.getHasPgpKey(), buf);
		FfiConverterOptionalString.INSTANCE.write(value.getPgpFingerprint(), buf);
		FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
		FfiConverterLong.INSTANCE.write(value.getUpdatedAt(), buf);
	}

	@Override
	public ContactRecord lift(RustBuffer.ByValue value) {
		return FfiConverterRustBuffer.super.lift(value);
	}

	@Override
	public RustBuffer.ByValue lower(ContactRecord value) {
		return FfiConverterRustBuffer.super.lower(value);
	}
}
