/*
 * Reads and writes a SyncOpType as one 4-byte int holding the constant's ordinal plus one.
 * INSTANCE is the only instance, since the constructor is private.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncOpType implements FfiConverterRustBuffer<SyncOpType> {
    public static final FfiConverterTypeSyncOpType INSTANCE = new FfiConverterTypeSyncOpType();
    public static final int $stable = 0;

    private FfiConverterTypeSyncOpType() {
    }

    @Override // uniffi.jmail_model.FfiConverter
    public SyncOpType read(ByteBuffer buf) {
        // Variants are encoded as 1-based ordinals
        try {
            // Example: a stored 3 maps to index 2, which is DELETE. A stored 0 or 5 falls outside
            // values() and is rethrown as a RuntimeException.
            return SyncOpType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override // uniffi.jmail_model.FfiConverter
    public void write(SyncOpType value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override // uniffi.jmail_model.FfiConverter
    public long allocationSize_I7RO_PI(SyncOpType value) {
        return 4L;
    }
}
