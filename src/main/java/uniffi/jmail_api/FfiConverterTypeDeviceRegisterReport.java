/*
 * Encodes a DeviceRegisterReport by nesting a full DeviceRecord encoding first, then an active
 * count, an optional revoked device id and a revokedAny flag. Each of write, read and
 * allocationSize handles the nested device through FfiConverterTypeDeviceRecord and then the three
 * report fields. Layout changes in the device converter therefore carry through to this one. The
 * lift and lower methods use the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeDeviceRegisterReport implements FfiConverterRustBuffer<DeviceRegisterReport> {
	public static final int $stable = 0;

	public static final FfiConverterTypeDeviceRegisterReport INSTANCE = new FfiConverterTypeDeviceRegisterReport();

	private FfiConverterTypeDeviceRegisterReport() {
	}

	@Override
	public long allocationSize_I7RO_PI(DeviceRegisterReport value) {
		// The device's size is its own full sum of seven fields, so a report costs that amount
		// plus the sizes of the count, the optional id and the flag.
		return FfiConverterTypeDeviceRecord.INSTANCE.allocationSize_I7RO_PI(value.getDevice()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getActiveCount()) +
				FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRevokedDeviceId()) +
				FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRevokedAny());
	}

	@Override
	public DeviceRegisterReport liftFromRustBuffer(RustBuffer.ByValue rbuf) {
		return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
	}

	@Override
	public DeviceRegisterReport read(ByteBuffer buf) {
		// The nested device is read first, consuming all of its bytes, so the buffer position is
		// right for the count that follows.
		return new DeviceRegisterReport(FfiConverterTypeDeviceRecord.INSTANCE.read(buf),
				FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf),
				FfiConverterBoolean.INSTANCE.read(buf));
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(DeviceRegisterReport value) {
		return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
	}

	@Override
	public void write(DeviceRegisterReport value, ByteBuffer buf) {
		FfiConverterTypeDeviceRecord.INSTANCE.write(value.getDevice(), buf);
		FfiConverterLong.INSTANCE.write(value.getActiveCount(), buf);
		// The revoked id uses the optional-string converter, so read at this position must use the
		// optional converter too.
		FfiConverterOptionalString.INSTANCE.write(value.getRevokedDeviceId(), buf);
		FfiConverterBoolean.INSTANCE.write(value.getRevokedAny(), buf);
	}

	@Override
	public DeviceRegisterReport lift(RustBuffer.ByValue value) {
		return FfiConverterRustBuffer.super.lift(value);
	}

	@Override
	public RustBuffer.ByValue lower(DeviceRegisterReport value) {
		return FfiConverterRustBuffer.super.lower(value);
	}
}
