/*
 * Converts IdentityRecord values to and from the flat byte layout carried in a RustBuffer, as
 * eight fields in a fixed order: two longs, a string, four optional strings and a boolean.
 * allocationSize_I7RO_PI, write and read walk those fields in the same sequence, each delegating
 * to a primitive converter. The layout differs from IdentityInput only in the first field, a
 * required long rather than an optional one. The RustBuffer-level methods reuse the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeIdentityRecord implements FfiConverterRustBuffer<IdentityRecord> {
    public static final int $stable = 0;

    /**
     * One shared instance; the private constructor prevents others.
     */
    public static final FfiConverterTypeIdentityRecord INSTANCE = new FfiConverterTypeIdentityRecord();

    private FfiConverterTypeIdentityRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(IdentityRecord value) {
        IdentityRecord _obj = value;
        // The size is the sum of the per-field sizes and must match what write emits field for
        // field, or the buffer allocated for lowering will not fit the written bytes.
        return (FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_obj.getId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(
                _obj.getAccountId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getEmail()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getDisplayName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getReplyTo()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getSignatureHtml()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getSignatureText()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(_obj.isDefault()));
    }

    @Override
    public IdentityRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public IdentityRecord read(ByteBuffer buf) {
        // The reads must follow write's order exactly. The four consecutive optional strings are
        // indistinguishable on the wire, so reordering them silently swaps display name, reply-to
        // and signatures.
        return new IdentityRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(
                buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(
                buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(
                buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(IdentityRecord value, ByteBuffer buf) {
        IdentityRecord _obj = value;
        // The id is written as a plain long, so a record always carries one; read expects eight
        // bytes here, not an optional marker.
        FfiConverterLong.INSTANCE.write(_obj.getId(), buf);
        FfiConverterLong.INSTANCE.write(_obj.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(_obj.getEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getReplyTo(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getSignatureHtml(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getSignatureText(), buf);
        FfiConverterBoolean.INSTANCE.write(_obj.isDefault(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(IdentityRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public IdentityRecord lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(IdentityRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
