/*
 * Stands in for the lambda class FutureCompleteActions that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class FutureCompleteActions implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public FutureCompleteActions(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 1:
                return JmailCore.registerDeviceComplete(handle, status);
            case 25:
                return JmailCore.removeMasterPasswordComplete(handle, status);
            case 27:
                return JmailCore.completeRetryOutboxItem(handle, status);
            default:
                throw new IllegalArgumentException("FutureCompleteActions: unknown id " + id);
        }
    }
}
