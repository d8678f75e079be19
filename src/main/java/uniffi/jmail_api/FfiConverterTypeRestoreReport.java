/*
 * Converts a RestoreReport record to and from a flat byte buffer so it can cross the FFI boundary,
 * with one shared INSTANCE doing all the work. Each field goes through its own converter in a
 * fixed sequence: manifest, blobs restored, messages, rolled-back flag, rollback errors, error
 * code, error message. allocationSize_I7RO_PI, read and write must all list the same fields in
 * that sequence, because nothing in the bytes marks where one field ends and the next begins.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeRestoreReport implements FfiConverterRustBuffer<RestoreReport> {
    public static final int $stable = 0;

    public static final FfiConverterTypeRestoreReport INSTANCE = new FfiConverterTypeRestoreReport();

    private FfiConverterTypeRestoreReport() {
    }

    @Override
    public long allocationSize_I7RO_PI(RestoreReport value) {
        // Sums the per-field sizes of exactly the fields that write emits. If a field is added to
        // write but not here, the computed size falls short of the bytes actually written.
        return FfiConverterTypeBackupManifest.INSTANCE.allocationSize_I7RO_PI(value.getManifest()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getBlobsRestored()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getMessages()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRolledBack()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRollbackErrors()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorCode()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage());
    }

    @Override
    public RestoreReport liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // This override, like lowerIntoRustBuffer, lift and lower below, only forwards to the
        // FfiConverterRustBuffer default, so their behaviour is changed there and not in this
        // class.
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RestoreReport read(ByteBuffer byteBuffer) {
        // Java evaluates constructor arguments left to right, so each read takes the next field in
        // the order write produced them. The two Long reads become blobsRestored and then messages
        // by position alone.
        return new RestoreReport(FfiConverterTypeBackupManifest.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(RestoreReport value, ByteBuffer buf) {
        // The write order is the wire layout, and read above depends on it field for field.
        FfiConverterTypeBackupManifest.INSTANCE.write(value.getManifest(), buf);
        FfiConverterLong.INSTANCE.write(value.getBlobsRestored(), buf);
        FfiConverterLong.INSTANCE.write(value.getMessages(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRolledBack(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getRollbackErrors(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorCode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RestoreReport value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RestoreReport lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(RestoreReport value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
