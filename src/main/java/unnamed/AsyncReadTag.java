/*
 * Stands in for the lambda class AsyncReadTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

/**
 * Implements the typed Function2, so callers pass a Long handle and a call status and get back a
 * plain Object; the concrete type of that Object depends on which JmailCore helper the id selects.
 */
public final class AsyncReadTag implements Function2<Long, UniffiRustCallStatus, Object> {
    /**
     * Set once in the constructor and never changed, so one instance always routes to the same
     * helper; the constructor checks nothing, so a bad id only shows up when invoke runs.
     */
    private final byte id;

    public AsyncReadTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        // The ids are sparse: 3, 4, 6 to 12, 15, 17 to 28 and 40 to 45 have cases, while every
        // other byte value, such as 5, 13, 14, 16 or 29 to 39, falls through to the default
        // branch.
        switch (id) {
            // Each case hands the handle and status on unchanged and returns the helper's result
            // as is, with no wrapping or conversion in this class.
            case 3:
                return JmailCore.invokePgpImportPublicKeyLambda2(handle, status);
            case 4:
                return JmailCore.pgpStoreSecretKeyComplete(handle, status);
            case 6:
                return JmailCore.exportEmlComplete(handle, status);
            case 7:
                return JmailCore.createRuleComplete(handle, status);
            // For example, new AsyncReadTag((byte) 8).invoke(h, s) returns exactly what
            // JmailCore.listThreadsComplete(h, s) returns.
            case 8:
                return JmailCore.listThreadsComplete(handle, status);
            case 9:
                return JmailCore.cancelScheduledComplete(handle, status);
            case 10:
                return JmailCore.getAttachmentBytesComplete(handle, status);
            case 11:
                return JmailCore.callSetMessageLabelsComplete(handle, status);
            case 12:
                return JmailCore.listMessagesByLabelComplete(handle, status);
            case 15:
                return JmailCore.listOutboxComplete(handle, status);
            case 17:
                return JmailCore.pgpExportPublicKeyComplete(handle, status);
            case 18:
                return JmailCore.startIdleComplete(handle, status);
            case 19:
                return JmailCore.proStatusFfiComplete(handle, status);
            case 20:
                return JmailCore.folderStatsComplete(handle, status);
            case 21:
                return JmailCore.downloadAttachmentComplete(handle, status);
            case 22:
                return JmailCore.completeMasterPasswordMode(handle, status);
            case 23:
                return JmailCore.fetchLatestUpdateJsonComplete(handle, status);
            case 24:
                return JmailCore.listLabelsComplete(handle, status);
            case 25:
                return JmailCore.snoozeThreadComplete(handle, status);
            case 26:
                return JmailCore.completeGetAttachmentBase64(handle, status);
            case 27:
                return JmailCore.proxyConfigGetComplete(handle, status);
            case 28:
                return JmailCore.freeAccountLimitComplete(handle, status);
            case 40:
                return JmailCore.listAccountsComplete(handle, status);
            case 41:
                return JmailCore.importEmlsComplete(handle, status);
            case 42:
                return JmailCore.keystoreKindComplete(handle, status);
            case 43:
                return JmailCore.getPgpMissingKeyPolicyComplete(handle, status);
            case 44:
                return JmailCore.completeIsIdleRunning(handle, status);
            case 45:
                return JmailCore.listConflictsComplete(handle, status);
            // An unmatched id throws instead of returning null, and the message carries the id, so
            // id 30 gives "AsyncReadTag: unknown id 30".
            default:
                throw new IllegalArgumentException("AsyncReadTag: unknown id " + id);
        }
    }
}
