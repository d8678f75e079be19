/*
 * Stands in for the lambda class ScheduleSendCompleteLambda that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class ScheduleSendCompleteLambda implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public ScheduleSendCompleteLambda(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 13:
                return JmailCore.completeSearchThreadsCount(handle, status);
            case 14:
                return JmailCore.scheduleSendComplete(handle, status);
            default:
                throw new IllegalArgumentException("ScheduleSendCompleteLambda: unknown id " + id);
        }
    }
}
