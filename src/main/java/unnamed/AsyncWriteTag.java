/*
 * Stands in for the lambda class AsyncWriteTag that JmailCore passes to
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
 * The shape matches AsyncStartTag, but the id tables are separate. The same byte picks a different
 * helper here: 2 forwards to pgpImportPublicKeyPoll, while AsyncStartTag sends 2 to
 * listDraftsPoll.
 */
public final class AsyncWriteTag implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * This is fixed at construction and is the whole state, so an instance can be shared across
     * calls.
     */
    private final byte id;

    public AsyncWriteTag(byte id) {
        this.id = id;
    }

    /**
     * The boxed handle, callback and callback data pass unchanged to the chosen helper, and its
     * result is returned as is.
     */
    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        // The byte widens to int for the switch. Ids jump from 27 to 40, so anything from 28 to
        // 39, any other unlisted value and any negative byte reach the default branch.
        switch (id) {
            case 2:
                return JmailCore.pgpImportPublicKeyPoll(handle, callback, callbackData);
            case 3:
                return JmailCore.pollPgpStoreSecretKey(handle, callback, callbackData);
            case 5:
                return JmailCore.callExportEmlPoll(handle, callback, callbackData);
            case 6:
                return JmailCore.createRulePoll(handle, callback, callbackData);
            // Cases 7 and 8 forward to helpers whose names end in Lambda1 rather than Poll. They
            // still take the same three poll arguments, so the call shape is the same as in the
            // other cases.
            case 7:
                return JmailCore.invokeGetAttachmentBytesLambda1(handle, callback, callbackData);
            case 8:
                return JmailCore.invokeListThreadsLambda1(handle, callback, callbackData);
            case 9:
                return JmailCore.cancelScheduledPoll(handle, callback, callbackData);
            case 10:
                return JmailCore.pollSetMessageLabels(handle, callback, callbackData);
            case 11:
                return JmailCore.listMessagesByLabelPoll(handle, callback, callbackData);
            case 14:
                return JmailCore.pollListOutbox(handle, callback, callbackData);
            case 16:
                return JmailCore.pgpExportPublicKeyPoll(handle, callback, callbackData);
            case 17:
                return JmailCore.startIdlePoll(handle, callback, callbackData);
            case 18:
                return JmailCore.downloadAttachmentPoll(handle, callback, callbackData);
            case 19:
                return JmailCore.proStatusFfiPoll(handle, callback, callbackData);
            case 20:
                return JmailCore.folderStatsPoll(handle, callback, callbackData);
            case 21:
                return JmailCore.pollMasterPasswordMode(handle, callback, callbackData);
            case 22:
                return JmailCore.pollFetchLatestUpdateJson(handle, callback, callbackData);
            case 23:
                return JmailCore.listLabelsPoll(handle, callback, callbackData);
            case 24:
                return JmailCore.pollSnoozeThread(handle, callback, callbackData);
            case 25:
                return JmailCore.pollGetAttachmentBase64(handle, callback, callbackData);
            case 26:
                return JmailCore.proxyConfigGetPoll(handle, callback, callbackData);
            case 27:
                // Unlike the Async*Tag Function1 free steps, which take the handle alone, this
                // helper takes all three poll arguments.
                return JmailCore.freeAccountLimitPoll(handle, callback, callbackData);
            case 40:
                return JmailCore.listAccountsPoll(handle, callback, callbackData);
            case 41:
                return JmailCore.importEmlsPoll(handle, callback, callbackData);
            case 42:
                return JmailCore.keystoreKindPoll(handle, callback, callbackData);
            case 43:
                return JmailCore.getPgpMissingKeyPolicyPoll(handle, callback, callbackData);
            case 44:
                return JmailCore.isIdleRunningPoll(handle, callback, callbackData);
            case 45:
                return JmailCore.pollListConflicts(handle, callback, callbackData);
            // Reaching this branch means the id and this table disagree. The exception names the
            // id, for example "AsyncWriteTag: unknown id 30".
            default:
                throw new IllegalArgumentException("AsyncWriteTag: unknown id " + id);
        }
    }
}
