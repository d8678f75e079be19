/*
 * Serializes DraftRecord across the FFI boundary: ids, an optional identity, subject and bodies,
 * three recipient lists and two timestamps. allocationSize_I7RO_PI reports the total size so a
 * buffer can be made before write fills it. read takes the eleven fields back in the same
 * positional order to call the DraftRecord constructor.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeDraftRecord implements FfiConverterRustBuffer<DraftRecord> {
  public static final int $stable = 0;

  public static final FfiConverterTypeDraftRecord INSTANCE = new FfiConverterTypeDraftRecord();

  private FfiConverterTypeDraftRecord() {
  }

  @Override
  public long allocationSize_I7RO_PI(DraftRecord value) {
    DraftRecord _value = value;
    // Each term must match one write call below, in kind and in the converter used. A field sized
    // with one converter but written with another would make the buffer size disagree with the
    // bytes written.
    return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getId()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getAccountId()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getIdentityId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getSubject()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getBodyText()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getBodyHtml()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(_value.getTo()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(_value.getCc()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(_value.getBcc()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getUpdatedAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getCreatedAt());
  }

  @Override
  public void write(DraftRecord value, ByteBuffer buf) {
    DraftRecord _value = value;
    FfiConverterLong.INSTANCE.write(_value.getId(), buf);
    FfiConverterLong.INSTANCE.write(_value.getAccountId(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getIdentityId(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getSubject(), buf);
    FfiConverterString.INSTANCE.write(_value.getBodyText(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getBodyHtml(), buf);
    // Here the recipient lists come after the bodies, whereas ComposeInput writes them before the
    // subject. Each converter keeps its own order, so code from one cannot be copied into the
    // other unchanged.
    FfiConverterSequenceString.INSTANCE.write(_value.getTo(), buf);
    FfiConverterSequenceString.INSTANCE.write(_value.getCc(), buf);
    FfiConverterSequenceString.INSTANCE.write(_value.getBcc(), buf);
    // updatedAt is written before createdAt. Both are plain longs, so read must keep this same
    // order or the two times come back exchanged without any error.
    FfiConverterLong.INSTANCE.write(_value.getUpdatedAt(), buf);
    FfiConverterLong.INSTANCE.write(_value.getCreatedAt(), buf);
  }

  @Override
  public DraftRecord read(ByteBuffer buf) {
    // Eleven reads in write's order. The seventh through ninth fill to, cc and bcc, and the last
    // two give updatedAt and then createdAt.
    return new DraftRecord(
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf)
    );
  }
}
