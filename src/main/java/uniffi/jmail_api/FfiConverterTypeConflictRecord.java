/*
 * Converts ConflictRecord values between Java objects and the positional Rust-buffer layout. The
 * record holds op and account ids, optional folder and message ids, the op type, a JSON payload
 * string, an attempt count and a creation time. allocationSize_I7RO_PI, write and read walk these
 * eight fields in one shared order that must not drift between them.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeConflictRecord implements FfiConverterRustBuffer<ConflictRecord> {
  public static final int $stable = 0;

  public static final FfiConverterTypeConflictRecord INSTANCE = new FfiConverterTypeConflictRecord();

  private FfiConverterTypeConflictRecord() {
  }

  @Override
  public long allocationSize_I7RO_PI(ConflictRecord value) {
    ConflictRecord _value = value;
    return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getOpId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getAccountId()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getFolderId()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getMessageId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getOpType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getPayloadJson()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getAttempts()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getCreatedAt());
  }

  @Override
  public void write(ConflictRecord value, ByteBuffer buf) {
    ConflictRecord _value = value;
    FfiConverterLong.INSTANCE.write(_value.getOpId(), buf);
    FfiConverterLong.INSTANCE.write(_value.getAccountId(), buf);
    // Only folder and message ids use the optional long converter; the other numeric fields use
    // the plain one. Changing a field between these forms means changing its converter in all
    // three methods at once.
    FfiConverterOptionalLong.INSTANCE.write(_value.getFolderId(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getMessageId(), buf);
    FfiConverterString.INSTANCE.write(_value.getOpType(), buf);
    // No JSON handling happens here; the payload is passed on as an ordinary string, like the op
    // type before it.
    FfiConverterString.INSTANCE.write(_value.getPayloadJson(), buf);
    FfiConverterLong.INSTANCE.write(_value.getAttempts(), buf);
    FfiConverterLong.INSTANCE.write(_value.getCreatedAt(), buf);
  }

  @Override
  public ConflictRecord read(ByteBuffer buf) {
    // The eight reads mirror write. Two plain longs come first and two plain longs last, so
    // reordering within either pair would go undetected while the values end up in the wrong
    // fields.
    return new ConflictRecord(
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf)
    );
  }
}
