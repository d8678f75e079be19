/*
 * Stands in for the lambda class AsyncCompleteTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class AsyncCompleteTag implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public AsyncCompleteTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 0:
                return JmailCore.completeChangeMasterPassword(handle, status);
            case 1:
                return JmailCore.stopIdleComplete(handle, status);
            case 3:
                return JmailCore.listRulesComplete(handle, status);
            case 4:
                return JmailCore.listDevicesComplete(handle, status);
            case 8:
                return JmailCore.completeListSnoozed(handle, status);
            case 10:
                return JmailCore.folderSyncStateComplete(handle, status);
            case 12:
                return JmailCore.completePgpDeleteKey(handle, status);
            case 13:
                return JmailCore.markFolderUnreadComplete(handle, status);
            case 16:
                return JmailCore.invokeCheckRecipientsEncryptableLambda2(handle, status);
            case 18:
                return JmailCore.listContactsComplete(handle, status);
            default:
                throw new IllegalArgumentException("AsyncCompleteTag: unknown id " + id);
        }
    }
}
