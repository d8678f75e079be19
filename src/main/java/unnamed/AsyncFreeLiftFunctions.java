/*
 * Stands in for the lambda class AsyncFreeLiftFunctions that JmailCore passes to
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

public final class AsyncFreeLiftFunctions implements Function1 {
    private final byte id;

    public AsyncFreeLiftFunctions(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 13:
                return JmailCore.decryptMessageFree((Long) value);
            case 14:
                return JmailCore.liftDecryptMessage((RustBuffer.ByValue) value);
            case 20:
                return JmailCore.deleteContactFree((Long) value);
            case 21:
                return JmailCore.deleteContactLift((Unit) value);
            default:
                throw new IllegalArgumentException("AsyncFreeLiftFunctions: unknown id " + id);
        }
    }
}
