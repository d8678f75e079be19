/*
 * Stands in for the lambda class AsyncLiftTag that JmailCore passes to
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

public final class AsyncLiftTag implements Function1 {
    private final byte id;

    public AsyncLiftTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.stopIdleFree((Long) value);
            case 1:
                return JmailCore.liftIdleResult((Byte) value);
            case 2:
                return JmailCore.listRulesFree((Long) value);
            case 3:
                return JmailCore.liftListRules((RustBuffer.ByValue) value);
            case 6:
                return JmailCore.listDevicesFree((Long) value);
            case 7:
                return JmailCore.listDevicesLift((RustBuffer.ByValue) value);
            case 8:
                return JmailCore.getMessageBodyLift((RustBuffer.ByValue) value);
            case 15:
                return JmailCore.freeListSnoozed((Long) value);
            case 16:
                return JmailCore.liftListSnoozed((RustBuffer.ByValue) value);
            case 21:
                return JmailCore.freePgpDeleteKey((Long) value);
            case 22:
                return JmailCore.invokePgpDeleteKeyLambda4((Unit) value);
            case 23:
                return JmailCore.freeMarkFolderUnread((Long) value);
            case 24:
                return JmailCore.folderSyncStateFree((Long) value);
            case 25:
                return JmailCore.markFolderUnreadLift((RustBuffer.ByValue) value);
            default:
                throw new IllegalArgumentException("AsyncLiftTag: unknown id " + id);
        }
    }
}
