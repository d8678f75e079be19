/*
 * Converts LicenseVerifyResult values to and from the flat byte layout carried in a RustBuffer.
 * The layout is a valid flag, an optional LicensePayload, a message string and an expired flag.
 * allocationSize_I7RO_PI, write and read walk those fields in the same order. The payload is
 * handled by the optional payload converter, which nests a whole LicensePayload layout when one is
 * present. The RustBuffer-level methods reuse the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeLicenseVerifyResult implements FfiConverterRustBuffer<LicenseVerifyResult> {
    public static final int $stable = 0;

    public static final FfiConverterTypeLicenseVerifyResult INSTANCE = new FfiConverterTypeLicenseVerifyResult();

    private FfiConverterTypeLicenseVerifyResult() {
    }

    @Override
    public long allocationSize_I7RO_PI(LicenseVerifyResult value) {
        LicenseVerifyResult _obj = value;
        // The total includes the full nested payload size when a payload is present, so the result
        // grows with the payload's email and tier strings as well as with the message.
        return (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(_obj.getValid()) + FfiConverterOptionalTypeLicensePayload.INSTANCE.allocationSize_I7RO_PI(
                _obj.getPayload()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getMessage()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(_obj.getExpired()));
    }

    @Override
    public LicenseVerifyResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LicenseVerifyResult read(ByteBuffer buf) {
        // The reads follow write's order. The two booleans sit at opposite ends, with the payload
        // and message between them, so reading them out of order would shift every later field.
        return new LicenseVerifyResult(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeLicensePayload.INSTANCE.read(
                buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(LicenseVerifyResult value, ByteBuffer buf) {
        LicenseVerifyResult _obj = value;
        FfiConverterBoolean.INSTANCE.write(_obj.getValid(), buf);
        // Writing the payload through the optional converter lets a result carry no payload at
        // all; read then gets absent for it.
        FfiConverterOptionalTypeLicensePayload.INSTANCE.write(_obj.getPayload(), buf);
        FfiConverterString.INSTANCE.write(_obj.getMessage(), buf);
        FfiConverterBoolean.INSTANCE.write(_obj.getExpired(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LicenseVerifyResult value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LicenseVerifyResult lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(LicenseVerifyResult value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
