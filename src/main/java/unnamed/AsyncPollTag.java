/*
 * Stands in for the lambda class AsyncPollTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the poll step of a native future (handle, continuation
 * callback, callback data). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustFutureContinuationCallback;

public final class AsyncPollTag implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    private final byte id;

    public AsyncPollTag(byte id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        switch (id) {
            case 0:
                return JmailCore.pollChangeMasterPassword(handle, callback, callbackData);
            case 1:
                return JmailCore.stopIdlePoll(handle, callback, callbackData);
            case 2:
                return JmailCore.listRulesPoll(handle, callback, callbackData);
            case 3:
                return JmailCore.pollListDevices(handle, callback, callbackData);
            case 7:
                return JmailCore.pollFolderSyncState(handle, callback, callbackData);
            case 8:
                return JmailCore.listSnoozedPoll(handle, callback, callbackData);
            case 11:
                return JmailCore.pgpDeleteKeyPoll(handle, callback, callbackData);
            case 12:
                return JmailCore.pollMarkFolderUnread(handle, callback, callbackData);
            case 15:
                return JmailCore.checkRecipientsEncryptablePoll(handle, callback, callbackData);
            case 17:
                return JmailCore.pollListContacts(handle, callback, callbackData);
            case 18:
                return JmailCore.listFoldersPoll(handle, callback, callbackData);
            default:
                throw new IllegalArgumentException("AsyncPollTag: unknown id " + id);
        }
    }
}
