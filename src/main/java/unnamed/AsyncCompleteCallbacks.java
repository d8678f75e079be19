/*
 * Stands in for the lambda class AsyncCompleteCallbacks that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class AsyncCompleteCallbacks implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public AsyncCompleteCallbacks(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 9:
                return JmailCore.deleteDraftComplete(handle, status);
            case 17:
                return JmailCore.deleteLabelComplete(handle, status);
            default:
                throw new IllegalArgumentException("AsyncCompleteCallbacks: unknown id " + id);
        }
    }
}
