/*
 * Converts IdentityInput values to and from the flat byte layout carried in a RustBuffer, as a
 * fixed run of eight fields: an optional long, a long, a string, four optional strings and a
 * boolean. allocationSize_I7RO_PI sizes the buffer, write fills it and read rebuilds the object.
 * Each of these hands every field to the matching primitive converter in one shared order. The
 * RustBuffer-level methods reuse the FfiConverterRustBuffer defaults through the single INSTANCE.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeIdentityInput implements FfiConverterRustBuffer<IdentityInput> {
    public static final int $stable = 0;

    /**
     * The constructor is private, so every caller shares this one stateless instance.
     */
    public static final FfiConverterTypeIdentityInput INSTANCE = new FfiConverterTypeIdentityInput();

    private FfiConverterTypeIdentityInput() {
    }

    @Override
    public long allocationSize_I7RO_PI(IdentityInput value) {
        IdentityInput _obj = value;
        // The total is the sum of each field's own size, so it must cover exactly the fields that
        // write emits; a field added to write but not here would leave the allocated buffer too
        // small.
        return (FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_obj.getId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(
                _obj.getAccountId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getEmail()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getDisplayName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getReplyTo()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getSignatureHtml()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getSignatureText()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(_obj.isDefault()));
    }

    @Override
    public IdentityInput liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public IdentityInput read(ByteBuffer buf) {
        // Arguments are read in the same byte order that write uses. Swapping two reads of the
        // same converter type, such as the four optional strings, would not fail; it would quietly
        // put values into the wrong fields.
        return new IdentityInput(FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(
                buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(
                buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(
                buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(IdentityInput value, ByteBuffer buf) {
        IdentityInput _obj = value;
        // The id uses the optional-long converter, so an absent id is encoded as absent and read
        // back the same way, never as a number.
        FfiConverterOptionalLong.INSTANCE.write(_obj.getId(), buf);
        FfiConverterLong.INSTANCE.write(_obj.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(_obj.getEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getReplyTo(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getSignatureHtml(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getSignatureText(), buf);
        FfiConverterBoolean.INSTANCE.write(_obj.isDefault(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(IdentityInput value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public IdentityInput lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(IdentityInput value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
