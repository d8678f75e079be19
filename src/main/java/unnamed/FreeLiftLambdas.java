/*
 * Stands in for the lambda class FreeLiftLambdas that JmailCore passes to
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

public final class FreeLiftLambdas implements Function1 {
    private final byte id;

    public FreeLiftLambdas(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 10:
                return JmailCore.unsnoozeThreadFree((Long) value);
            case 11:
                return JmailCore.unsnoozeThreadLift((Unit) value);
            case 25:
                return JmailCore.testConnectionFree((Long) value);
            case 26:
                return JmailCore.invokeTestConnectionLambda4((RustBuffer.ByValue) value);
            default:
                throw new IllegalArgumentException("FreeLiftLambdas: unknown id " + id);
        }
    }
}
