/*
 * Converts LicensePayload values to and from the flat byte layout carried in a RustBuffer. The
 * fields are email and tier strings, an issuedAt long and an optional expiresAt long, always in
 * that order. allocationSize_I7RO_PI, write and read each visit the fields in the same sequence
 * through primitive converters. The RustBuffer-level methods reuse the FfiConverterRustBuffer
 * defaults. The same converter is used for the payload nested inside the license verify result.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeLicensePayload implements FfiConverterRustBuffer<LicensePayload> {
    public static final int $stable = 0;

    public static final FfiConverterTypeLicensePayload INSTANCE = new FfiConverterTypeLicensePayload();

    private FfiConverterTypeLicensePayload() {
    }

    @Override
    public long allocationSize_I7RO_PI(LicensePayload value) {
        LicensePayload _obj = value;
        // The size is the sum of the field sizes. expiresAt goes through the optional converter,
        // so its size depends on whether a value is present.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_obj.getEmail()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getTier()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(
                _obj.getIssuedAt()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_obj.getExpiresAt()));
    }

    @Override
    public LicensePayload liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LicensePayload read(ByteBuffer buf) {
        // The reads mirror write. The two leading strings cannot be told apart on the wire, so
        // reordering email and tier would swap them silently.
        return new LicensePayload(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(
                buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
    }

    @Override
    public void write(LicensePayload value, ByteBuffer buf) {
        LicensePayload _obj = value;
        FfiConverterString.INSTANCE.write(_obj.getEmail(), buf);
        FfiConverterString.INSTANCE.write(_obj.getTier(), buf);
        FfiConverterLong.INSTANCE.write(_obj.getIssuedAt(), buf);
        // An absent expiresAt is written as absent, not as a sentinel number, and read returns it
        // the same way.
        FfiConverterOptionalLong.INSTANCE.write(_obj.getExpiresAt(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LicensePayload value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LicensePayload lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(LicensePayload value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
