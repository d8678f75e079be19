/*
 * Converts an Account to and from its RustBuffer byte form by encoding its twenty-three fields one
 * after another through per-type converters. allocationSize_I7RO_PI, write and read all walk the
 * same sequence. That sequence is id, uuid, provider, auth type and email, then four optional
 * strings, then host, port and security triples for IMAP, SMTP and POP3, and last the credential
 * reference, sync window, enabled flag, last sync time and extra. Adding, removing or reordering a
 * field must be done in all three methods at once. The lift and lower entry points add no logic of
 * their own and forward to FfiConverterRustBuffer's default methods.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeAccount implements FfiConverterRustBuffer<Account> {
    public static final int $stable = 0;

    /**
     * Single shared instance. The private constructor below stops callers from creating others,
     * and the class keeps no per-instance state, so this one object serves every conversion.
     */
    public static final FfiConverterTypeAccount INSTANCE = new FfiConverterTypeAccount();

    private FfiConverterTypeAccount() {
    }

    @Override
    public long allocationSize_I7RO_PI(Account value) {
        // Adds up the encoded size of each field in the same order write emits them. A field
        // written there but left out here makes the total smaller than the bytes actually written.
        // String and optional fields are measured from the actual value by their own converters,
        // so the total varies from one account to the next.
        long sum = 0L;
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUuid());
        sum += FfiConverterTypeProvider.INSTANCE.allocationSize_I7RO_PI(value.getProvider());
        sum += FfiConverterTypeAuthType.INSTANCE.allocationSize_I7RO_PI(value.getAuthType());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDisplayName());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getColor());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOauthProvider());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOauthSubject());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getImapHost());
        // Each server is described by a host, port and security triple, sized here for IMAP, then
        // SMTP, then POP3. The triples must keep this order in read and write as well.
        sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getImapPort());
        sum += FfiConverterOptionalTypeSecurity.INSTANCE.allocationSize_I7RO_PI(value.getImapSecurity());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSmtpHost());
        sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSmtpPort());
        sum += FfiConverterOptionalTypeSecurity.INSTANCE.allocationSize_I7RO_PI(value.getSmtpSecurity());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPop3Host());
        sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getPop3Port());
        sum += FfiConverterOptionalTypeSecurity.INSTANCE.allocationSize_I7RO_PI(value.getPop3Security());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCredRef());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getSyncWindowDays());
        sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isEnabled());
        sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getLastSyncAt());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getExtra());
        return sum;
    }

    @Override
    public Account liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        // This method, and lowerIntoRustBuffer, lift and lower below, forward unchanged to the
        // defaults in FfiConverterRustBuffer. The only Account-specific logic is in read, write
        // and allocationSize_I7RO_PI.
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Account read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so the converters consume buf in exactly this
        // sequence. The list must match both the Account constructor's parameter order and the
        // order write uses, or every later field is decoded from the wrong bytes.
        return new Account(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypeProvider.INSTANCE.read(buf),
            FfiConverterTypeAuthType.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterOptionalTypeSecurity.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterOptionalTypeSecurity.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterOptionalTypeSecurity.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(Account value, ByteBuffer buf) throws CharacterCodingException {
        // Writes the fields in the sequence read expects. If a string cannot be encoded, the
        // CharacterCodingException stops the write partway, and buf then holds only the fields
        // before that string.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getUuid(), buf);
        FfiConverterTypeProvider.INSTANCE.write(value.getProvider(), buf);
        FfiConverterTypeAuthType.INSTANCE.write(value.getAuthType(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getColor(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getOauthProvider(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getOauthSubject(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getImapHost(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getImapPort(), buf);
        FfiConverterOptionalTypeSecurity.INSTANCE.write(value.getImapSecurity(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSmtpHost(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getSmtpPort(), buf);
        FfiConverterOptionalTypeSecurity.INSTANCE.write(value.getSmtpSecurity(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPop3Host(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getPop3Port(), buf);
        FfiConverterOptionalTypeSecurity.INSTANCE.write(value.getPop3Security(), buf);
        FfiConverterString.INSTANCE.write(value.getCredRef(), buf);
        FfiConverterLong.INSTANCE.write(value.getSyncWindowDays(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isEnabled(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getLastSyncAt(), buf);
        FfiConverterString.INSTANCE.write(value.getExtra(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Account value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Account lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Account value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
