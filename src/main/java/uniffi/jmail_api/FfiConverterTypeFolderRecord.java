/*
 * Maps a FolderRecord onto a ten-field byte layout and back. The layout is two longs, two strings,
 * an optional SpecialUse, two longs, a boolean, an optional long and a final boolean. write
 * appends the fields in that order, read rebuilds the record by consuming them in the same order,
 * and allocationSize sums the same ten sizes ahead of time. Three converters handle optional
 * fields here: specialUse, parentId and the two display strings' neighbours depend on them keeping
 * their place. The lift and lower overrides hand off to the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeFolderRecord implements FfiConverterRustBuffer<FolderRecord> {
	public static final int $stable = 0;

	public static final FfiConverterTypeFolderRecord INSTANCE = new FfiConverterTypeFolderRecord();

	private FfiConverterTypeFolderRecord() {
	}

	@Override
	public long allocationSize_I7RO_PI(FolderRecord value) {
		// Ten terms match the ten write calls; if a field is added or dropped in one method and
		// not the others, size, write and read drift apart.
		return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRemoteName()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDisplayName()) +
				FfiConverterOptionalTypeSpecialUse.INSTANCE.allocationSize_I7RO_PI(value.getSpecialUse()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUidvalidity()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getLastUid()) +
				FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isSynced()) +
				FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getParentId()) +
				FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isProtected());
	}

	@Override
	public FolderRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
		return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
	}

	@Override
	public FolderRecord read(ByteBuffer buf) {
		// Constructor arguments are evaluated left to right, so specialUse is read fifth, then
		// uidvalidity and lastUid, the synced flag, parentId and finally the protected flag, which
		// mirrors write.
		return new FolderRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf),
				FfiConverterString.INSTANCE.read(buf),
				FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalTypeSpecialUse.INSTANCE.read(buf),
				FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf),
				FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(FolderRecord value) {
		return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
	}

	@Override
	public void write(FolderRecord value, ByteBuffer buf) {
		FfiConverterLong.INSTANCE.write(value.getId(), buf);
		FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
		FfiConverterString.INSTANCE.write(value.getRemoteName(), buf);
		FfiConverterString.INSTANCE.write(value.getDisplayName(), buf);
		// specialUse uses an optional converter over the SpecialUse type, so its width depends on
		// that converter rather than being fixed like a long.
		FfiConverterOptionalTypeSpecialUse.INSTANCE.write(value.getSpecialUse(), buf);
		FfiConverterLong.INSTANCE.write(value.getUidvalidity(), buf);
		FfiConverterLong.INSTANCE.write(value.getLastUid(), buf);
		FfiConverterBoolean.INSTANCE.write(value.isSynced(), buf);
		// parentId goes through the optional-long converter, not FfiConverterLong, so read must
		// use the optional converter at this same ninth position.
		FfiConverterOptionalLong.INSTANCE.write(value.getParentId(), buf);
		FfiConverterBoolean.INSTANCE.write(value.isProtected(), buf);
	}

	@Override
	public FolderRecord lift(RustBuffer.ByValue value) {
		return FfiConverterRustBuffer.super.lift(value);
	}

	@Override
	public RustBuffer.ByValue lower(FolderRecord value) {
		return FfiConverterRustBuffer.super.lower(value);
	}
}
