/*
 * Stands in for the lambda class AsyncSizeTag that JmailCore passes to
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

public final class AsyncSizeTag implements Function1 {
    private final byte id;

    public AsyncSizeTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.liftProxyConfigTest((RustBuffer.ByValue) value);
            case 1:
                return JmailCore.deleteIdentityFree((Long) value);
            case 2:
                return JmailCore.freeMarkFolderRead((Long) value);
            case 3:
                return JmailCore.invokeDeleteIdentityLambda4((Unit) value);
            case 6:
                return JmailCore.copyMessageFree((Long) value);
            case 7:
                return JmailCore.copyMessageLift((Unit) value);
            case 8:
                return JmailCore.markFolderReadLift((RustBuffer.ByValue) value);
            case 9:
                return JmailCore.freePgpListKeys((Long) value);
            case 10:
                return JmailCore.pgpListKeysLift((RustBuffer.ByValue) value);
            case 11:
                return JmailCore.messageLabelsFree((Long) value);
            case 12:
                return JmailCore.messageLabelsLift((RustBuffer.ByValue) value);
            case 13:
                return JmailCore.freeMoveMessage((Long) value);
            case 14:
                return JmailCore.invokeMoveMessageLambda4((Unit) value);
            case 15:
                return JmailCore.deleteAccountFree((Long) value);
            case 16:
                return JmailCore.liftAccountDeleteReport((RustBuffer.ByValue) value);
            case 17:
                return JmailCore.syncAccountFree((Long) value);
            case 18:
                return JmailCore.liftSyncAccount((RustBuffer.ByValue) value);
            case 19:
                return JmailCore.listThreadMessagesFree((Long) value);
            case 20:
                return JmailCore.listThreadMessagesLift((RustBuffer.ByValue) value);
            case 23:
                return JmailCore.proxyConfigSetFree((Long) value);
            case 25:
                return JmailCore.proxyConfigSetLift((RustBuffer.ByValue) value);
            case 26:
                return JmailCore.listMessagesFree((Long) value);
            case 27:
                return JmailCore.liftListMessages((RustBuffer.ByValue) value);
            case 28:
                return JmailCore.setMessageFlagsFree((Long) value);
            case 29:
                return JmailCore.setMessageFlagsLift((Unit) value);
            default:
                throw new IllegalArgumentException("AsyncSizeTag: unknown id " + id);
        }
    }
}
