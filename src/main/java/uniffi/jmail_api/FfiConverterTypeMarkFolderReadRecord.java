/*
 * Converts a MarkFolderReadRecord, an affected count held as a long and a remoteSynced flag held
 * as a boolean, to and from a byte buffer, long first. allocationSize_I7RO_PI adds the sizes that
 * the jmail_model FfiConverterLong and FfiConverterBoolean report. write puts the two values in
 * that order and read takes them back in it, while the other methods pass through to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeMarkFolderReadRecord implements FfiConverterRustBuffer<MarkFolderReadRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMarkFolderReadRecord INSTANCE = new FfiConverterTypeMarkFolderReadRecord();

    private FfiConverterTypeMarkFolderReadRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(MarkFolderReadRecord value) {
        return (0L + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAffected())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRemoteSynced());
    }

    @Override
    public MarkFolderReadRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MarkFolderReadRecord read(ByteBuffer buf) {
        // Left-to-right argument evaluation reads the long before the boolean, matching write.
        return new MarkFolderReadRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(MarkFolderReadRecord value, ByteBuffer buf) {
        // Count first, then flag: this is the order read expects, and swapping it here alone would
        // misread the bytes.
        FfiConverterLong.INSTANCE.write(value.getAffected(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRemoteSynced(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MarkFolderReadRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public MarkFolderReadRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MarkFolderReadRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
