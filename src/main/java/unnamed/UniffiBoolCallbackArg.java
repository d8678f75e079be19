/*
 * Stands in for the lambda class UniffiBoolCallbackArg that JmailCore passes to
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

public final class UniffiBoolCallbackArg implements Function1 {
    private final byte id;

    public UniffiBoolCallbackArg(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.deactivateDeviceLift((Unit) value);
            case 1:
                return JmailCore.getMessageFree((Long) value);
            case 2:
                return JmailCore.liftMessageRecord((RustBuffer.ByValue) value);
            case 3:
                return JmailCore.fetchRemoteImageFree((Long) value);
            case 4:
                return JmailCore.fetchRemoteImageLift((RustBuffer.ByValue) value);
            case 19:
                return JmailCore.createLabelFree((Long) value);
            case 20:
                return JmailCore.createLabelLift((RustBuffer.ByValue) value);
            case 21:
                return JmailCore.setRuleEnabledFree((Long) value);
            case 22:
                return JmailCore.setRuleEnabledLift((Unit) value);
            default:
                throw new IllegalArgumentException("UniffiBoolCallbackArg: unknown id " + id);
        }
    }
}
