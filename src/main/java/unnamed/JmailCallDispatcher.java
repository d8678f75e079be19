/*
 * Routes a single-argument call to one of thirty JmailCore static functions, chosen by a byte
 * fixed when the object is built. The argument is cast to the type that branch's function takes:
 * Long, RustBuffer.ByValue or Unit.
 */
package unnamed;

import uniffi.jmail_api.JmailCore;
import uniffi.jmail_api.RustBuffer;

public final class JmailCallDispatcher implements CallTarget {
    /**
     * Set only in the constructor, so each instance always calls the same function.
     */
    public final byte kind;

    public JmailCallDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scaffold) {
        // A cast in the chosen branch throws ClassCastException if the argument is not of that
        // branch's type. Most free* branches take Long, most lift* branches take
        // RustBuffer.ByValue, and 13, 20 and 26 take Long.
        switch (kind) {
            case 0: return JmailCore.liftContactRecord((RustBuffer.ByValue) scaffold);
            case 1: return JmailCore.freeSetRuleEnabled((Long) scaffold);
            // This is the only branch whose argument is Unit.
            case 2: return JmailCore.completeSetRuleEnabled((Unit) scaffold);
            case 3: return JmailCore.freeRefreshAttachments((Long) scaffold);
            case 4: return JmailCore.liftRefreshAttachments((RustBuffer.ByValue) scaffold);
            case 5: return JmailCore.freeTestConnection((Long) scaffold);
            case 6: return JmailCore.liftTestConnection((RustBuffer.ByValue) scaffold);
            case 7: return JmailCore.freePgpImportPublicKey((Long) scaffold);
            case 8: return JmailCore.liftPgpKeyImported((RustBuffer.ByValue) scaffold);
            case 9: return JmailCore.freePgpStoreSecretKey((Long) scaffold);
            case 10: return JmailCore.freeListAccounts((Long) scaffold);
            case 11: return JmailCore.liftPgpStoreSecretKey((RustBuffer.ByValue) scaffold);
            case 12: return JmailCore.freeSaveDraft((Long) scaffold);
            case 13: return JmailCore.liftSaveDraft((Long) scaffold);
            case 14: return JmailCore.freeCreateRule((Long) scaffold);
            case 15: return JmailCore.liftRuleRecord((RustBuffer.ByValue) scaffold);
            case 16: return JmailCore.liftAccounts((RustBuffer.ByValue) scaffold);
            case 17: return JmailCore.freeListThreads((Long) scaffold);
            case 18: return JmailCore.liftThreadList((RustBuffer.ByValue) scaffold);
            case 19: return JmailCore.searchThreadsCountFree((Long) scaffold);
            case 20: return JmailCore.liftSearchThreadsCount((Long) scaffold);
            case 21: return JmailCore.freeScheduleSend((Long) scaffold);
            case 22: return JmailCore.liftScheduleSend((RustBuffer.ByValue) scaffold);
            case 23: return JmailCore.freeListOutbox((Long) scaffold);
            case 24: return JmailCore.liftListOutbox((RustBuffer.ByValue) scaffold);
            case 25: return JmailCore.freeAddAccount((Long) scaffold);
            case 26: return JmailCore.liftAddAccount((Long) scaffold);
            case 27: return JmailCore.freePgpExportPublicKey((Long) scaffold);
            case 28: return JmailCore.liftPgpExportPublicKey((RustBuffer.ByValue) scaffold);
            // Every kind outside 0 to 28, including negative bytes, ends up here.
            default: return JmailCore.freeFolderStats((Long) scaffold);
        }
    }
}
