/*
 * Serializes BackupManifest across the FFI boundary as schema version, core version string,
 * creation time and the list of per-table counts. allocationSize_I7RO_PI, write and read each
 * delegate to the same four converters in the same order. The layout is positional, so all three
 * methods and the other side must agree on that order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeBackupManifest implements FfiConverterRustBuffer<BackupManifest> {
  public static final int $stable = 0;

  public static final FfiConverterTypeBackupManifest INSTANCE = new FfiConverterTypeBackupManifest();

  private FfiConverterTypeBackupManifest() {
  }

  @Override
  public long allocationSize_I7RO_PI(BackupManifest value) {
    BackupManifest _value = value;
    return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getSchemaVersion()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_value.getCoreVersion()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(_value.getCreatedAt()) + FfiConverterSequenceTypeBackupItemCount.INSTANCE.allocationSize_I7RO_PI(_value.getCounts());
  }

  @Override
  public void write(BackupManifest value, ByteBuffer buf) {
    BackupManifest _value = value;
    FfiConverterLong.INSTANCE.write(_value.getSchemaVersion(), buf);
    FfiConverterString.INSTANCE.write(_value.getCoreVersion(), buf);
    FfiConverterLong.INSTANCE.write(_value.getCreatedAt(), buf);
    // The counts list is the fourth and last field. On the way back, read treats whatever follows
    // the creation time as that list, so inserting a field elsewhere without matching changes
    // would misread it.
    FfiConverterSequenceTypeBackupItemCount.INSTANCE.write(_value.getCounts(), buf);
  }

  @Override
  public BackupManifest read(ByteBuffer buf) {
    return new BackupManifest(
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterSequenceTypeBackupItemCount.INSTANCE.read(buf)
    );
  }
}
