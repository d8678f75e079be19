/*
 * Serializes a DeviceRecord into a buffer and back, field by field, in one fixed order: id,
 * accountId, deviceId, deviceName, the active flag, firstSeen and lastSeen. allocationSize
 * predicts the byte count from the same fields, write appends them, and read pulls them back
 * through the constructor in matching order. The remaining overrides delegate to the
 * FfiConverterRustBuffer defaults. FfiConverterTypeDeviceRegisterReport reuses this converter for
 * its nested device.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeDeviceRecord implements FfiConverterRustBuffer<DeviceRecord> {
	public static final int $stable = 0;

	public static final FfiConverterTypeDeviceRecord INSTANCE = new FfiConverterTypeDeviceRecord();

	private FfiConverterTypeDeviceRecord() {
	}

	@Override
	public long allocationSize_I7RO_PI(DeviceRecord value) {
		// The sum counts the fields write emits, so it gives the exact size of one device; the
		// register-report converter adds this figure to its own fields.
		return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceName()) +
				FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isActive()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFirstSeen()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getLastSeen());
	}

	@Override
	public DeviceRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
		return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
	}

	@Override
	public DeviceRecord read(ByteBuffer buf) {
		// Arguments are evaluated left to right, so the two longs, then the two strings, then the
		// flag and the two timestamps are consumed in the same order write produced them.
		return new DeviceRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf),
				FfiConverterString.INSTANCE.read(buf),
				FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf),
				FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf));
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(DeviceRecord value) {
		return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
	}

	@Override
	public void write(DeviceRecord value, ByteBuffer buf) {
		FfiConverterLong.INSTANCE.write(value.getId(), buf);
		FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
		FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
		FfiConverterString.INSTANCE.write(value.getDeviceName(), buf);
		// The flag sits between the strings and the timestamps, and moving it on one side only
		// would shift firstSeen and lastSeen.
		FfiConverterBoolean.INSTANCE.write(value.isActive(), buf);
		FfiConverterLong.INSTANCE.write(value.getFirstSeen(), buf);
		FfiConverterLong.INSTANCE.write(value.getLastSeen(), buf);
	}

	@Override
	public DeviceRecord lift(RustBuffer.ByValue value) {
		return FfiConverterRustBuffer.super.lift(value);
	}

	@Override
	public RustBuffer.ByValue lower(DeviceRecord value) {
		return FfiConverterRustBuffer.super.lower(value);
	}
}
