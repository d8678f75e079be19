/*
 * Serializes a Rule as nine consecutive fields in a byte buffer: an id, an optional account id, a
 * name, a priority, an enabled flag, a trigger, two JSON strings and a stop-processing flag.
 * allocationSize_I7RO_PI, write and read all walk this order, so the size sum fits exactly what
 * write emits and read takes back out. The lift and lower overrides only forward to the interface
 * defaults.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeRule implements FfiConverterRustBuffer<Rule> {
    public static final int $stable = 0;

    public static final FfiConverterTypeRule INSTANCE = new FfiConverterTypeRule();

    private FfiConverterTypeRule() {
    }

    @Override
    public long allocationSize_I7RO_PI(Rule value) {
        // Booleans, longs and strings each add their own converter's size. Leaving a field out of
        // this sum would make it smaller than the bytes write actually emits.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getAccountId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPriority())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getEnabled())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrigger())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getConditionsJson())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getActionsJson())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getStopProcessing());
    }

    @Override
    public Rule liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Rule read(ByteBuffer buf) {
        // Java evaluates the arguments left to right, so the reads follow the write order. The two
        // booleans and the three trailing strings are told apart only by position, so reordering
        // any read would hand enabled and stopProcessing, or trigger and the JSON fields, each
        // other's values.
        return new Rule(FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(Rule value, ByteBuffer buf) throws CharacterCodingException {
        // Any CharacterCodingException raised midway passes to the caller, and the fields already
        // put stay in the buffer.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterLong.INSTANCE.write(value.getPriority(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
        FfiConverterString.INSTANCE.write(value.getTrigger(), buf);
        FfiConverterString.INSTANCE.write(value.getConditionsJson(), buf);
        FfiConverterString.INSTANCE.write(value.getActionsJson(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getStopProcessing(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Rule value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Rule lift(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(Rule value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
