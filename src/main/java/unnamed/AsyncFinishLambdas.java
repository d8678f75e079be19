/*
 * Stands in for the lambda class AsyncFinishLambdas that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;

public final class AsyncFinishLambdas implements Function1 {
    private final byte id;

    public AsyncFinishLambdas(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 11:
                return JmailCore.freeCancelOutboxItem((Long) value);
            case 12:
                return JmailCore.cancelOutboxItemLift((Unit) value);
            case 13:
                return JmailCore.appendSentCopyFree((Long) value);
            case 14:
                return JmailCore.appendSentCopyLift((Long) value);
            default:
                throw new IllegalArgumentException("AsyncFinishLambdas: unknown id " + id);
        }
    }
}
