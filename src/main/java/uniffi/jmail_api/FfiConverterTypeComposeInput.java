/*
 * Carries ComposeInput values across the FFI boundary: an account id, an optional identity id,
 * three recipient lists, subject, text and HTML bodies, an optional schedule time and an encrypt
 * flag. allocationSize_I7RO_PI totals the field sizes so the buffer can be sized before write.
 * write then fills it in a fixed order, and read rebuilds the object by consuming that same order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeComposeInput implements FfiConverterRustBuffer<ComposeInput> {
  public static final int $stable = 0;

  public static final FfiConverterTypeComposeInput INSTANCE = new FfiConverterTypeComposeInput();

  private FfiConverterTypeComposeInput() {
  }

  @Override
  public long allocationSize_I7RO_PI(ComposeInput value) {
    ComposeInput _value = value;
    return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getAccountId()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getIdentityId()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(_value.getTo()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(_value.getCc()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(_value.getBcc()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getSubject()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getBodyText()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getBodyHtml()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getScheduledAt()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(_value.getEncrypt());
  }

  @Override
  public void write(ComposeInput value, ByteBuffer buf) {
    ComposeInput _value = value;
    FfiConverterLong.INSTANCE.write(_value.getAccountId(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getIdentityId(), buf);
    // to, cc and bcc all use the same converter. Swapping any two of these lines would still
    // compile and run, but recipients would silently move from one list to another on the far
    // side.
    FfiConverterSequenceString.INSTANCE.write(_value.getTo(), buf);
    FfiConverterSequenceString.INSTANCE.write(_value.getCc(), buf);
    FfiConverterSequenceString.INSTANCE.write(_value.getBcc(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getSubject(), buf);
    // The text body goes through FfiConverterString while the HTML body uses
    // FfiConverterOptionalString. Each field must use the converter that fits its type, and the
    // same one in allocationSize_I7RO_PI, write and read.
    FfiConverterString.INSTANCE.write(_value.getBodyText(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getBodyHtml(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getScheduledAt(), buf);
    FfiConverterBoolean.INSTANCE.write(_value.getEncrypt(), buf);
  }

  @Override
  public ComposeInput read(ByteBuffer buf) {
    // Ten reads in write's order. The three sequence reads fill to, cc and bcc, and the final
    // boolean read becomes the encrypt flag.
    return new ComposeInput(
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf)
    );
  }
}
