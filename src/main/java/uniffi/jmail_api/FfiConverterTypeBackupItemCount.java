/*
 * Moves a BackupItemCount, a table name followed by a count, to and from a Rust buffer.
 * allocationSize_I7RO_PI sums the two field sizes, write emits the name and then the count, and
 * read takes them back in that order to build the record.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeBackupItemCount implements FfiConverterRustBuffer<BackupItemCount> {
  public static final int $stable = 0;

  public static final FfiConverterTypeBackupItemCount INSTANCE = new FfiConverterTypeBackupItemCount();

  private FfiConverterTypeBackupItemCount() {
  }

  @Override
  public long allocationSize_I7RO_PI(BackupItemCount value) {
    BackupItemCount _value = value;
    return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getTable()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getCount());
  }

  @Override
  public void write(BackupItemCount value, ByteBuffer buf) {
    BackupItemCount _value = value;
    FfiConverterString.INSTANCE.write(_value.getTable(), buf);
    FfiConverterLong.INSTANCE.write(_value.getCount(), buf);
  }

  @Override
  public BackupItemCount read(ByteBuffer buf) {
    // Arguments are evaluated left to right, so the string is read before the long, matching the
    // order write used.
    return new BackupItemCount(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf)
    );
  }
}
