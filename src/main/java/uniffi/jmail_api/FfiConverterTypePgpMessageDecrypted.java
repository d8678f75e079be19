/*
 * Translates PgpMessageDecrypted to and from bytes as a long message id, the body text, an
 * optional subject, the signature state and an optional signer fingerprint. Required and optional
 * strings alternate here. Each field's converter must therefore match in all three methods, since
 * the optional and plain string encodings differ.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypePgpMessageDecrypted implements FfiConverterRustBuffer<PgpMessageDecrypted> {
    public static final int $stable = 0;
    public static final FfiConverterTypePgpMessageDecrypted INSTANCE = new FfiConverterTypePgpMessageDecrypted();

    private FfiConverterTypePgpMessageDecrypted() {
    }

    @Override
    public PgpMessageDecrypted read(ByteBuffer buf) {
        // Reads run left to right in argument order, so the message id, written first by write, is
        // consumed first.
        return new PgpMessageDecrypted(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PgpMessageDecrypted value) {
        return (
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getMessageId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBodyText()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSubject()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSignatureState()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSignerFingerprint())
        );
    }

    @Override
    public void write(PgpMessageDecrypted value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterString.INSTANCE.write(value.getBodyText(), buf);
        // The subject goes through the optional converter, unlike the body text, so its encoding
        // differs from a plain string even when a value is present.
        FfiConverterOptionalString.INSTANCE.write(value.getSubject(), buf);
        FfiConverterString.INSTANCE.write(value.getSignatureState(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSignerFingerprint(), buf);
    }
}
