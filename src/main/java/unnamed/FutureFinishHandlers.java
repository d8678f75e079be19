/*
 * Stands in for the lambda class FutureFinishHandlers that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;

public final class FutureFinishHandlers implements Function1 {
    private final byte id;

    public FutureFinishHandlers(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.removeMasterPasswordLift((Unit) value);
            case 9:
                return JmailCore.freeRenameFolder((Long) value);
            case 10:
                return JmailCore.invokeRenameFolderLambda4((Unit) value);
            case 15:
                return JmailCore.resolveConflictFree((Long) value);
            case 17:
                return JmailCore.resolveConflictLift((Byte) value);
            default:
                throw new IllegalArgumentException("FutureFinishHandlers: unknown id " + id);
        }
    }
}
