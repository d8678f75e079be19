/*
 * Converts a SyncEventRecord to and from the FFI byte layout: account id as a long, kind as a
 * string, folder as an optional string, then detail as a string. The size sum, read and write keep
 * this one order because the bytes hold no field markers.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeSyncEventRecord implements FfiConverterRustBuffer<SyncEventRecord> {
  public static final int $stable = 0;
  public static final FfiConverterTypeSyncEventRecord INSTANCE = new FfiConverterTypeSyncEventRecord();

  private FfiConverterTypeSyncEventRecord() {
  }

  @Override
  public long allocationSize_I7RO_PI(SyncEventRecord value) {
    value.getClass();
    long size = FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getAccountId());
    FfiConverterString string = FfiConverterString.INSTANCE;
    size = string.allocationSize_I7RO_PI(value.getKind()) + size;
    // Only folder goes through the optional-string converter. Kind and detail use the plain string
    // one, and read and write pick the same converter for each field.
    size = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFolder()) + size;
    return string.allocationSize_I7RO_PI(value.getDetail()) + size;
  }

  @Override
  public SyncEventRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
  }

  @Override
  public SyncEventRecord read(ByteBuffer byteBuffer) {
    byteBuffer.getClass();
    FfiConverterString string;
    // Constructor arguments are evaluated left to right, so the buffer is consumed in the same
    // order write produced it.
    return new SyncEventRecord(FfiConverterLong.INSTANCE.read(byteBuffer), (string = FfiConverterString.INSTANCE).read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), string.read(byteBuffer));
  }

  @Override
  public void write(SyncEventRecord value, ByteBuffer buf) {
    // A null value or buffer fails here, before the first field is written.
    value.getClass();
    buf.getClass();
    FfiConverterLong.INSTANCE.write(value.getAccountId(), buf);
    FfiConverterString string = FfiConverterString.INSTANCE;
    string.write(value.getKind(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getFolder(), buf);
    string.write(value.getDetail(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(SyncEventRecord syncEventRecord) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncEventRecord);
  }

  @Override
  public SyncEventRecord lift(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.lift(byValue);
  }

  @Override
  public RustBuffer.ByValue lower(SyncEventRecord syncEventRecord) {
    return FfiConverterRustBuffer.super.lower(syncEventRecord);
  }
}
