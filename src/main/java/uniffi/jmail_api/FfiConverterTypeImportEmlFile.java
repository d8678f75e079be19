/*
 * Converts an ImportEmlFile, a name string plus raw bytes, to and from a byte buffer. write emits
 * the name and then the bytes, and read takes them back in the same order. allocationSize_I7RO_PI
 * adds the two converters' sizes, so a buffer of that size fits what write puts. The remaining
 * methods pass through to the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeImportEmlFile implements FfiConverterRustBuffer<ImportEmlFile> {
    public static final int $stable = 0;
    public static final FfiConverterTypeImportEmlFile INSTANCE = new FfiConverterTypeImportEmlFile();

    private FfiConverterTypeImportEmlFile() {
    }

    @Override
    public long allocationSize_I7RO_PI(ImportEmlFile value) {
        return 0L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getRaw());
    }

    @Override
    public ImportEmlFile liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ImportEmlFile read(ByteBuffer buf) {
        // Arguments run left to right, so the name is read before the bytes, matching the order
        // write uses.
        return new ImportEmlFile(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf));
    }

    @Override
    public void write(ImportEmlFile value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getRaw(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ImportEmlFile value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ImportEmlFile lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ImportEmlFile value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
