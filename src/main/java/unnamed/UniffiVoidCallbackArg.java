/*
 * Stands in for the lambda class UniffiVoidCallbackArg that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the poll step of a native future (handle, continuation
 * callback, callback data). The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.UniffiRustFutureContinuationCallback;

public final class UniffiVoidCallbackArg implements Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    private final byte id;

    public UniffiVoidCallbackArg(byte id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Long handle, UniffiRustFutureContinuationCallback callback, Long callbackData) {
        switch (id) {
            case 0:
                return JmailCore.setMessageFlagsPoll(handle, callback, callbackData);
            case 1:
                return JmailCore.syncAccountPop3Poll(handle, callback, callbackData);
            case 2:
                return JmailCore.setPgpMissingKeyPolicyPoll(handle, callback, callbackData);
            case 4:
                return JmailCore.pollCreateFolder(handle, callback, callbackData);
            case 5:
                return JmailCore.deleteRulePoll(handle, callback, callbackData);
            case 7:
                return JmailCore.listThreadsCountPoll(handle, callback, callbackData);
            case 13:
                return JmailCore.listOutboxCountPoll(handle, callback, callbackData);
            case 14:
                return JmailCore.pollProcessOutbox(handle, callback, callbackData);
            // deactivateDevice and deleteIdentity: both poll a void future, so either helper serves.
            case 16:
                return JmailCore.deactivateDevicePoll(handle, callback, callbackData);
            case 17:
                return JmailCore.getMessagePoll(handle, callback, callbackData);
            case 18:
                return JmailCore.pollFetchRemoteImage(handle, callback, callbackData);
            case 23:
                return JmailCore.deleteAccountPoll(handle, callback, callbackData);
            case 25:
                return JmailCore.createLabelPoll(handle, callback, callbackData);
            case 26:
                return JmailCore.doSendMailPoll(handle, callback, callbackData);
            case 27:
                return JmailCore.setRuleEnabledPoll(handle, callback, callbackData);
            default:
                throw new IllegalArgumentException("UniffiVoidCallbackArg: unknown id " + id);
        }
    }
}
