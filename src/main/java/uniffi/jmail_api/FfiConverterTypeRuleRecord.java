/*
 * Converts a RuleRecord to and from the FFI byte layout, field by field, through the per-type
 * converters. The order is id, optional account id, name, priority, enabled flag, trigger,
 * condition list, action list, stop-processing flag. allocationSize_I7RO_PI, read and write must
 * keep that order, since nothing in the bytes marks where one field ends. Unlike the RuleInput
 * layout, id comes first and enabled sits between priority and trigger, so the two byte forms
 * differ. Buffer-level calls are left to the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeRuleRecord implements FfiConverterRustBuffer<RuleRecord> {
  public static final int $stable = 0;
  public static final FfiConverterTypeRuleRecord INSTANCE = new FfiConverterTypeRuleRecord();

  private FfiConverterTypeRuleRecord() {
  }

  @Override
  public long allocationSize_I7RO_PI(RuleRecord value) {
    value.getClass();
    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
    // The size is a plain sum of each field's size, so adding a field means adding its term here
    // as well as in read and write.
    long size = longConverter.allocationSize_I7RO_PI_2(value.getId());
    size = FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getAccountId()) + size;
    FfiConverterString string = FfiConverterString.INSTANCE;
    size = string.allocationSize_I7RO_PI(value.getName()) + size;
    size = longConverter.allocationSize_I7RO_PI_2(value.getPriority()) + size;
    FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
    size = booleanConverter.allocationSize_I7RO_PI_2(value.getEnabled()) + size;
    size = string.allocationSize_I7RO_PI(value.getTrigger()) + size;
    size = FfiConverterSequenceTypeRuleConditionSpec.INSTANCE.allocationSize_I7RO_PI(value.getConditions()) + size;
    size = FfiConverterSequenceTypeRuleActionSpec.INSTANCE.allocationSize_I7RO_PI(value.getActions()) + size;
    return booleanConverter.allocationSize_I7RO_PI_2(value.getStopProcessing()) + size;
  }

  @Override
  public RuleRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
  }

  @Override
  public RuleRecord read(ByteBuffer byteBuffer) {
    byteBuffer.getClass();
    FfiConverterLong longConverter;
    FfiConverterString string;
    FfiConverterBoolean booleanConverter;
    // Arguments are evaluated left to right, so each converter local is assigned at its first use
    // and reused after that. Reordering the arguments would break the byte order and would also
    // use a local before it is assigned, which Java rejects.
    return new RuleRecord((longConverter = FfiConverterLong.INSTANCE).read(byteBuffer), FfiConverterOptionalLong.INSTANCE.read(byteBuffer), (string = FfiConverterString.INSTANCE).read(byteBuffer), longConverter.read(byteBuffer), (booleanConverter = FfiConverterBoolean.INSTANCE).read(byteBuffer), string.read(byteBuffer), FfiConverterSequenceTypeRuleConditionSpec.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeRuleActionSpec.INSTANCE.read(byteBuffer), booleanConverter.read(byteBuffer));
  }

  @Override
  public void write(RuleRecord value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
    longConverter.write(value.getId(), buf);
    FfiConverterOptionalLong.INSTANCE.write(value.getAccountId(), buf);
    FfiConverterString string = FfiConverterString.INSTANCE;
    string.write(value.getName(), buf);
    longConverter.write(value.getPriority(), buf);
    FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
    // enabled is written between priority and trigger, matching its place in the constructor call
    // in read.
    booleanConverter.write(value.getEnabled(), buf);
    string.write(value.getTrigger(), buf);
    FfiConverterSequenceTypeRuleConditionSpec.INSTANCE.write(value.getConditions(), buf);
    FfiConverterSequenceTypeRuleActionSpec.INSTANCE.write(value.getActions(), buf);
    booleanConverter.write(value.getStopProcessing(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(RuleRecord ruleRecord) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ruleRecord);
  }

  @Override
  public RuleRecord lift(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.lift(byValue);
  }

  @Override
  public RustBuffer.ByValue lower(RuleRecord ruleRecord) {
    return FfiConverterRustBuffer.super.lower(ruleRecord);
  }
}
