/*
 * Converts a DeviceInfo to and from its RustBuffer byte form as seven fields: id, account id,
 * device id, device name, active flag, first-seen and last-seen. The size computation, write and
 * read each follow this one sequence, and lift and lower forward to FfiConverterRustBuffer's
 * defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeDeviceInfo implements FfiConverterRustBuffer<DeviceInfo> {
    public static final int $stable = 0;

    public static final FfiConverterTypeDeviceInfo INSTANCE = new FfiConverterTypeDeviceInfo();

    private FfiConverterTypeDeviceInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceInfo value) {
        // None of the seven fields goes through an optional converter. The strings' sizes depend
        // on their content, while the longs and the boolean are sized through
        // allocationSize_I7RO_PI_2.
        long sum = 0L;
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceName());
        sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isActive());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFirstSeen());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getLastSeen());
        return sum;
    }

    @Override
    public DeviceInfo liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public DeviceInfo read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so buf is consumed as id, account id, device id,
        // device name, active, first-seen and last-seen. The pair of strings and each pair of
        // longs can be swapped without a type error, so this list must be kept in step with write.
        return new DeviceInfo(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(DeviceInfo value, ByteBuffer buf) throws CharacterCodingException {
        // Must use the same sequence as read and allocationSize_I7RO_PI, with the active flag
        // between the names and the timestamps.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
        FfiConverterString.INSTANCE.write(value.getDeviceName(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isActive(), buf);
        FfiConverterLong.INSTANCE.write(value.getFirstSeen(), buf);
        FfiConverterLong.INSTANCE.write(value.getLastSeen(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceInfo value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public DeviceInfo lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(DeviceInfo value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
