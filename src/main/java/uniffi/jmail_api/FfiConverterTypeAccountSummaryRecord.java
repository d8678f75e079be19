/*
 * Packs an AccountSummaryRecord into a byte buffer as seven fields laid end to end: id, email,
 * optional display name, optional color, provider, auth type and enabled flag. read consumes the
 * fields in that order and write emits them in that order. allocationSize_I7RO_PI sums per-field
 * estimates so space can be reserved before writing. Changing the order in one method alone
 * misaligns every later field.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterTypeAuthType;
import uniffi.jmail_model.FfiConverterTypeProvider;
import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeAccountSummaryRecord implements FfiConverterRustBuffer<AccountSummaryRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAccountSummaryRecord INSTANCE = new FfiConverterTypeAccountSummaryRecord();

    private FfiConverterTypeAccountSummaryRecord() {
    }

    @Override
    public AccountSummaryRecord read(ByteBuffer buf) {
        // Arguments evaluate left to right, so this list fixes the order in which the fields are
        // read.
        return new AccountSummaryRecord(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeProvider.INSTANCE.read(buf),
            FfiConverterTypeAuthType.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AccountSummaryRecord value) {
        // This is an upper bound: the email counts 4 bytes plus 3 per UTF-16 char, so a 10-char
        // address reserves 34 bytes while write puts 14 for ASCII.
        return (
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDisplayName()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getColor()) +
            FfiConverterTypeProvider.INSTANCE.allocationSize_I7RO_PI(value.getProvider()) +
            FfiConverterTypeAuthType.INSTANCE.allocationSize_I7RO_PI(value.getAuthType()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isEnabled())
        );
    }

    @Override
    public void write(AccountSummaryRecord value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        // Throws if the email holds a lone surrogate, because toUtf8 reports malformed input.
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getColor(), buf);
        FfiConverterTypeProvider.INSTANCE.write(value.getProvider(), buf);
        FfiConverterTypeAuthType.INSTANCE.write(value.getAuthType(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isEnabled(), buf);
    }
}
