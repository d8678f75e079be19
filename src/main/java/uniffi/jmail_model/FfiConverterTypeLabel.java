/*
 * Serializes a Label (two long ids, a name string and an optional color string) into a ByteBuffer
 * and reads it back through the shared INSTANCE. allocationSize, write and read all follow that
 * same field order, which is the encoded layout.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeLabel implements FfiConverterRustBuffer<Label> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLabel INSTANCE = new FfiConverterTypeLabel();

    private FfiConverterTypeLabel() {
    }

    @Override
    public long allocationSize_I7RO_PI(Label label) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // The size is the sum of four terms, one per field that write puts, each taken from that
        // field's converter.
        return ffiConverterLong.allocationSize_I7RO_PI_2(label.getId()) + ffiConverterLong.allocationSize_I7RO_PI_2(label.getAccountId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(label.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(label.getColor());
    }

    @Override
    public void write(Label label, ByteBuffer byteBuffer) throws CharacterCodingException {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // id goes before accountId, and read relies on this order. Both are longs, so a swap would
        // go undetected.
        ffiConverterLong.write(label.getId(), byteBuffer);
        ffiConverterLong.write(label.getAccountId(), byteBuffer);
        FfiConverterString.INSTANCE.write(label.getName(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(label.getColor(), byteBuffer);
    }

    @Override
    public Label read(ByteBuffer byteBuffer) {
        // Left-to-right argument evaluation makes the reads consume id, accountId, name and color
        // in that order.
        return new Label(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer));
    }

    @Override
    public Label liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Label value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Label lift(RustBuffer.ByValue buf) throws Throwable {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public RustBuffer.ByValue lower(Label value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
