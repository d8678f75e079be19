/*
 * Stands in for the lambda class AsyncStartTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the poll step of a native future (handle, continuation
 * callback, callback data). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustFutureContinuationCallback;

/**
 * The three arguments arrive boxed: the future's handle, the continuation callback and the
 * callback data. Only the id field decides which helper receives them, so one instance can serve
 * every poll of the same future.
 */
public final class AsyncStartTag implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * This is the only state and it is final, so an instance never changes after construction.
     */
    private final byte id;

    public AsyncStartTag(byte id) {
        this.id = id;
    }

    /**
     * The result is whatever the chosen JmailCore helper returns. Listed ids are not contiguous: 4
     * or 13, for example, has no case and reaches the default branch.
     */
    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        // Switching on a byte widens it to int, so a negative id matches no case and throws.
        switch (id) {
            case 2:
                return JmailCore.listDraftsPoll(handle, callback, callbackData);
            case 3:
                return JmailCore.listIdentitiesPoll(handle, callback, callbackData);
            case 8:
                return JmailCore.effectiveAccountLimitFfiPoll(handle, callback, callbackData);
            case 9:
                return JmailCore.pollProxyStatus(handle, callback, callbackData);
            case 10:
                return JmailCore.exportMboxPoll(handle, callback, callbackData);
            case 11:
                return JmailCore.pollMarkFolderRead(handle, callback, callbackData);
            case 12:
                return JmailCore.listScheduledPoll(handle, callback, callbackData);
            case 14:
                return JmailCore.getOutboxItemPoll(handle, callback, callbackData);
            case 15:
                return JmailCore.proxyConfigTestPoll(handle, callback, callbackData);
            case 18:
                return JmailCore.copyMessagePoll(handle, callback, callbackData);
            case 19:
                return JmailCore.pgpListKeysPoll(handle, callback, callbackData);
            case 20:
                return JmailCore.messageLabelsPoll(handle, callback, callbackData);
            case 21:
                return JmailCore.moveMessagePoll(handle, callback, callbackData);
            case 24:
                return JmailCore.syncAccountPoll(handle, callback, callbackData);
            case 25:
                return JmailCore.listThreadMessagesPoll(handle, callback, callbackData);
            case 27:
                return JmailCore.proxyConfigSetPoll(handle, callback, callbackData);
            case 28:
                return JmailCore.pollGetMessageBody(handle, callback, callbackData);
            case 29:
                return JmailCore.listMessagesPoll(handle, callback, callbackData);
            // An unlisted id polls nothing and throws at once. The message carries the id, so a
            // constructor argument of 4 gives "AsyncStartTag: unknown id 4".
            default:
                throw new IllegalArgumentException("AsyncStartTag: unknown id " + id);
        }
    }
}
