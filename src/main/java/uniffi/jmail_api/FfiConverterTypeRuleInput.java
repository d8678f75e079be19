/*
 * Converts a RuleInput to and from the byte layout used across the FFI boundary, passing each
 * field to the converter for its type. The seven fields go in one fixed order: optional account
 * id, name, priority, trigger, condition list, action list, stop-processing flag.
 * allocationSize_I7RO_PI, write and read must all follow that order, because the bytes carry no
 * field tags and a reader finds each field only by the ones before it. The buffer-level methods
 * are the FfiConverterRustBuffer interface defaults, which build on these three.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeRuleInput implements FfiConverterRustBuffer<RuleInput> {
  public static final int $stable = 0;
  public static final FfiConverterTypeRuleInput INSTANCE = new FfiConverterTypeRuleInput();

  private FfiConverterTypeRuleInput() {
  }

  @Override
  public long allocationSize_I7RO_PI(RuleInput value) {
    // Throws NullPointerException on a null value before any size is summed.
    value.getClass();
    long size = FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getAccountId());
    FfiConverterString string = FfiConverterString.INSTANCE;
    size = string.allocationSize_I7RO_PI(value.getName()) + size;
    size = FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPriority()) + size;
    size = string.allocationSize_I7RO_PI(value.getTrigger()) + size;
    size = FfiConverterSequenceTypeRuleConditionSpec.INSTANCE.allocationSize_I7RO_PI(value.getConditions()) + size;
    size = FfiConverterSequenceTypeRuleActionSpec.INSTANCE.allocationSize_I7RO_PI(value.getActions()) + size;
    return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getStopProcessing()) + size;
  }

  @Override
  public RuleInput liftFromRustBuffer(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
  }

  @Override
  public RuleInput read(ByteBuffer byteBuffer) {
    byteBuffer.getClass();
    FfiConverterString string;
    // Java evaluates constructor arguments left to right, so fields are read in write order, and
    // string is assigned before its second use for the trigger.
    return new RuleInput(FfiConverterOptionalLong.INSTANCE.read(byteBuffer), (string = FfiConverterString.INSTANCE).read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), string.read(byteBuffer), FfiConverterSequenceTypeRuleConditionSpec.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeRuleActionSpec.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer));
  }

  @Override
  public void write(RuleInput value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    // Write order must match read and the size sum, or every later field is decoded from the wrong
    // offset.
    FfiConverterOptionalLong.INSTANCE.write(value.getAccountId(), buf);
    FfiConverterString string = FfiConverterString.INSTANCE;
    string.write(value.getName(), buf);
    FfiConverterLong.INSTANCE.write(value.getPriority(), buf);
    string.write(value.getTrigger(), buf);
    FfiConverterSequenceTypeRuleConditionSpec.INSTANCE.write(value.getConditions(), buf);
    FfiConverterSequenceTypeRuleActionSpec.INSTANCE.write(value.getActions(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getStopProcessing(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(RuleInput ruleInput) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ruleInput);
  }

  @Override
  public RuleInput lift(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.lift(byValue);
  }

  @Override
  public RustBuffer.ByValue lower(RuleInput ruleInput) {
    return FfiConverterRustBuffer.super.lower(ruleInput);
  }
}
