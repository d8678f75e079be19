/*
 * Converts AccountConfig values to and from the flat byte layout of a Rust buffer that crosses the
 * FFI boundary. allocationSize_I7RO_PI adds up the size each field's converter reports, so a
 * caller can size a buffer before write fills it field by field. read consumes the same fields in
 * the same order and passes them straight to the AccountConfig constructor. The three methods
 * share no state, only a fixed field order that all of them, and the other side of the boundary,
 * must keep.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterTypeAuthType;
import uniffi.jmail_model.FfiConverterTypeProvider;
import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeAccountConfig implements FfiConverterRustBuffer<AccountConfig> {
  public static final int $stable = 0;

  /**
   * The single shared converter; the private constructor below prevents any other instance, and
   * the class holds nothing but these constants.
   */
  public static final FfiConverterTypeAccountConfig INSTANCE = new FfiConverterTypeAccountConfig();

  private FfiConverterTypeAccountConfig() {
  }

  @Override
  public long allocationSize_I7RO_PI(AccountConfig value) {
    AccountConfig _value = value;
    // This sum has to equal exactly what write puts into the buffer. Adding, removing or retyping
    // a field here without the same change in write and read leaves the buffer sized wrongly for
    // the data.
    return FfiConverterTypeProvider.INSTANCE.allocationSize_I7RO_PI(_value.getProvider()) + FfiConverterTypeAuthType.INSTANCE.allocationSize_I7RO_PI(_value.getAuthType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getEmail()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getDisplayName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getColor()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getImapHost()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getImapPort()) + FfiConverterOptionalTypeSecurity.INSTANCE.allocationSize_I7RO_PI(_value.getImapSecurity()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getSmtpHost()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getSmtpPort()) + FfiConverterOptionalTypeSecurity.INSTANCE.allocationSize_I7RO_PI(_value.getSmtpSecurity()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(_value.getPop3Host()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(_value.getPop3Port()) + FfiConverterOptionalTypeSecurity.INSTANCE.allocationSize_I7RO_PI(_value.getPop3Security()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getSyncWindowDays());
  }

  @Override
  public void write(AccountConfig value, ByteBuffer buf) {
    AccountConfig _value = value;
    // Fields go out in a fixed order with no names or separators between them: provider, auth
    // type, email, display name, color, then the IMAP, SMTP and POP3 host/port/security triples,
    // and last the sync window. If two lines here are swapped, read hands one field's bytes to
    // another.
    FfiConverterTypeProvider.INSTANCE.write(_value.getProvider(), buf);
    FfiConverterTypeAuthType.INSTANCE.write(_value.getAuthType(), buf);
    FfiConverterString.INSTANCE.write(_value.getEmail(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getDisplayName(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getColor(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getImapHost(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getImapPort(), buf);
    FfiConverterOptionalTypeSecurity.INSTANCE.write(_value.getImapSecurity(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getSmtpHost(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getSmtpPort(), buf);
    FfiConverterOptionalTypeSecurity.INSTANCE.write(_value.getSmtpSecurity(), buf);
    FfiConverterOptionalString.INSTANCE.write(_value.getPop3Host(), buf);
    FfiConverterOptionalLong.INSTANCE.write(_value.getPop3Port(), buf);
    FfiConverterOptionalTypeSecurity.INSTANCE.write(_value.getPop3Security(), buf);
    FfiConverterLong.INSTANCE.write(_value.getSyncWindowDays(), buf);
  }

  @Override
  public AccountConfig read(ByteBuffer buf) {
    // Each read consumes bytes from the buffer's current position, and Java evaluates these
    // arguments left to right. The argument order must therefore match both write above and the
    // AccountConfig constructor's parameters: the fourth read yields the display name, the fifth
    // the color, the sixth the IMAP host.
    return new AccountConfig(
      FfiConverterTypeProvider.INSTANCE.read(buf),
      FfiConverterTypeAuthType.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterOptionalTypeSecurity.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterOptionalTypeSecurity.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterOptionalTypeSecurity.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf)
    );
  }
}
