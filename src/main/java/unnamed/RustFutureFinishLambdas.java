/*
 * Stands in for the lambda class RustFutureFinishLambdas that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class RustFutureFinishLambdas implements Function1 {
    private final byte id;

    public RustFutureFinishLambdas(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 12:
                return JmailCore.backupFree((Long) value);
            case 13:
                return JmailCore.backupLift((RustBuffer.ByValue) value);
            case 29:
                return JmailCore.activateProFfiFree((Long) value);
            default:
                throw new IllegalArgumentException("RustFutureFinishLambdas: unknown id " + id);
        }
    }
}
