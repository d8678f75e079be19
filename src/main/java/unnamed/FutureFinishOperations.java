/*
 * Stands in for the lambda class FutureFinishOperations that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class FutureFinishOperations implements Function1 {
    private final byte id;

    public FutureFinishOperations(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 23:
                return JmailCore.refreshAttachmentsFree((Long) value);
            case 24:
                return JmailCore.liftRefreshAttachments((RustBuffer.ByValue) value);
            case 27:
                return JmailCore.restoreFree((Long) value);
            case 28:
                return JmailCore.invokeRestoreLambda4((RustBuffer.ByValue) value);
            default:
                throw new IllegalArgumentException("FutureFinishOperations: unknown id " + id);
        }
    }
}
