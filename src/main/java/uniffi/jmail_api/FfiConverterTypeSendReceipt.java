/*
 * Converts a SendReceipt to and from the FFI byte layout as four fields in fixed order: outbox id,
 * state, message row id and detail. The size sum, read and write share one converter instance per
 * field type and must keep that order, since fields are found only by position.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeSendReceipt implements FfiConverterRustBuffer<SendReceipt> {
  public static final int $stable = 0;
  public static final FfiConverterTypeSendReceipt INSTANCE = new FfiConverterTypeSendReceipt();

  private FfiConverterTypeSendReceipt() {
  }

  @Override
  public long allocationSize_I7RO_PI(SendReceipt value) {
    value.getClass();
    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
    // The result is the sum of the two long sizes and the two string sizes.
    long size = longConverter.allocationSize_I7RO_PI_2(value.getOutboxId());
    FfiConverterString string = FfiConverterString.INSTANCE;
    size = string.allocationSize_I7RO_PI(value.getState()) + size;
    size = longConverter.allocationSize_I7RO_PI_2(value.getMessageRowId()) + size;
    return string.allocationSize_I7RO_PI(value.getDetail()) + size;
  }

  @Override
  public SendReceipt liftFromRustBuffer(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
  }

  @Override
  public SendReceipt read(ByteBuffer byteBuffer) {
    byteBuffer.getClass();
    FfiConverterLong longConverter;
    FfiConverterString string;
    // Left-to-right argument evaluation reads outbox id, state, row id and detail in write order,
    // and binds the two locals at their first use.
    return new SendReceipt((longConverter = FfiConverterLong.INSTANCE).read(byteBuffer), (string = FfiConverterString.INSTANCE).read(byteBuffer), longConverter.read(byteBuffer), string.read(byteBuffer));
  }

  @Override
  public void write(SendReceipt value, ByteBuffer buf) {
    // Both arguments are null-checked up front, so a null fails before anything is written to the
    // buffer.
    value.getClass();
    buf.getClass();
    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
    longConverter.write(value.getOutboxId(), buf);
    FfiConverterString string = FfiConverterString.INSTANCE;
    string.write(value.getState(), buf);
    longConverter.write(value.getMessageRowId(), buf);
    string.write(value.getDetail(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(SendReceipt sendReceipt) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sendReceipt);
  }

  @Override
  public SendReceipt lift(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.lift(byValue);
  }

  @Override
  public RustBuffer.ByValue lower(SendReceipt sendReceipt) {
    return FfiConverterRustBuffer.super.lower(sendReceipt);
  }
}
