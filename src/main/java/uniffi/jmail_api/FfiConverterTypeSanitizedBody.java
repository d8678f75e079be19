/*
 * Encodes a SanitizedBody into a byte buffer and back, one field at a time: message id, body text,
 * optional safe HTML, fetch state, total size. The fetch state uses a converter from the
 * jmail_model package, and the other fields use converters from this package. The size, read and
 * write methods must all keep this exact field sequence.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterTypeFetchState;
import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeSanitizedBody implements FfiConverterRustBuffer<SanitizedBody> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSanitizedBody INSTANCE = new FfiConverterTypeSanitizedBody();

    private FfiConverterTypeSanitizedBody() {
    }

    @Override
    public SanitizedBody liftFromRustBuffer(RustBuffer.ByValue byValue) {
        // This and the next three RustBuffer-level overrides only forward to the interface
        // defaults.
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SanitizedBody lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SanitizedBody sanitizedBody) {
        return FfiConverterRustBuffer.super.lower(sanitizedBody);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SanitizedBody sanitizedBody) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sanitizedBody);
    }

    @Override
    public long allocationSize_I7RO_PI(SanitizedBody value) {
        // The optional HTML is sized through FfiConverterOptionalString, so an absent value is
        // still counted by that converter and not skipped.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getMessageId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBodyText()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSafeHtml()) + FfiConverterTypeFetchState.INSTANCE.allocationSize_I7RO_PI(value.getFetchState()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalSize());
    }

    @Override
    public SanitizedBody read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so the first Long read becomes the message id and
        // the last one the total size. Swapping their positions would silently swap the two
        // values.
        return new SanitizedBody(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterTypeFetchState.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(SanitizedBody value, ByteBuffer buf) {
        // Must emit fields in the same order read consumes them and allocationSize_I7RO_PI counts
        // them.
        FfiConverterLong.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterString.INSTANCE.write(value.getBodyText(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSafeHtml(), buf);
        FfiConverterTypeFetchState.INSTANCE.write(value.getFetchState(), buf);
        FfiConverterLong.INSTANCE.write(value.getTotalSize(), buf);
    }
}
