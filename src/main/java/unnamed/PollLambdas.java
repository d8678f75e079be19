/*
 * Stands in for the lambda class PollLambdas that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the poll step of a native future (handle, continuation
 * callback, callback data). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustFutureContinuationCallback;

public final class PollLambdas implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    private final byte id;

    public PollLambdas(byte id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        switch (id) {
            case 10:
                return JmailCore.pollUpdateAccountSecret(handle, callback, callbackData);
            case 21:
                return JmailCore.unsnoozeThreadPoll(handle, callback, callbackData);
            case 29:
                return JmailCore.pollTestConnection(handle, callback, callbackData);
            default:
                throw new IllegalArgumentException("PollLambdas: unknown id " + id);
        }
    }
}
