/*
 * Serializes an Identity's eight fields into a ByteBuffer and rebuilds one from it through the
 * shared INSTANCE. The record holds two ids, then the email, then four optional strings (display
 * name, reply-to, HTML signature and text signature), then the default flag. Each field is handed
 * to a matching converter. allocationSize, write and read visit the fields in the same order,
 * which is the byte layout, so any change must be made in all three.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeIdentity implements FfiConverterRustBuffer<Identity> {
    public static final int $stable = 0;
    public static final FfiConverterTypeIdentity INSTANCE = new FfiConverterTypeIdentity();

    private FfiConverterTypeIdentity() {
    }

    @Override
    public long allocationSize_I7RO_PI(Identity identity) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // Adds the size each field's converter reports, in write's order. A field that write puts
        // but that is missing here would leave the total short.
        return ffiConverterLong.allocationSize_I7RO_PI_2(identity.getId()) + ffiConverterLong.allocationSize_I7RO_PI_2(identity.getAccountId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(identity.getEmail()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(identity.getDisplayName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(identity.getReplyTo()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(identity.getSignatureHtml()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(identity.getSignatureText()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(identity.isDefault());
    }

    @Override
    public void write(Identity identity, ByteBuffer byteBuffer) throws CharacterCodingException {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        ffiConverterLong.write(identity.getId(), byteBuffer);
        ffiConverterLong.write(identity.getAccountId(), byteBuffer);
        FfiConverterString.INSTANCE.write(identity.getEmail(), byteBuffer);
        // The four optional strings sit next to each other and share one converter. Reordering
        // them here without changing read would silently swap values, for example the HTML and
        // text signatures.
        FfiConverterOptionalString.INSTANCE.write(identity.getDisplayName(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(identity.getReplyTo(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(identity.getSignatureHtml(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(identity.getSignatureText(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(identity.isDefault(), byteBuffer);
    }

    @Override
    public Identity read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so the reads consume fields in write's order. The
        // constructor's parameter order must match that order.
        return new Identity(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer));
    }

    @Override
    public Identity liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Identity value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Identity lift(RustBuffer.ByValue buf) throws Throwable {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public RustBuffer.ByValue lower(Identity value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
