/*
 * Stands in for the lambda class ContactFreeLiftLambdas that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class ContactFreeLiftLambdas implements Function1 {
    private final byte id;

    public ContactFreeLiftLambdas(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 4:
                return JmailCore.upsertContactFree((Long) value);
            case 5:
                return JmailCore.upsertContactLift((RustBuffer.ByValue) value);
            case 9:
                return JmailCore.upsertIdentityFree((Long) value);
            case 10:
                return JmailCore.upsertIdentityLift((RustBuffer.ByValue) value);
            default:
                throw new IllegalArgumentException("ContactFreeLiftLambdas: unknown id " + id);
        }
    }
}
