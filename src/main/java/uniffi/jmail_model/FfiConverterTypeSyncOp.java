/*
 * Serializes a SyncOp as ten consecutive fields in a byte buffer, nesting the SyncOpType converter
 * for the operation type and the OpState converter for the state. allocationSize_I7RO_PI, write
 * and read walk the fields in the same order, so the size sum matches the bytes write emits and
 * read consumes. The lift and lower overrides only forward to the interface defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeSyncOp implements FfiConverterRustBuffer<SyncOp> {
    public static final int $stable = 0;

    public static final FfiConverterTypeSyncOp INSTANCE = new FfiConverterTypeSyncOp();

    private FfiConverterTypeSyncOp() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyncOp value) {
        // The state term is always 4, taken from the OpState converter. The other terms come from
        // each field type's own converter, and every field written below must appear here so the
        // buffer is not undersized.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getFolderId())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getMessageId())
                + FfiConverterTypeSyncOpType.INSTANCE.allocationSize_I7RO_PI(value.getOpType())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPayloadJson())
                + FfiConverterTypeOpState.INSTANCE.allocationSize_I7RO_PI(value.getState())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAttempts())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getAppliedAt());
    }

    @Override
    public SyncOp liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public SyncOp read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so these reads consume the fields in
        // write order. The two optional longs and the plain longs are told apart only by position,
        // so the argument order must also match the SyncOp constructor's parameter order.
        return new SyncOp(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterTypeSyncOpType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeOpState.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
    }

    @Override
    public void write(SyncOp value, ByteBuffer buf) throws CharacterCodingException {
        // Each put advances the buffer, so this order is the layout read expects. An exception
        // raised partway through passes to the caller, and the fields already put remain in the
        // buffer.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getFolderId(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterTypeSyncOpType.INSTANCE.write(value.getOpType(), buf);
        FfiConverterString.INSTANCE.write(value.getPayloadJson(), buf);
        FfiConverterTypeOpState.INSTANCE.write(value.getState(), buf);
        FfiConverterLong.INSTANCE.write(value.getAttempts(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getAppliedAt(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncOp value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public SyncOp lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(SyncOp value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
