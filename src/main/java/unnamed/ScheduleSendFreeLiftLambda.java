/*
 * Stands in for the lambda class ScheduleSendFreeLiftLambda that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class ScheduleSendFreeLiftLambda implements Function1 {
    private final byte id;

    public ScheduleSendFreeLiftLambda(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 21:
                return JmailCore.searchThreadsCountFree((Long) value);
            case 23:
                return JmailCore.searchThreadsCountLift((Long) value);
            case 24:
                return JmailCore.scheduleSendFree((Long) value);
            case 25:
                return JmailCore.scheduleSendLift((RustBuffer.ByValue) value);
            default:
                throw new IllegalArgumentException("ScheduleSendFreeLiftLambda: unknown id " + id);
        }
    }
}
