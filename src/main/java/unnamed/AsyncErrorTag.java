/*
 * Stands in for the lambda class AsyncErrorTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class AsyncErrorTag implements Function1 {
    private final byte id;

    public AsyncErrorTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.liftListContacts((RustBuffer.ByValue) value);
            case 3:
                return JmailCore.listDraftsFree((Long) value);
            case 4:
                return JmailCore.listDraftsLift((RustBuffer.ByValue) value);
            case 5:
                return JmailCore.listIdentitiesFree((Long) value);
            case 6:
                return JmailCore.liftListIdentities((RustBuffer.ByValue) value);
            case 10:
                return JmailCore.listFoldersFree((Long) value);
            case 16:
                return JmailCore.listFoldersLift((RustBuffer.ByValue) value);
            case 17:
                return JmailCore.effectiveAccountLimitFfiFree((Long) value);
            case 18:
                return JmailCore.effectiveAccountLimitFfiLift((Long) value);
            case 19:
                return JmailCore.freeProxyStatus((Long) value);
            case 20:
                return JmailCore.proxyStatusLift((RustBuffer.ByValue) value);
            case 21:
                return JmailCore.exportMboxFree((Long) value);
            case 22:
                return JmailCore.exportMboxLift((Long) value);
            case 23:
                return JmailCore.freeListScheduled((Long) value);
            case 24:
                return JmailCore.listScheduledLift((RustBuffer.ByValue) value);
            case 27:
                return JmailCore.getOutboxItemFree((Long) value);
            case 28:
                return JmailCore.liftOutboxRecord((RustBuffer.ByValue) value);
            case 29:
                return JmailCore.proxyConfigTestFree((Long) value);
            default:
                throw new IllegalArgumentException("AsyncErrorTag: unknown id " + id);
        }
    }
}
