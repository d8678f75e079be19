/*
 * Converts an ImportEmlsRecord, which holds an imported count and a failed list of strings, to and
 * from a byte buffer. The count goes through FfiConverterUInt and comes first, with the string
 * sequence second. allocationSize_I7RO_PI, write and read all keep that order, and lifting and
 * lowering pass to the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeImportEmlsRecord implements FfiConverterRustBuffer<ImportEmlsRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypeImportEmlsRecord INSTANCE = new FfiConverterTypeImportEmlsRecord();

    private FfiConverterTypeImportEmlsRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(ImportEmlsRecord value) {
        // The count's share comes from FfiConverterUInt's allocationSize_j8A87jM, which is given
        // the value from getImported_pVg5ArA. The failed list's share depends on how many strings
        // it holds and how long they are.
        return (0L + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getImported_pVg5ArA())) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getFailed());
    }

    @Override
    public ImportEmlsRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ImportEmlsRecord read(ByteBuffer buf) {
        // Only two values come from the buffer: the imported count, then the failed list. The
        // record is built through ImportEmlsRecordKt, as Java cannot reach its UInt constructor.
        return ImportEmlsRecordKt.importEmlsRecord(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override
    public void write(ImportEmlsRecord value, ByteBuffer buf) {
        // The count is written before the list, so read, which takes the count first, finds it at
        // the front.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getImported_pVg5ArA(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getFailed(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ImportEmlsRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ImportEmlsRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ImportEmlsRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
