/*
 * Maps one value through a single native-bridge conversion chosen by a byte kind. Kinds 0 to 23
 * cast the argument to the type that call expects and return JmailCore's result, while the
 * remaining kinds build an IntPair or return a fixed value.
 */
package unnamed;

import java.util.List;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class ConverterFunction implements ComposableAction {
    public final byte kind;

    /**
     * Both arguments are ignored, and the kind is always fixed at 27, which returns Unit.
     */
    public ConverterFunction(int i, ConverterSource converterSource) {
        this.kind = (byte) 27;
    }

    public ConverterFunction(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ComposableAction
    public final Object apply(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // A kind whose case expects a different argument type throws ClassCastException at the
        // cast. For example, kind 1 given a RustBuffer.ByValue fails before JmailCore is reached.
        switch (b) {
            case 0:
                return JmailCore.liftGetPgpMissingKeyPolicy((RustBuffer.ByValue) obj);
            case 1:
                return JmailCore.freePgpDeleteKey((Long) obj);
            case 2:
                return JmailCore.acceptPgpDeleteKey((Unit) obj);
            case 3:
                return JmailCore.freeMarkFolderUnread((Long) obj);
            case 4:
                return JmailCore.liftMarkFolderUnread((RustBuffer.ByValue) obj);
            case 5:
                return JmailCore.freeSearchThreads((Long) obj);
            case 6:
                return JmailCore.liftSearchThreads((RustBuffer.ByValue) obj);
            case 7:
                return JmailCore.freeSetMasterPassword((Long) obj);
            case 8:
                return JmailCore.acceptSetMasterPasswordResult((Unit) obj);
            case 9:
                return JmailCore.freeCheckRecipientsEncryptable((Long) obj);
            case 10:
                return JmailCore.liftCheckRecipientsEncryptable((RustBuffer.ByValue) obj);
            case 11:
                return JmailCore.freeListContacts((Long) obj);
            case 12:
                return JmailCore.freeListFolders((Long) obj);
            case 13:
                return JmailCore.liftContactList((RustBuffer.ByValue) obj);
            case 14:
                return JmailCore.freeRegisterDevice((Long) obj);
            case 15:
                return JmailCore.liftDeviceRegisterReport((RustBuffer.ByValue) obj);
            case 16:
                return JmailCore.freeKeystoreKind((Long) obj);
            case 17:
                return JmailCore.liftKeystoreKind((RustBuffer.ByValue) obj);
            case 18:
                return JmailCore.liftListFolders((RustBuffer.ByValue) obj);
            case 19:
                return JmailCore.freeSetFolderMapping((Long) obj);
            case 20:
                return JmailCore.liftSetFolderMapping((Unit) obj);
            case 21:
                return JmailCore.freeProxyStatus((Long) obj);
            case 22:
                return JmailCore.liftProxyStatus((RustBuffer.ByValue) obj);
            case 23:
                return JmailCore.freeSendMail((Long) obj);
            case 24:
                // Kind 24 returns null whatever the argument.
                return null;
            case 25:
                // Kinds 25, 27, 28 and any unlisted kind discard the argument and return Unit.
                return unit;
            case 26:
                List list = (List) obj;
                // Reads the first two list elements as Numbers. For example, [3, 7L] gives
                // IntPair(3, 7), while a list shorter than two throws IndexOutOfBoundsException.
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 27:
                return unit;
            case 28:
                return unit;
            default:
                return unit;
        }
    }
}
