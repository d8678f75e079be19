/*
 * Singleton converter for SyncProgressCallback that adds no code of its own and takes all its
 * behaviour from FfiConverterCallbackInterface.
 */
package uniffi.jmail_api;

public final class FfiConverterTypeSyncProgressCallback extends FfiConverterCallbackInterface<SyncProgressCallback> {
  public static final FfiConverterTypeSyncProgressCallback INSTANCE = new FfiConverterTypeSyncProgressCallback();
  public static final int $stable = 8;

  private FfiConverterTypeSyncProgressCallback() {
  }
}
