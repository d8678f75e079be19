/*
 * Stands in for the lambda class UniffiVoidFreeArg that JmailCore passes to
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

public final class UniffiVoidFreeArg implements Function1 {
    private final byte id;

    public UniffiVoidFreeArg(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 1:
                return JmailCore.syncAccountPop3Free((Long) value);
            case 2:
                return JmailCore.liftSyncReport((RustBuffer.ByValue) value);
            case 3:
                return JmailCore.setPgpMissingKeyPolicyFree((Long) value);
            case 4:
                return JmailCore.liftSetPgpMissingKeyPolicy((Unit) value);
            case 7:
                return JmailCore.freeDeleteRule((Long) value);
            case 8:
                return JmailCore.deleteRuleLift((Unit) value);
            case 11:
                return JmailCore.listThreadsCountFree((Long) value);
            case 12:
                return JmailCore.listThreadsCountLift((Long) value);
            case 16:
                return JmailCore.createFolderFree((Long) value);
            case 22:
                return JmailCore.createFolderLift((RustBuffer.ByValue) value);
            case 25:
                return JmailCore.listOutboxCountFree((Long) value);
            case 26:
                return JmailCore.listOutboxCountLift((Long) value);
            case 27:
                return JmailCore.processOutboxFree((Long) value);
            case 28:
                return JmailCore.callProcessOutboxLift((Long) value);
            case 29:
                return JmailCore.deactivateDeviceFree((Long) value);
            default:
                throw new IllegalArgumentException("UniffiVoidFreeArg: unknown id " + id);
        }
    }
}
