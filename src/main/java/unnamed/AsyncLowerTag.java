/*
 * Stands in for the lambda class AsyncLowerTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class AsyncLowerTag implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public AsyncLowerTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 2:
                return JmailCore.listDraftsComplete(handle, status);
            case 3:
                return JmailCore.listFoldersComplete(handle, status);
            case 4:
                return JmailCore.listIdentitiesComplete(handle, status);
            case 9:
                return JmailCore.effectiveAccountLimitFfiComplete(handle, status);
            case 10:
                return JmailCore.proxyStatusComplete(handle, status);
            case 11:
                return JmailCore.exportMboxComplete(handle, status);
            case 12:
                return JmailCore.listScheduledComplete(handle, status);
            case 14:
                return JmailCore.markFolderReadComplete(handle, status);
            case 15:
                return JmailCore.getOutboxItemComplete(handle, status);
            case 16:
                return JmailCore.proxyConfigTestComplete(handle, status);
            case 19:
                return JmailCore.copyMessageComplete(handle, status);
            case 20:
                return JmailCore.completePgpListKeys(handle, status);
            case 21:
                return JmailCore.completeMessageLabels(handle, status);
            case 22:
                return JmailCore.moveMessageComplete(handle, status);
            case 24:
                return JmailCore.syncAccountComplete(handle, status);
            case 26:
                return JmailCore.completeListThreadMessages(handle, status);
            case 28:
                return JmailCore.proxyConfigSetComplete(handle, status);
            case 29:
                return JmailCore.listMessagesComplete(handle, status);
            default:
                throw new IllegalArgumentException("AsyncLowerTag: unknown id " + id);
        }
    }
}
