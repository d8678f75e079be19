/*
 * Converts a Draft to and from its RustBuffer byte form as eight fields. The fields are id,
 * account id, optional identity id, optional subject, optional body reference, optional recipients
 * JSON, updated-at and created-at. allocationSize_I7RO_PI, write and read share that sequence and
 * must change together, while lift and lower forward to FfiConverterRustBuffer's defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeDraft implements FfiConverterRustBuffer<Draft> {
    public static final int $stable = 0;

    public static final FfiConverterTypeDraft INSTANCE = new FfiConverterTypeDraft();

    private FfiConverterTypeDraft() {
    }

    @Override
    public long allocationSize_I7RO_PI(Draft value) {
        // Here the timestamps come updated-at before created-at, the reverse of the Contact
        // layout. Read and write keep this same order.
        long sum = 0L;
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId());
        sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getIdentityId());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSubject());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getBodyRef());
        sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRecipientsJson());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUpdatedAt());
        sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt());
        return sum;
    }

    @Override
    public Draft liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Draft read(ByteBuffer buf) {
        // The two leading longs are id and account id, and the optional long is identity id. The
        // final two longs are read as updated-at and then created-at, matching write. Swapping
        // those last two would still compile but would exchange the timestamps.
        return new Draft(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(Draft value, ByteBuffer buf) throws CharacterCodingException {
        // Identity id uses the optional-long converter, while id and account id use the plain one.
        // Every field must be written in the order read consumes it.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getIdentityId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSubject(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getBodyRef(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getRecipientsJson(), buf);
        FfiConverterLong.INSTANCE.write(value.getUpdatedAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Draft value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Draft lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Draft value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
