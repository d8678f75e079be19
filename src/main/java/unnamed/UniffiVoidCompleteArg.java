/*
 * Stands in for the lambda class UniffiVoidCompleteArg that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the complete step of a native future (handle, call status; it
 * returns the raw result). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustCallStatus;

public final class UniffiVoidCompleteArg implements Function2<Long, UniffiRustCallStatus, Object> {
    private final byte id;

    public UniffiVoidCompleteArg(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Long handle, UniffiRustCallStatus status) {
        switch (id) {
            case 0:
                return JmailCore.completeSetMessageFlags(handle, status);
            case 1:
                return JmailCore.syncAccountPop3Complete(handle, status);
            case 2:
                return JmailCore.setPgpMissingKeyPolicyComplete(handle, status);
            case 4:
                return JmailCore.deleteRuleComplete(handle, status);
            case 6:
                return JmailCore.createFolderComplete(handle, status);
            case 7:
                return JmailCore.listThreadsCountComplete(handle, status);
            case 13:
                return JmailCore.listOutboxCountComplete(handle, status);
            case 14:
                return JmailCore.processOutboxComplete(handle, status);
            case 15:
                return JmailCore.deactivateDeviceComplete(handle, status);
            case 16:
                return JmailCore.getMessageComplete(handle, status);
            case 17:
                return JmailCore.invokeDeleteIdentityLambda2(handle, status);
            case 18:
                return JmailCore.fetchRemoteImageComplete(handle, status);
            case 23:
                return JmailCore.deleteAccountComplete(handle, status);
            case 25:
                return JmailCore.callCreateLabelComplete(handle, status);
            case 26:
                return JmailCore.getMessageBodyComplete(handle, status);
            case 27:
                return JmailCore.setRuleEnabledComplete(handle, status);
            case 29:
                return JmailCore.doSendMailComplete(handle, status);
            default:
                throw new IllegalArgumentException("UniffiVoidCompleteArg: unknown id " + id);
        }
    }
}
