/*
 * Serializes a Folder's thirteen fields into a ByteBuffer and rebuilds a Folder from one through
 * the shared INSTANCE. Each field goes to the converter for its kind: longs, strings, an optional
 * SpecialUse, an optional long for parentId, and two booleans. allocationSize, write and read walk
 * the fields in one fixed order, and that order is the byte layout, so the three must change
 * together.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeFolder implements FfiConverterRustBuffer<Folder> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFolder INSTANCE = new FfiConverterTypeFolder();

    private FfiConverterTypeFolder() {
    }

    @Override
    public long allocationSize_I7RO_PI(Folder folder) {
        // Sums the byte size that each field's converter reports, one term per field in write's
        // order. The total must cover everything write puts, so a field added to write needs its
        // size added here too.
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        return ffiConverterLong.allocationSize_I7RO_PI_2(folder.getId()) + ffiConverterLong.allocationSize_I7RO_PI_2(folder.getAccountId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(folder.getRemoteName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(folder.getDisplayName()) + FfiConverterOptionalTypeSpecialUse.INSTANCE.allocationSize_I7RO_PI(folder.getSpecialUse()) + ffiConverterLong.allocationSize_I7RO_PI_2(folder.getUidvalidity()) + ffiConverterLong.allocationSize_I7RO_PI_2(folder.getLastUid()) + ffiConverterLong.allocationSize_I7RO_PI_2(folder.getHighestModseq()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(folder.getSyncState()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(folder.isSynced()) + ffiConverterLong.allocationSize_I7RO_PI_2(folder.getSortOrder()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(folder.getParentId()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(folder.isProtected());
    }

    @Override
    public void write(Folder folder, ByteBuffer byteBuffer) throws CharacterCodingException {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // Fields go out in the order read expects. Swapping two writes of the same type, such as
        // these two leading longs, would still decode, but the values would be exchanged.
        ffiConverterLong.write(folder.getId(), byteBuffer);
        ffiConverterLong.write(folder.getAccountId(), byteBuffer);
        FfiConverterString.INSTANCE.write(folder.getRemoteName(), byteBuffer);
        FfiConverterString.INSTANCE.write(folder.getDisplayName(), byteBuffer);
        FfiConverterOptionalTypeSpecialUse.INSTANCE.write(folder.getSpecialUse(), byteBuffer);
        ffiConverterLong.write(folder.getUidvalidity(), byteBuffer);
        ffiConverterLong.write(folder.getLastUid(), byteBuffer);
        ffiConverterLong.write(folder.getHighestModseq(), byteBuffer);
        FfiConverterString.INSTANCE.write(folder.getSyncState(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(folder.isSynced(), byteBuffer);
        ffiConverterLong.write(folder.getSortOrder(), byteBuffer);
        FfiConverterOptionalLong.INSTANCE.write(folder.getParentId(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(folder.isProtected(), byteBuffer);
    }

    @Override
    public Folder read(ByteBuffer byteBuffer) {
        // Java evaluates constructor arguments left to right, so each read call takes the next
        // field from the buffer's position in write's order. This argument list must therefore
        // mirror both the Folder constructor's parameter order and write's sequence.
        return new Folder(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalTypeSpecialUse.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterOptionalLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer));
    }

    /**
     * The four RustBuffer overrides only forward, unchanged, to the FfiConverterRustBuffer default
     * methods.
     */
    @Override
    public Folder liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Folder value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Folder lift(RustBuffer.ByValue buf) throws Throwable {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public RustBuffer.ByValue lower(Folder value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
