/*
 * Stands in for the lambda class AsyncResultTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

/**
 * Implements the raw Function1, so invoke accepts any Object and each case casts it to the type
 * its helper expects: Long in most cases, RustBuffer.ByValue for buffer results, Byte in cases 4
 * and 49, and Unit in cases 18 and 29.
 */
public final class AsyncResultTag implements Function1 {
    /**
     * Set once in the constructor and never changed, so one instance always routes to the same
     * helper; no check is made here, so an unsupported id fails only when invoke is called.
     */
    private final byte id;

    public AsyncResultTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        // The covered ids are 1 to 25, 28, 29 and 40 to 51; the values 0, 26, 27 and 30 to 39,
        // along with any other byte, reach the default branch.
        switch (id) {
            // The cast runs before the call, so an argument of the wrong runtime type, such as a
            // RustBuffer.ByValue passed with id 1, ends in a ClassCastException and the helper
            // never runs.
            case 1:
                return JmailCore.pgpExportPublicKeyFree((Long) value);
            case 2:
                return JmailCore.pgpExportPublicKeyLift((RustBuffer.ByValue) value);
            // Most operations use adjacent ids, free first and lift next, as 3 and 4 do for
            // startIdle, but not all: listLabels uses 13 and 16, and downloadAttachment uses 14
            // and 21.
            case 3:
                return JmailCore.startIdleFree((Long) value);
            case 4:
                return JmailCore.liftStartIdle((Byte) value);
            case 5:
                return JmailCore.proStatusFfiFree((Long) value);
            case 6:
                return JmailCore.proStatusFfiLift((RustBuffer.ByValue) value);
            case 7:
                return JmailCore.invokeFolderStatsLambda3((Long) value);
            case 8:
                return JmailCore.callFolderStatsLift((RustBuffer.ByValue) value);
            case 9:
                return JmailCore.masterPasswordModeFree((Long) value);
            case 10:
                return JmailCore.masterPasswordModeLift((RustBuffer.ByValue) value);
            case 11:
                return JmailCore.fetchLatestUpdateJsonFree((Long) value);
            case 12:
                return JmailCore.fetchLatestUpdateJsonLift((RustBuffer.ByValue) value);
            case 13:
                return JmailCore.listLabelsFree((Long) value);
            case 14:
                return JmailCore.downloadAttachmentFree((Long) value);
            // getMessageBodyFree has no lift partner in this class; getMessageBodyLift is reached
            // through AsyncLiftTag with id 8.
            case 15:
                return JmailCore.getMessageBodyFree((Long) value);
            case 16:
                return JmailCore.listLabelsLift((RustBuffer.ByValue) value);
            case 17:
                return JmailCore.snoozeThreadFree((Long) value);
            case 18:
                return JmailCore.snoozeThreadLift((Unit) value);
            case 19:
                return JmailCore.getAttachmentBase64Free((Long) value);
            case 20:
                return JmailCore.liftGetAttachmentBase64((RustBuffer.ByValue) value);
            case 21:
                return JmailCore.downloadAttachmentLift((RustBuffer.ByValue) value);
            case 22:
                return JmailCore.freeProxyConfigGetFuture((Long) value);
            case 23:
                return JmailCore.proxyConfigGetLift((RustBuffer.ByValue) value);
            // Both cases for this operation cast to Long, so the lift in case 25 receives a Long
            // and not a RustBuffer.ByValue like most lifts here.
            case 24:
                return JmailCore.freeAccountLimitFree((Long) value);
            case 25:
                return JmailCore.freeAccountLimitLift((Long) value);
            case 28:
                return JmailCore.changeMasterPasswordFree((Long) value);
            case 29:
                return JmailCore.changeMasterPasswordLift((Unit) value);
            case 40:
                return JmailCore.listAccountsFree((Long) value);
            case 41:
                return JmailCore.liftListAccounts((RustBuffer.ByValue) value);
            case 42:
                return JmailCore.freeImportEmls((Long) value);
            case 43:
                return JmailCore.callImportEmlsLift((RustBuffer.ByValue) value);
            case 44:
                return JmailCore.callKeystoreKindFree((Long) value);
            case 45:
                return JmailCore.liftKeystoreKind((RustBuffer.ByValue) value);
            case 46:
                return JmailCore.getPgpMissingKeyPolicyFree((Long) value);
            case 47:
                return JmailCore.getPgpMissingKeyPolicyLift((RustBuffer.ByValue) value);
            case 48:
                return JmailCore.freeIsIdleRunningFuture((Long) value);
            case 49:
                return JmailCore.isIdleRunningLift((Byte) value);
            case 50:
                return JmailCore.listConflictsFree((Long) value);
            case 51:
                return JmailCore.listConflictsLift((RustBuffer.ByValue) value);
            // An unmatched id throws instead of returning null, and the message includes the id,
            // so id 27 gives "AsyncResultTag: unknown id 27".
            default:
                throw new IllegalArgumentException("AsyncResultTag: unknown id " + id);
        }
    }
}
