/*
 * Converts a FolderStatsRecord to and from a byte buffer as three longs (account id, total
 * messages, total bytes) followed by the folder row sequence. allocationSize_I7RO_PI, write and
 * read walk the fields in that same order, so the size counted matches the bytes written and read
 * consumes them back in place. The lift and lower methods pass through to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeFolderStatsRecord implements FfiConverterRustBuffer<FolderStatsRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFolderStatsRecord INSTANCE = new FfiConverterTypeFolderStatsRecord();

    private FfiConverterTypeFolderStatsRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(FolderStatsRecord value) {
        // Sums the size each field's converter reports. The folder list's share grows with its row
        // count, so this must be computed from the same value that is later written.
        return (0L + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId())) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalMessages()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalBytes()) + FfiConverterSequenceTypeFolderStatRow.INSTANCE.allocationSize_I7RO_PI(value.getFolders());
    }

    @Override
    public FolderStatsRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public FolderStatsRecord read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the three longs are read in write
        // order and the first one read becomes the first argument.
        return new FolderStatsRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterSequenceTypeFolderStatRow.INSTANCE.read(buf));
    }

    @Override
    public void write(FolderStatsRecord value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterLong.INSTANCE.write(value.getTotalMessages(), buf);
        FfiConverterLong.INSTANCE.write(value.getTotalBytes(), buf);
        FfiConverterSequenceTypeFolderStatRow.INSTANCE.write(value.getFolders(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FolderStatsRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public FolderStatsRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(FolderStatsRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
