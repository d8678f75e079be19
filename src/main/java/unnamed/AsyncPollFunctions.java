/*
 * Stands in for the lambda class AsyncPollFunctions that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the poll step of a native future (handle, continuation
 * callback, callback data). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustFutureContinuationCallback;

public final class AsyncPollFunctions implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    private final byte id;

    public AsyncPollFunctions(byte id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        switch (id) {
            case 8:
                return JmailCore.decryptMessagePoll(handle, callback, callbackData);
            case 11:
                return JmailCore.deleteContactPoll(handle, callback, callbackData);
            case 19:
                return JmailCore.deleteFolderPoll(handle, callback, callbackData);
            case 20:
                return JmailCore.decryptMessageInnerPoll(handle, callback, callbackData);
            case 23:
                return JmailCore.deactivateProFfiPoll(handle, callback, callbackData);
            default:
                throw new IllegalArgumentException("AsyncPollFunctions: unknown id " + id);
        }
    }
}
