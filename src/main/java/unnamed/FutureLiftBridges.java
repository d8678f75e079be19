/*
 * Stands in for the lambda class FutureLiftBridges that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the lift step of a native future (raw result to value). The
 * byte id given to the constructor picks the operation, and invoke forwards to that operation's
 * public JmailCore helper. It implements the raw Function1, as the raw result type depends on the
 * operation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;

public final class FutureLiftBridges implements Function1 {
    private final byte id;

    public FutureLiftBridges(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.liftAddAccount((Long) value);
            default:
                throw new IllegalArgumentException("FutureLiftBridges: unknown id " + id);
        }
    }
}
