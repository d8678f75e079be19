/*
 * Stands in for the lambda class SendMailPollLambda that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the poll step of a native future (handle, continuation
 * callback, callback data). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustFutureContinuationCallback;

public final class SendMailPollLambda implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    private final byte id;

    public SendMailPollLambda(byte id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        switch (id) {
            case 6:
                return JmailCore.setFolderMappingPoll(handle, callback, callbackData);
            case 13:
                return JmailCore.sendMailPoll(handle, callback, callbackData);
            default:
                throw new IllegalArgumentException("SendMailPollLambda: unknown id " + id);
        }
    }
}
