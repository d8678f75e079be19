/*
 * Converts LabelRecord values to and from the flat byte layout carried in a RustBuffer. The layout
 * is two longs, a name string and an optional color string, in that fixed order.
 * allocationSize_I7RO_PI, write and read each visit those four fields in the same sequence through
 * primitive converters. The RustBuffer-level methods reuse the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeLabelRecord implements FfiConverterRustBuffer<LabelRecord> {
    public static final int $stable = 0;

    public static final FfiConverterTypeLabelRecord INSTANCE = new FfiConverterTypeLabelRecord();

    private FfiConverterTypeLabelRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(LabelRecord value) {
        LabelRecord _obj = value;
        // The size is the sum of the four field sizes. Only the two strings vary with content, so
        // the two longs always contribute a fixed amount.
        return (FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_obj.getId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(
                _obj.getAccountId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                _obj.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_obj.getColor()));
    }

    @Override
    public LabelRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LabelRecord read(ByteBuffer buf) {
        // The reads follow write's order: id, accountId, name, color. The first two are both
        // longs, so swapping them would not fail and would silently exchange the ids.
        return new LabelRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(
                buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(LabelRecord value, ByteBuffer buf) {
        LabelRecord _obj = value;
        // The write order here defines the byte layout that read and allocationSize_I7RO_PI must
        // follow.
        FfiConverterLong.INSTANCE.write(_obj.getId(), buf);
        FfiConverterLong.INSTANCE.write(_obj.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(_obj.getName(), buf);
        FfiConverterOptionalString.INSTANCE.write(_obj.getColor(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LabelRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LabelRecord lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(LabelRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
