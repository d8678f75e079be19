/*
 * Encodes a SyncReport as four consecutive long counters: pulled new, flags updated, orphaned and
 * conflict count. Size, read and write all visit them in that order through FfiConverterLong, and
 * the single INSTANCE is shared because the converter keeps no state.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeSyncReport implements FfiConverterRustBuffer<SyncReport> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSyncReport INSTANCE = new FfiConverterTypeSyncReport();

    private FfiConverterTypeSyncReport() {
    }

    @Override
    public SyncReport liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SyncReport lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyncReport syncReport) {
        return FfiConverterRustBuffer.super.lower(syncReport);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncReport syncReport) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncReport);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncReport value) {
        // Only fixed-width longs are involved, so the size never depends on the values. If
        // FfiConverterLong uses 8 bytes, as FfiConverterULong does, every report takes 32 bytes.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPulledNew()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFlagsUpdated()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getOrphaned()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getConflictCount());
    }

    @Override
    public SyncReport read(ByteBuffer byteBuffer) {
        // All four fields have the same type, so only evaluation order maps bytes to fields.
        // Reordering either this or write swaps counters silently.
        return new SyncReport(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(SyncReport value, ByteBuffer buf) {
        // Write order is pulled new, flags updated, orphaned, conflict count, which read mirrors.
        FfiConverterLong.INSTANCE.write(value.getPulledNew(), buf);
        FfiConverterLong.INSTANCE.write(value.getFlagsUpdated(), buf);
        FfiConverterLong.INSTANCE.write(value.getOrphaned(), buf);
        FfiConverterLong.INSTANCE.write(value.getConflictCount(), buf);
    }
}
