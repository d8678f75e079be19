/*
 * Wraps a native mail core reached through UniFFI bindings over JNA. An instance comes from the
 * public constructor or from Companion.newEphemeral. Each path lowers its Java strings, calls a
 * constructor function on the UniffiLib instance with a fresh UniffiRustCallStatus, and checks
 * that status through JmailException.ErrorHandler before the returned Pointer is used. Every other
 * method forwards its arguments unchanged to a same-named $lambda$ method whose suffix marks the
 * phase: 1 for Poll, 2 for Complete, 3 for Free and 4 for Lift. For each operation, the Complete
 * return type matches the Lift parameter type, for example long to long for saveDraft and
 * RustBuffer.ByValue to RuleRecord for createRule.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Unit;

/**
 * Implementing AutoCloseable lets callers hold an instance in a try-with-resources block.
 * Instances are built either by createPointer through the public constructor or by the type
 * converter's lift in Companion.newEphemeral.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {

    /**
     * The private constructor makes the Companion field the only instance, so callers reach the
     * factory as JmailCore.Companion.newEphemeral(dir).
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Builds a core from a data directory alone, with no username or password. Here dataDir is
         * required and goes through the plain string converter, while the public constructor
         * accepts it as an optional string.
         */
        public final JmailCore newEphemeral(String dataDir) {
            // Calling getClass() on a null reference throws NullPointerException, so a null
            // dataDir is rejected before any native call is made; the returned Class is discarded.
            dataDir.getClass();
            FfiConverterTypeJmailCore core = FfiConverterTypeJmailCore.INSTANCE;
            JmailException.ErrorHandler handler = JmailException.ErrorHandler;
            // A status object made for this call alone, in which the native function reports its
            // outcome.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The string converter lowers dataDir into the form the native constructor takes, and
            // the call returns a raw Pointer to the new native object.
            Pointer pointer = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_constructor_jmailcore_new_ephemeral(FfiConverterString.INSTANCE.lower(dataDir), status);
            // Checked before lift, so a failure reported in status reaches JmailException's error
            // handler before the pointer is ever wrapped.
            Jmail_apiKt.uniffiCheckCallStatus(handler, status);
            // FfiConverterTypeJmailCore turns the raw pointer into the JmailCore object returned
            // to the caller.
            return core.lift(pointer);
        }
    }
    /**
     * Single shared instance through which newEphemeral is reached.
     */
    public static final JmailCore.Companion Companion = new JmailCore.Companion();
    /**
     * AtomicBoolean and AtomicLong allow lock-free reads and updates from several threads; these
     * references, like pointer and cleanable, are final and so are assigned once per instance.
     */
    private final AtomicBoolean wasDestroyed;
    private final AtomicLong callCounter;
    private final Pointer pointer;
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Username and password must be non-null, because createPointer throws NullPointerException
     * otherwise. dataDir may be null, since it is handed to FfiConverterOptionalString.lower
     * rather than to the plain string converter.
     */
    public JmailCore(String username, String password, String dataDir) {
        this(createPointer(username, password, dataDir));
    }

    // The native constructor has to run before delegating to the pointer constructor.
    private static Pointer createPointer(String username, String password, String dataDir) {
        // Both null checks run before any native resource exists, so a bad argument fails with
        // nothing allocated on the native side.
        username.getClass();
        password.getClass();
        JmailException.ErrorHandler handler = JmailException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The library instance and the string converter are fetched once and reused for both
        // string arguments of the single native call below.
        UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
        FfiConverterString string = FfiConverterString.INSTANCE;
        // Arguments go in the native constructor's order: username, password, optional dataDir,
        // then status. The (Object) cast only fits dataDir to the optional converter's parameter
        // type and leaves the value unchanged.
        Pointer pointer = lib.uniffi_jmail_api_fn_constructor_jmailcore_new(string.lower(username), string.lower(password), FfiConverterOptionalString.INSTANCE.lower((Object) dataDir), status);
        // The status is checked before the pointer leaves this helper, so the delegating
        // constructor only receives a pointer after the error handler has seen the call's outcome.
        Jmail_apiKt.uniffiCheckCallStatus(handler, status);
        return pointer;
    }

    // Static entry points for the Rust future callbacks of each async call: poll, complete, free and lift.

    public static Unit listFoldersFree(long handle) {
        // Free entries take only the future handle and return Unit, forwarding to their
        // operation's $lambda$3; the matching listFolders Poll entry is the last method of the
        // class.
        return listFolders$lambda$3(handle);
    }

    /**
     * Complete entries take the handle and a status to report into, and they return the raw
     * result; for listIdentities that result is a RustBuffer.ByValue.
     */
    public static RustBuffer.ByValue listIdentitiesComplete(long handle, UniffiRustCallStatus status) {
        return listIdentities$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue registerDeviceComplete(long handle, UniffiRustCallStatus status) {
        return registerDevice$lambda$2(handle, status);
    }

    public static Unit folderSyncStateFree(long handle) {
        return folderSyncState$lambda$3(handle);
    }

    public static Unit setFolderMappingComplete(long handle, UniffiRustCallStatus status) {
        return setFolderMapping$lambda$2(handle, status);
    }

    public static Unit checkRecipientsEncryptableFree(long handle) {
        return checkRecipientsEncryptable$lambda$3(handle);
    }

    /**
     * Poll entries pass the handle, the continuation callback and its callbackData through
     * unchanged to the operation's $lambda$1 and return Unit; callbackData is not inspected here.
     */
    public static Unit startIdlePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return startIdle$lambda$1(handle, callback, callbackData);
    }

    public static Unit createLabelPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return createLabel$lambda$1(handle, callback, callbackData);
    }

    /**
     * createRule shows how the phases pair up: this returns a RustBuffer.ByValue, and
     * createRuleLift takes exactly that type and yields a RuleRecord.
     */
    public static RustBuffer.ByValue createRuleComplete(long handle, UniffiRustCallStatus status) {
        return createRule$lambda$2(handle, status);
    }

    public static Unit listRulesFree(long handle) {
        return listRules$lambda$3(handle);
    }

    /**
     * Lift entries take the value that Complete produced and return the Java result; here a
     * RustBuffer.ByValue becomes a String.
     */
    public static String proxyConfigGetLift(RustBuffer.ByValue value) {
        return proxyConfigGet$lambda$4(value);
    }

    public static Unit snoozeThreadFree(long handle) {
        return snoozeThread$lambda$3(handle);
    }

    public static RustBuffer.ByValue getOutboxItemComplete(long handle, UniffiRustCallStatus status) {
        return getOutboxItem$lambda$2(handle, status);
    }

    /**
     * This operation hands back a byte, and the lift turns it into a Java boolean; the mapping
     * itself lives in resolveConflict$lambda$4.
     */
    public static boolean resolveConflictLift(byte value) {
        return resolveConflict$lambda$4(value);
    }

    /**
     * The proxyConfigSet entries forward to proxyConfigSet_gsW5C1k$lambda$N rather than
     * proxyConfigSet$lambda$N. Renaming that target means changing the Lift, Free, Complete and
     * Poll entries together.
     */
    public static String proxyConfigSetLift(RustBuffer.ByValue value) {
        return proxyConfigSet_gsW5C1k$lambda$4(value);
    }

    public static PgpKeyRecord pgpExportPublicKeyLift(RustBuffer.ByValue value) {
        return pgpExportPublicKey$lambda$4(value);
    }

    public static Unit activateProFfiFree(long handle) {
        return activateProFfi$lambda$3(handle);
    }

    public static RuleRecord createRuleLift(RustBuffer.ByValue value) {
        return createRule$lambda$4(value);
    }

    public static RustBuffer.ByValue refreshAttachmentsComplete(long handle, UniffiRustCallStatus status) {
        return refreshAttachments$lambda$2(handle, status);
    }

    public static Unit deleteFolderPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return deleteFolder$lambda$1(handle, callback, callbackData);
    }

    public static Unit deleteFolderFree(long handle) {
        return deleteFolder$lambda$3(handle);
    }

    /**
     * Some operations complete with a primitive long instead of a buffer; saveDraftLift later
     * takes that same long and returns a long.
     */
    public static long saveDraftComplete(long handle, UniffiRustCallStatus status) {
        return saveDraft$lambda$2(handle, status);
    }

    public static Unit downloadAttachmentPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return downloadAttachment$lambda$1(handle, callback, callbackData);
    }

    public static String proxyStatusLift(RustBuffer.ByValue value) {
        return proxyStatus$lambda$4(value);
    }

    public static RustBuffer.ByValue folderStatsComplete(long handle, UniffiRustCallStatus status) {
        return folderStats$lambda$2(handle, status);
    }

    public static Unit getPgpMissingKeyPolicyFree(long handle) {
        return getPgpMissingKeyPolicy$lambda$3(handle);
    }

    public static RustBuffer.ByValue markFolderUnreadComplete(long handle, UniffiRustCallStatus status) {
        return markFolderUnread$lambda$2(handle, status);
    }

    /**
     * Returns a raw List, so the element type is unchecked at compile time and callers cast each
     * element themselves; listThreadsLift, searchThreadsLift, listLabelsLift and listOutboxLift
     * share this shape.
     */
    public static List pgpListKeysLift(RustBuffer.ByValue value) {
        return pgpListKeys$lambda$4(value);
    }

    public static Unit listAccountsFree(long handle) {
        return listAccounts$lambda$3(handle);
    }

    public static Unit upsertContactPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return upsertContact$lambda$1(handle, callback, callbackData);
    }

    public static Unit appendSentCopyFree(long handle) {
        return appendSentCopy$lambda$3(handle);
    }

    public static long exportMboxComplete(long handle, UniffiRustCallStatus status) {
        return exportMbox$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue listScheduledComplete(long handle, UniffiRustCallStatus status) {
        return listScheduled$lambda$2(handle, status);
    }

    public static Unit proxyConfigGetPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return proxyConfigGet$lambda$1(handle, callback, callbackData);
    }

    /**
     * Count lifts take and return a long directly, so no buffer is decoded on this path.
     */
    public static long searchThreadsCountLift(long value) {
        return searchThreadsCount$lambda$4(value);
    }

    public static long effectiveAccountLimitFfiComplete(long handle, UniffiRustCallStatus status) {
        return effectiveAccountLimitFfi$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue listRulesComplete(long handle, UniffiRustCallStatus status) {
        return listRules$lambda$2(handle, status);
    }

    public static List listThreadMessagesLift(RustBuffer.ByValue value) {
        return listThreadMessages$lambda$4(value);
    }

    public static PgpKeyRecord pgpStoreSecretKeyLift(RustBuffer.ByValue value) {
        return pgpStoreSecretKey$lambda$4(value);
    }

    public static Unit messageLabelsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return messageLabels$lambda$1(handle, callback, callbackData);
    }

    /**
     * startIdle completes with a single byte rather than a buffer or a long, so its result is
     * derived from that one byte.
     */
    public static byte startIdleComplete(long handle, UniffiRustCallStatus status) {
        return startIdle$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue folderSyncStateComplete(long handle, UniffiRustCallStatus status) {
        return folderSyncState$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue getMessageBodyComplete(long handle, UniffiRustCallStatus status) {
        return getMessageBody$lambda$2(handle, status);
    }

    public static List listLabelsLift(RustBuffer.ByValue value) {
        return listLabels$lambda$4(value);
    }

    public static String fetchLatestUpdateJsonLift(RustBuffer.ByValue value) {
        return fetchLatestUpdateJson$lambda$4(value);
    }

    public static Unit decryptMessageInnerFree(long handle) {
        return decryptMessageInner$lambda$3(handle);
    }

    public static RustBuffer.ByValue decryptMessageComplete(long handle, UniffiRustCallStatus status) {
        return decryptMessage$lambda$2(handle, status);
    }

    public static List listThreadsLift(RustBuffer.ByValue value) {
        return listThreads$lambda$4(value);
    }

    public static List searchThreadsLift(RustBuffer.ByValue value) {
        return searchThreads$lambda$4(value);
    }

    /**
     * Operations with no result complete with Unit, but the status argument is still passed so
     * that the outcome can be reported.
     */
    public static Unit snoozeThreadComplete(long handle, UniffiRustCallStatus status) {
        return snoozeThread$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue importEmlsComplete(long handle, UniffiRustCallStatus status) {
        return importEmls$lambda$2(handle, status);
    }

    public static Unit testConnectionFree(long handle) {
        return testConnection$lambda$3(handle);
    }

    public static Unit pgpExportPublicKeyFree(long handle) {
        return pgpExportPublicKey$lambda$3(handle);
    }

    /**
     * Unit-typed lifts take Unit and return Unit, which keeps the four-phase shape even when there
     * is nothing to convert; copyMessageComplete returns the Unit that arrives here.
     */
    public static Unit copyMessageLift(Unit unit) {
        return copyMessage$lambda$4(unit);
    }

    public static Unit fetchRemoteImageFree(long handle) {
        return fetchRemoteImage$lambda$3(handle);
    }

    public static Unit listOutboxFree(long handle) {
        return listOutbox$lambda$3(handle);
    }

    /**
     * getMessageBodyComplete returns the buffer that this lift turns into a SanitizedBody.
     */
    public static SanitizedBody getMessageBodyLift(RustBuffer.ByValue value) {
        return getMessageBody$lambda$4(value);
    }

    public static Unit registerDevicePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return registerDevice$lambda$1(handle, callback, callbackData);
    }

    public static Unit deleteIdentityFree(long handle) {
        return deleteIdentity$lambda$3(handle);
    }

    public static RustBuffer.ByValue backupComplete(long handle, UniffiRustCallStatus status) {
        return backup$lambda$2(handle, status);
    }

    public static Unit proxyConfigSetFree(long handle) {
        return proxyConfigSet_gsW5C1k$lambda$3(handle);
    }

    /**
     * activateProFfiComplete returns a RustBuffer.ByValue, and this entry lifts it into a
     * LicenseVerifyResult.
     */
    public static LicenseVerifyResult activateProFfiLift(RustBuffer.ByValue value) {
        return activateProFfi$lambda$4(value);
    }

    public static RustBuffer.ByValue listThreadsComplete(long handle, UniffiRustCallStatus status) {
        return listThreads$lambda$2(handle, status);
    }

    public static Unit listLabelsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listLabels$lambda$1(handle, callback, callbackData);
    }

    public static Unit setMessageFlagsFree(long handle) {
        return setMessageFlags$lambda$3(handle);
    }

    /**
     * freeAccountLimit stays a long through both phases: freeAccountLimitComplete returns a long,
     * and this lift maps a long to a long.
     */
    public static long freeAccountLimitLift(long value) {
        return freeAccountLimit$lambda$4(value);
    }

    public static RustBuffer.ByValue proxyConfigTestComplete(long handle, UniffiRustCallStatus status) {
        return proxyConfigTest$lambda$2(handle, status);
    }

    public static Unit unsnoozeThreadFree(long handle) {
        return unsnoozeThread$lambda$3(handle);
    }

    public static Unit getMessageBodyFree(long handle) {
        return getMessageBody$lambda$3(handle);
    }

    public static long exportMboxLift(long value) {
        return exportMbox$lambda$4(value);
    }

    public static RustBuffer.ByValue deleteAccountComplete(long handle, UniffiRustCallStatus status) {
        return deleteAccount$lambda$2(handle, status);
    }

    public static Unit effectiveAccountLimitFfiPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return effectiveAccountLimitFfi$lambda$1(handle, callback, callbackData);
    }

    /**
     * Complete entry for proxyConfigSet, routed to the _gsW5C1k-suffixed target like its other
     * three entries.
     */
    public static RustBuffer.ByValue proxyConfigSetComplete(long handle, UniffiRustCallStatus status) {
        return proxyConfigSet_gsW5C1k$lambda$2(handle, status);
    }

    public static Unit getMessageFree(long handle) {
        return getMessage$lambda$3(handle);
    }

    /**
     * Record-returning lifts turn a RustBuffer.ByValue into one typed value, here a ContactRecord;
     * createLabelLift and pgpStoreSecretKeyLift follow the same pattern.
     */
    public static ContactRecord upsertContactLift(RustBuffer.ByValue value) {
        return upsertContact$lambda$4(value);
    }

    public static Unit deleteLabelFree(long handle) {
        return deleteLabel$lambda$3(handle);
    }

    public static Unit setRuleEnabledPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return setRuleEnabled$lambda$1(handle, callback, callbackData);
    }

    public static Unit setRuleEnabledComplete(long handle, UniffiRustCallStatus status) {
        return setRuleEnabled$lambda$2(handle, status);
    }

    public static long freeAccountLimitComplete(long handle, UniffiRustCallStatus status) {
        return freeAccountLimit$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue fetchLatestUpdateJsonComplete(long handle, UniffiRustCallStatus status) {
        return fetchLatestUpdateJson$lambda$2(handle, status);
    }

    public static Unit decryptMessageFree(long handle) {
        return decryptMessage$lambda$3(handle);
    }

    public static Unit copyMessageComplete(long handle, UniffiRustCallStatus status) {
        return copyMessage$lambda$2(handle, status);
    }

    public static Unit proStatusFfiPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return proStatusFfi$lambda$1(handle, callback, callbackData);
    }

    public static Unit listMessagesPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listMessages$lambda$1(handle, callback, callbackData);
    }

    public static List listOutboxLift(RustBuffer.ByValue value) {
        return listOutbox$lambda$4(value);
    }

    public static Unit getMessagePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return getMessage$lambda$1(handle, callback, callbackData);
    }

    public static Unit syncAccountPop3Free(long handle) {
        return syncAccountPop3$lambda$3(handle);
    }

    public static long effectiveAccountLimitFfiLift(long value) {
        return effectiveAccountLimitFfi$lambda$4(value);
    }

    public static Unit scheduleSendFree(long handle) {
        return scheduleSend$lambda$3(handle);
    }

    public static RustBuffer.ByValue syncAccountComplete(long handle, UniffiRustCallStatus status) {
        return syncAccount$lambda$2(handle, status);
    }

    public static Unit updateDraftPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return updateDraft$lambda$1(handle, callback, callbackData);
    }

    public static Unit setMasterPasswordFree(long handle) {
        return setMasterPassword$lambda$3(handle);
    }

    /**
     * Count operations such as listThreadsCount complete with a long rather than a buffer.
     */
    public static long listThreadsCountComplete(long handle, UniffiRustCallStatus status) {
        return listThreadsCount$lambda$2(handle, status);
    }

    public static Unit listDraftsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listDrafts$lambda$1(handle, callback, callbackData);
    }

    public static Unit listThreadMessagesPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listThreadMessages$lambda$1(handle, callback, callbackData);
    }

    public static Unit scheduleSendPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return scheduleSend$lambda$1(handle, callback, callbackData);
    }

    public static Unit listAccountsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listAccounts$lambda$1(handle, callback, callbackData);
    }

    public static Unit sendMailPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return sendMail$lambda$1(handle, callback, callbackData);
    }

    public static Unit decryptMessagePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return decryptMessage$lambda$1(handle, callback, callbackData);
    }

    public static Unit updateRuleFree(long handle) {
        return updateRule$lambda$3(handle);
    }

    /**
     * markFolderRead and markFolderUnread both lift into the same MarkFolderReadRecord type from a
     * RustBuffer.ByValue.
     */
    public static MarkFolderReadRecord markFolderReadLift(RustBuffer.ByValue value) {
        return markFolderRead$lambda$4(value);
    }

    public static RustBuffer.ByValue getMessageComplete(long handle, UniffiRustCallStatus status) {
        return getMessage$lambda$2(handle, status);
    }

    public static LabelRecord createLabelLift(RustBuffer.ByValue value) {
        return createLabel$lambda$4(value);
    }

    public static Unit upsertContactFree(long handle) {
        return upsertContact$lambda$3(handle);
    }

    public static Unit listThreadsCountPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listThreadsCount$lambda$1(handle, callback, callbackData);
    }

    public static Unit setContactPgpKeyPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return setContactPgpKey$lambda$1(handle, callback, callbackData);
    }

    public static Unit moveMessageComplete(long handle, UniffiRustCallStatus status) {
        return moveMessage$lambda$2(handle, status);
    }

    public static Unit listConflictsFree(long handle) {
        return listConflicts$lambda$3(handle);
    }

    public static Unit unsnoozeThreadLift(Unit unit) {
        return unsnoozeThread$lambda$4(unit);
    }

    public static Unit listThreadsFree(long handle) {
        return listThreads$lambda$3(handle);
    }

    public static Unit isIdleRunningPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return isIdleRunning$lambda$1(handle, callback, callbackData);
    }

    public static RustBuffer.ByValue keystoreKindComplete(long handle, UniffiRustCallStatus status) {
        return keystoreKind$lambda$2(handle, status);
    }

    public static Unit setMessageFlagsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return setMessageFlags$lambda$1(handle, callback, callbackData);
    }

    public static Unit listRulesPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listRules$lambda$1(handle, callback, callbackData);
    }

    public static Unit searchThreadsCountFree(long handle) {
        return searchThreadsCount$lambda$3(handle);
    }

    public static Unit proxyConfigSetPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return proxyConfigSet_gsW5C1k$lambda$1(handle, callback, callbackData);
    }

    public static Unit sendMailWithAttachmentsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return sendMailWithAttachments$lambda$1(handle, callback, callbackData);
    }

    public static Unit restoreFree(long handle) {
        return restore$lambda$3(handle);
    }

    public static Unit changeMasterPasswordFree(long handle) {
        return changeMasterPassword$lambda$3(handle);
    }

    public static Unit proStatusFfiFree(long handle) {
        return proStatusFfi$lambda$3(handle);
    }

    public static Unit downloadAttachmentFree(long handle) {
        return downloadAttachment$lambda$3(handle);
    }

    public static Unit upsertIdentityPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return upsertIdentity$lambda$1(handle, callback, callbackData);
    }

    public static Unit processOutboxFree(long handle) {
        return processOutbox$lambda$3(handle);
    }

    public static Unit listMessagesFree(long handle) {
        return listMessages$lambda$3(handle);
    }

    public static Unit removeMasterPasswordFree(long handle) {
        return removeMasterPassword$lambda$3(handle);
    }

    public static RustBuffer.ByValue activateProFfiComplete(long handle, UniffiRustCallStatus status) {
        return activateProFfi$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue listContactsComplete(long handle, UniffiRustCallStatus status) {
        return listContacts$lambda$2(handle, status);
    }

    /**
     * deleteLabel completes with a long rather than Unit, so it reports a numeric result instead
     * of nothing.
     */
    public static long deleteLabelComplete(long handle, UniffiRustCallStatus status) {
        return deleteLabel$lambda$2(handle, status);
    }

    public static Unit importEmlsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return importEmls$lambda$1(handle, callback, callbackData);
    }

    public static Unit cancelOutboxItemPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return cancelOutboxItem$lambda$1(handle, callback, callbackData);
    }

    public static Unit backupFree(long handle) {
        return backup$lambda$3(handle);
    }

    public static Unit setPgpMissingKeyPolicyComplete(long handle, UniffiRustCallStatus status) {
        return setPgpMissingKeyPolicy$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue syncAccountPop3Complete(long handle, UniffiRustCallStatus status) {
        return syncAccountPop3$lambda$2(handle, status);
    }

    /**
     * Unit-to-Unit lift for deactivateProFfi, whereas the activateProFfi lift yields a
     * LicenseVerifyResult.
     */
    public static Unit deactivateProFfiLift(Unit unit) {
        return deactivateProFfi$lambda$4(unit);
    }

    public static Unit doSendMailPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return doSendMail$lambda$1(handle, callback, callbackData);
    }

    public static Unit pgpImportPublicKeyFree(long handle) {
        return pgpImportPublicKey$lambda$3(handle);
    }

    public static Unit masterPasswordModeFree(long handle) {
        return masterPasswordMode$lambda$3(handle);
    }

    public static MarkFolderReadRecord markFolderUnreadLift(RustBuffer.ByValue value) {
        return markFolderUnread$lambda$4(value);
    }

    public static RustBuffer.ByValue listMessagesByLabelComplete(long handle, UniffiRustCallStatus status) {
        return listMessagesByLabel$lambda$2(handle, status);
    }

    /**
     * Binary results come back in a RustBuffer.ByValue and are lifted to a byte[], as
     * getAttachmentBytesLift also does.
     */
    public static byte[] fetchRemoteImageLift(RustBuffer.ByValue value) {
        return fetchRemoteImage$lambda$4(value);
    }

    public static Unit pgpImportPublicKeyPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return pgpImportPublicKey$lambda$1(handle, callback, callbackData);
    }

    public static Unit listIdentitiesPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listIdentities$lambda$1(handle, callback, callbackData);
    }

    public static Unit copyMessagePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return copyMessage$lambda$1(handle, callback, callbackData);
    }

    public static RustBuffer.ByValue listMessagesComplete(long handle, UniffiRustCallStatus status) {
        return listMessages$lambda$2(handle, status);
    }

    public static Unit listOutboxCountFree(long handle) {
        return listOutboxCount$lambda$3(handle);
    }

    public static Unit deleteContactLift(Unit unit) {
        return deleteContact$lambda$4(unit);
    }

    public static Unit removeMasterPasswordLift(Unit unit) {
        return removeMasterPassword$lambda$4(unit);
    }

    public static RustBuffer.ByValue updateRuleComplete(long handle, UniffiRustCallStatus status) {
        return updateRule$lambda$2(handle, status);
    }

    public static Unit cancelScheduledPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return cancelScheduled$lambda$1(handle, callback, callbackData);
    }

    public static Unit createLabelFree(long handle) {
        return createLabel$lambda$3(handle);
    }

    public static Unit folderStatsPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return folderStats$lambda$1(handle, callback, callbackData);
    }

    public static Unit listLabelsFree(long handle) {
        return listLabels$lambda$3(handle);
    }

    public static Unit deleteDraftComplete(long handle, UniffiRustCallStatus status) {
        return deleteDraft$lambda$2(handle, status);
    }

    public static byte[] getAttachmentBytesLift(RustBuffer.ByValue value) {
        return getAttachmentBytes$lambda$4(value);
    }

    public static Unit checkRecipientsEncryptablePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return checkRecipientsEncryptable$lambda$1(handle, callback, callbackData);
    }

    /**
     * Pairs with saveDraftComplete: the long it returned arrives here, and the long returned from
     * this method is the Java result.
     */
    public static long saveDraftLift(long value) {
        return saveDraft$lambda$4(value);
    }

    public static Unit activateProFfiPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return activateProFfi$lambda$1(handle, callback, callbackData);
    }

    public static Unit stopIdleFree(long handle) {
        return stopIdle$lambda$3(handle);
    }

    public static Unit proxyConfigTestPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return proxyConfigTest$lambda$1(handle, callback, callbackData);
    }

    /**
     * appendSentCopy also lifts a long to a long.
     */
    public static long appendSentCopyLift(long value) {
        return appendSentCopy$lambda$4(value);
    }

    /**
     * Poll entry for listFolders, whose Free entry opens this group. The entries follow no order
     * by operation or phase, so an operation's entries have to be found by name.
     */
    public static Unit listFoldersPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listFolders$lambda$1(handle, callback, callbackData);
    }
}
