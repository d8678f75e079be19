/*
 * Stands in for the lambda class AsyncCompleteFunctions that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class AsyncCompleteFunctions implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public AsyncCompleteFunctions(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 8:
                return JmailCore.decryptMessageComplete(handle, status);
            case 11:
                return JmailCore.completeDeleteContact(handle, status);
            case 19:
                return JmailCore.deleteFolderComplete(handle, status);
            case 20:
                return JmailCore.decryptMessageInnerComplete(handle, status);
            case 23:
                return JmailCore.completeDeactivateProFfi(handle, status);
            default:
                throw new IllegalArgumentException("AsyncCompleteFunctions: unknown id " + id);
        }
    }
}
