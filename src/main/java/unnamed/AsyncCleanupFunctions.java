/*
 * Stands in for the lambda class AsyncCleanupFunctions that JmailCore passes to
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

public final class AsyncCleanupFunctions implements Function1 {
    private final byte id;

    public AsyncCleanupFunctions(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 5:
                return JmailCore.deleteFolderFree((Long) value);
            case 6:
                return JmailCore.deleteFolderLift((RustBuffer.ByValue) value);
            case 7:
                return JmailCore.decryptMessageInnerFree((Long) value);
            case 9:
                return JmailCore.decryptMessageInnerLift((RustBuffer.ByValue) value);
            case 15:
                return JmailCore.callDeactivateProFfiFree((Long) value);
            case 16:
                return JmailCore.deactivateProFfiLift((Unit) value);
            default:
                throw new IllegalArgumentException("AsyncCleanupFunctions: unknown id " + id);
        }
    }
}
