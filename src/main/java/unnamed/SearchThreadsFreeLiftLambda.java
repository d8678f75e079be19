/*
 * Stands in for the lambda class SearchThreadsFreeLiftLambda that JmailCore passes to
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

public final class SearchThreadsFreeLiftLambda implements Function1 {
    private final byte id;

    public SearchThreadsFreeLiftLambda(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 26:
                return JmailCore.invokeSearchThreadsLambda3((Long) value);
            case 27:
                return JmailCore.searchThreadsLift((RustBuffer.ByValue) value);
            case 28:
                return JmailCore.setMasterPasswordFree((Long) value);
            case 29:
                return JmailCore.setMasterPasswordLift((Unit) value);
            default:
                throw new IllegalArgumentException("SearchThreadsFreeLiftLambda: unknown id " + id);
        }
    }
}
