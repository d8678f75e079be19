/*
 * Callback that receives each SyncEventRecord; its Companion has no members and only backs the
 * COMPANION constant.
 */
package uniffi.jmail_api;

public interface SyncProgressCallback {
    Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void onEvent(SyncEventRecord syncEventRecord);
}
