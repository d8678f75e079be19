/*
 * Converts a Contact to and from its RustBuffer byte form as eight fields. The fields are id,
 * account id, email, optional display name, optional PGP public key, optional PGP fingerprint,
 * created-at and updated-at. allocationSize_I7RO_PI, write and read walk that same sequence, so
 * all three must change together when a field is added or moved. The lift and lower entry points
 * forward to FfiConverterRustBuffer's defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeContact implements FfiConverterRustBuffer<Contact> {
    public static final int $stable = 0;

    public static final FfiConverterTypeContact INSTANCE = new FfiConverterTypeContact();

    private FfiConverterTypeContact() {
    }

    @Override
    public long allocationSize_I7RO_PI(Contact value) {
        // The total is the sum of each field's own encoded size. The three optional strings add
        // whatever their converter reports for the value given, whether it is present or absent.
        long sum = 0L;
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId());
        sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDisplayName());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPgpPubkey());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPgpFingerprint());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUpdatedAt());
        return sum;
    }

    @Override
    public Contact liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Contact read(ByteBuffer buf) {
        // Reads left to right. The two leading longs become id and account id, and the three
        // optional strings become display name, public key and fingerprint. The last two longs
        // become created-at and then updated-at. Neighbours of the same type can be swapped
        // without a compile error, so this order must be checked against write by hand.
        return new Contact(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(Contact value, ByteBuffer buf) throws CharacterCodingException {
        // Mirror of read: the timestamps go last, created-at before updated-at.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPgpPubkey(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPgpFingerprint(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getUpdatedAt(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Contact value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Contact lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Contact value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
