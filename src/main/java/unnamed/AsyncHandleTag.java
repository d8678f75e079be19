/*
 * Stands in for the lambda class AsyncHandleTag that JmailCore passes to
 * Jmail_apiKt.uniffiRustCallAsync as the free step (handle) and the lift step (raw result to
 * value) of a native future. The byte id given to the constructor picks the operation, and invoke
 * forwards to that operation's public JmailCore helper. One class serves both steps, whose
 * argument and result types differ, so it implements the raw Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class AsyncHandleTag implements Function1 {
    private final byte id;

    public AsyncHandleTag(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (id) {
            case 0:
                return JmailCore.doSendMailFree((Long) value);
            case 2:
                return JmailCore.pgpImportPublicKeyFree((Long) value);
            case 3:
                return JmailCore.liftPgpKeyImported((RustBuffer.ByValue) value);
            case 4:
                return JmailCore.freePgpStoreSecretKeyFuture((Long) value);
            case 5:
                return JmailCore.pgpStoreSecretKeyLift((RustBuffer.ByValue) value);
            case 6:
                return JmailCore.liftDoSendMail((RustBuffer.ByValue) value);
            case 9:
                return JmailCore.exportEmlFree((Long) value);
            case 10:
                return JmailCore.liftExportEml((RustBuffer.ByValue) value);
            case 11:
                return JmailCore.createRuleFree((Long) value);
            case 12:
                return JmailCore.createRuleLift((RustBuffer.ByValue) value);
            case 13:
                return JmailCore.listThreadsFree((Long) value);
            case 14:
                return JmailCore.listThreadsLift((RustBuffer.ByValue) value);
            case 15:
                return JmailCore.cancelScheduledFree((Long) value);
            case 16:
                return JmailCore.liftBoolean((Byte) value);
            case 17:
                return JmailCore.callSetMessageLabelsFree((Long) value);
            case 18:
                return JmailCore.setMessageLabelsLift((Long) value);
            case 19:
                return JmailCore.listMessagesByLabelFree((Long) value);
            case 20:
                return JmailCore.liftListMessagesByLabel((RustBuffer.ByValue) value);
            case 22:
                return JmailCore.getAttachmentBytesFree((Long) value);
            case 26:
                return JmailCore.listOutboxFree((Long) value);
            case 27:
                return JmailCore.listOutboxLift((RustBuffer.ByValue) value);
            case 28:
                return JmailCore.getAttachmentBytesLift((RustBuffer.ByValue) value);
            default:
                throw new IllegalArgumentException("AsyncHandleTag: unknown id " + id);
        }
    }
}
