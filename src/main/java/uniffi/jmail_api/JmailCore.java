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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import uniffi.jmail_model.Disposable;
import uniffi.jmail_model.FfiConverterBoolean;
import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.SpecialUse;

import unnamed.AsyncCleanupCallbacks;
import unnamed.AsyncCleanupFunctions;
import unnamed.AsyncCompleteCallbacks;
import unnamed.AsyncCompleteFunctions;
import unnamed.AsyncCompleteLambdas;
import unnamed.AsyncCompleteTag;
import unnamed.AsyncErrorTag;
import unnamed.AsyncFinishLambdas;
import unnamed.AsyncFreeLiftCallbacks;
import unnamed.AsyncFreeLiftFunctions;
import unnamed.AsyncFreeTag;
import unnamed.AsyncHandleTag;
import unnamed.AsyncLiftTag;
import unnamed.AsyncLowerTag;
import unnamed.AsyncPollCallbacks;
import unnamed.AsyncPollFunctions;
import unnamed.AsyncPollLambdas;
import unnamed.AsyncPollTag;
import unnamed.AsyncReadTag;
import unnamed.AsyncResultTag;
import unnamed.AsyncSizeTag;
import unnamed.AsyncStartTag;
import unnamed.AsyncWriteTag;
import unnamed.CallChecks;
import unnamed.CompleteLambdas;
import unnamed.ConnectionCompleteLambdas;
import unnamed.ContactCompleteLambdas;
import unnamed.ContactFreeLiftLambdas;
import unnamed.ContactKeyFreeLiftLambda;
import unnamed.ContactPollLambdas;
import unnamed.DraftFreeLiftLambdas;
import unnamed.DraftRuleCompleteLambdas;
import unnamed.DraftRulePollLambdas;
import unnamed.FreeLiftLambdas;
import unnamed.FutureCompleteActions;
import unnamed.FutureCompleteBridges;
import unnamed.FutureCompleteFunctions;
import unnamed.FutureCompleteHandlers;
import unnamed.FutureFinishActions;
import unnamed.FutureFinishBridges;
import unnamed.FutureFinishFunctions;
import unnamed.FutureFinishHandlers;
import unnamed.FutureFinishOperations;
import unnamed.FutureFinishSteps;
import unnamed.FutureLiftBridges;
import unnamed.FuturePollActions;
import unnamed.FuturePollBridges;
import unnamed.FuturePollFunctions;
import unnamed.FuturePollHandlers;
import unnamed.IdentityPollLambdas;
import unnamed.ObjectDescriber;
import unnamed.PollLambdas;
import unnamed.RuleFreeLiftLambdas;
import unnamed.RustFutureCompleteLambdas;
import unnamed.RustFutureFinishLambdas;
import unnamed.RustFuturePollLambdas;
import unnamed.ScheduleSendCompleteLambda;
import unnamed.ScheduleSendFreeLiftLambda;
import unnamed.ScheduleSendPollLambda;
import unnamed.SearchThreadsCompleteLambda;
import unnamed.SearchThreadsFreeLiftLambda;
import unnamed.SearchThreadsPollLambda;
import unnamed.SecretFreeLiftLambdas;
import unnamed.SendMailCompleteLambda;
import unnamed.SendMailFreeLiftLambda;
import unnamed.SendMailPollLambda;
import unnamed.SendWithAttachmentsCompleteLambda;
import unnamed.SendWithAttachmentsFreeLiftLambda;
import unnamed.SendWithAttachmentsPollLambda;
import unnamed.StateErrors;
import unnamed.StringUtil;
import unnamed.UniffiBoolCallbackArg;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;
import unnamed.UniffiVoidFreeArg;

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
    /**
     * Flips from false to true at most once, in destroy, so repeated destroy or close calls never
     * subtract more than one from callCounter.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Nonzero while the native object may still be used. Each call raises it only while it starts
     * its native future. Zero marks the object as destroyed and makes every later call fail.
     */
    // Counts calls in flight; zero means the object has been destroyed.
    // Number of live references to the native object; 0 once it has been destroyed.
    /**
     * Zero means the object is destroyed and Long.MAX_VALUE is the ceiling; any other value
     * permits a new call, which raises it by one for the call's duration.
     */
    /**
     * Number of live holds on the native object. Zero means it is gone, and every suspendImpl then
     * refuses to start. Long.MAX_VALUE is also refused so an increment can never wrap. The shown
     * code changes it only through compareAndSet increments and decrementAndGet, so concurrent
     * callers never lose an update.
     */
    /**
     * Shared across threads. A value of 0 is read as "destroyed", and `Long.MAX_VALUE` is refused
     * before an increment. Every method changes it only with a compare-and-set increment followed
     * by a decrement in a `finally` block, so each successful entry is balanced by exactly one
     * exit.
     */
    /**
     * Count of live references to the native object. Zero means no new call may start, and each
     * method then fails with "object has already been destroyed". Long.MAX_VALUE is the ceiling at
     * which a call fails instead of incrementing, so the count never wraps.
     */
    /**
     * Zero means the object can no longer be used. Every call raises it by one while it clones the
     * pointer, then lowers it again.
     */
    /**
     * Count of live references to the native object. A value of 0 means destroyed, so no new call
     * may start; Long.MAX_VALUE is refused because one more increment would wrap to a negative
     * value.
     */
    /**
     * Reference count guarding the native object: zero means it is already destroyed, and
     * whichever decrement reaches zero must run cleanable.clean().
     */
    /**
     * Live references to the native object. Zero marks it as destroyed, so every call must raise
     * the count above zero before it uses the pointer, and lower it again afterwards.
     */
    /**
     * Count of in-flight native calls. Zero is treated as "already destroyed", and Long.MAX_VALUE
     * is refused so that the increment cannot wrap into negative values.
     */
    /**
     * Counts live users of the pointer. Zero means the object is destroyed and every method
     * refuses to run, and Long.MAX_VALUE is the ceiling past which no call is admitted; each call
     * raises it by one with compareAndSet and lowers it again in a finally block.
     */
    /**
     * Number of live holds on the native object: each running call adds one while it runs, and
     * destroy removes one. Zero means cleanup has run or is running. Every call path refuses to
     * continue from zero, so the count never climbs back up after reaching it.
     */
    /**
     * Holds the object's own baseline reference plus one per synchronous call in flight. Example:
     * a fresh object holds 1, it holds 2 during a call and goes back to 1 afterwards. A value of 0
     * means no new call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle for the object; the calls shown get their pointer from uniffiClonePointer
     * rather than reading this field directly.
     */
    /**
     * Native handle for the object; methods never pass it directly but always pass a copy from
     * uniffiClonePointer, so each native call gets its own reference.
     */
    /**
     * Native object handle; the calls below never pass it directly and instead obtain
     * uniffiClonePointer() inside each guarded section.
     */
    /**
     * Native object handle; the methods here reach it through uniffiClonePointer while they hold a
     * call reference.
     */
    /**
     * JNA Pointer to the native object. The shown call paths do not read this field directly; they
     * get the pointer for each native call from uniffiClonePointer.
     */
    /**
     * Native handle for this object. The methods shown never read it directly; they always go
     * through uniffiClonePointer so the native side receives its own copy.
     */
    /**
     * Native object pointer; the methods here never pass it directly, they pass the value returned
     * by uniffiClonePointer instead.
     */
    /**
     * Native handle of the Rust-side object that the methods below operate on.
     */
    /**
     * Native object address. The methods here never pass it directly; they pass whatever
     * uniffiClonePointer returns for each call.
     */
    /**
     * Native handle; the methods shown never pass it directly to a native call, they pass the
     * result of uniffiClonePointer instead.
     */
    /**
     * Native handle kept for the object's whole life. Call paths pass a clone from
     * uniffiClonePointer to the native functions rather than this field.
     */
    /**
     * Null when the object was built from NoPointer; uniffiClonePointer then fails its getClass()
     * check, so no native method can run on such an instance.
     */
    private final Pointer pointer;
    /**
     * Cleaned exactly when a decrement of callCounter reaches zero, so the thread that ends the
     * last active call is the one that releases the native object.
     */
    /**
     * Cleanup action that releases the native object; it is invoked from the finally block of
     * whichever call brings callCounter down to zero.
     */
    /**
     * Cleanup action run by the finally blocks below when callCounter drops to zero; after that
     * every method here takes the destroyed path and returns null.
     */
    /**
     * Runs the native release; it is invoked by whichever call decrements callCounter to zero.
     */
    /**
     * Release hook for the native object. The shown code calls clean() only when a decrementAndGet
     * of callCounter returns zero.
     */
    /**
     * Run from the `finally` block of whichever call drops the counter to zero. That call releases
     * the native object, even if it was only a method call in flight.
     */
    /**
     * Release action for the native object; in the methods shown it is invoked only from a finally
     * block whose decrement of callCounter reaches zero.
     */
    /**
     * Runs the native release. It is called from a call's finally block only when the decrement
     * there brings callCounter to exactly zero.
     */
    /**
     * Run from a method's finally block when that method's release brings callCounter to zero.
     */
    /**
     * Run exactly once, by the call whose decrement takes callCounter to zero; no method here runs
     * it on any other path.
     */
    /**
     * Native cleanup action. The finally blocks below invoke it whenever a release brings
     * callCounter to exactly zero.
     */
    /**
     * Runs the native release when callCounter drops to zero. It is invoked from every method's
     * finally block, so whichever call leaves last triggers it.
     */
    /**
     * Release action, run by whichever call's decrement brings callCounter to zero.
     */
    /**
     * Cleanup action run by whichever code path brings callCounter to zero: either the last
     * finishing call or destroy itself.
     */
    /**
     * Registration with the UniffiLib cleaner, made in the constructor; calling clean on it is
     * what leads to UniffiCleanAction freeing the handle.
     */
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
        // then status.
        Pointer pointer = lib.uniffi_jmail_api_fn_constructor_jmailcore_new(string.lower(username), string.lower(password), FfiConverterOptionalString.INSTANCE.lower(dataDir), status);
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

    /*
     * Wraps a native object behind a JNA Pointer and exposes its asynchronous methods as static
     * suspend implementations, each backed by numbered poll, complete, free and lift helpers. Each
     * suspend implementation raises an atomic call counter and lowers its arguments through
     * FfiConverter singletons. It then starts a native future through the UniffiLib instance and
     * releases the counter. Finally it hands the future handle to Jmail_apiKt.uniffiRustCallAsync
     * together with four bridge objects, JmailException.ErrorHandler and the continuation. The counter
     * and the cleanable are shared by every call, so a call can only start while the count is nonzero,
     * and whichever thread drops the count to zero runs the cleanup.
     */
    /**
     * Its suspend implementations are static and take the JmailCore as their first argument, so all
     * shared state is read through that parameter rather than through this.
     */

    /**
     * Like every public Poll, Complete, Free and Lift helper in this class, it adds no logic and
     * only forwards to the numbered private step of the same method, which makes that step
     * reachable from outside the class.
     */
    public static Unit listDevicesFree(long $handle) {
        return listDevices$lambda$3($handle);
    }

    /**
     * Poll helpers take the handle, the continuation callback and the future, and return Unit
     * because polling produces no value of its own.
     */
    public static Unit syncAccountPop3Poll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return syncAccountPop3$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * Complete helpers return the raw native result unchanged: a RustBuffer.ByValue, a long, a
     * byte or Unit, depending on the method; nothing is decoded at this stage.
     */
    public static RustBuffer.ByValue listAccountsComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listAccounts$lambda$2($handle, uniffi_out_err);
    }

    public static Unit resolveConflictPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return resolveConflict$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit deleteAccountPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return deleteAccount$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit getPgpMissingKeyPolicyPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return getPgpMissingKeyPolicy$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit cancelScheduledFree(long $handle) {
        return cancelScheduled$lambda$3($handle);
    }

    public static Unit getAttachmentBytesFree(long $handle) {
        return getAttachmentBytes$lambda$3($handle);
    }

    public static Unit renameFolderPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return renameFolder$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * This complete step returns a byte, so its value comes straight from the native future with
     * no buffer to free or decode.
     */
    public static byte cancelScheduledComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return cancelScheduled$lambda$2($handle, uniffi_out_err);
    }

    /**
     * Lift helpers turn the raw completed value into the Java type; here a RustBuffer is decoded
     * into a SendReceipt.
     */
    public static SendReceipt scheduleSendLift(RustBuffer.ByValue it) {
        return scheduleSend$lambda$4(it);
    }

    /**
     * Counts arrive as a raw long rather than a buffer, so this lift takes and returns a long.
     */
    public static long listThreadsCountLift(long it) {
        return listThreadsCount$lambda$4(it);
    }

    public static Unit backupPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return backup$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit updateDraftFree(long $handle) {
        return updateDraft$lambda$3($handle);
    }

    public static RustBuffer.ByValue pgpExportPublicKeyComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return pgpExportPublicKey$lambda$2($handle, uniffi_out_err);
    }

    public static Unit listOutboxCountPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return listOutboxCount$lambda$1($handle, callback, $rustFuture);
    }

    public static long listOutboxCountComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listOutboxCount$lambda$2($handle, uniffi_out_err);
    }

    public static Unit effectiveAccountLimitFfiFree(long $handle) {
        return effectiveAccountLimitFfi$lambda$3($handle);
    }

    public static Unit listMessagesByLabelFree(long $handle) {
        return listMessagesByLabel$lambda$3($handle);
    }

    public static RustBuffer.ByValue exportEmlComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return exportEml$lambda$2($handle, uniffi_out_err);
    }

    public static RustBuffer.ByValue doSendMailComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return doSendMail$lambda$2($handle, uniffi_out_err);
    }

    /**
     * For calls with no result, the complete step returns Unit instead of a value, following the
     * same void pattern as cancelOutboxItem$lambda$2 below.
     */
    public static Unit deleteRuleComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return deleteRule$lambda$2($handle, uniffi_out_err);
    }

    public static Unit deactivateDeviceComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return deactivateDevice$lambda$2($handle, uniffi_out_err);
    }

    public static Unit deleteIdentityPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return deleteIdentity$lambda$1($handle, callback, $rustFuture);
    }

    public static long processOutboxComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return processOutbox$lambda$2($handle, uniffi_out_err);
    }

    public static RustBuffer.ByValue createFolderComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return createFolder$lambda$2($handle, uniffi_out_err);
    }

    public static Unit proxyConfigTestFree(long $handle) {
        return proxyConfigTest$lambda$3($handle);
    }

    public static Unit setPgpMissingKeyPolicyPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return setPgpMissingKeyPolicy$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit updateAccountSecretFree(long $handle) {
        return updateAccountSecret$lambda$3($handle);
    }

    public static IdentityRecord upsertIdentityLift(RustBuffer.ByValue it) {
        return upsertIdentity$lambda$4(it);
    }

    public static Unit setRuleEnabledFree(long $handle) {
        return setRuleEnabled$lambda$3($handle);
    }

    public static Unit pgpListKeysPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return pgpListKeys$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit resolveConflictFree(long $handle) {
        return resolveConflict$lambda$3($handle);
    }

    public static RustBuffer.ByValue proxyStatusComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return proxyStatus$lambda$2($handle, uniffi_out_err);
    }

    public static Unit saveDraftFree(long $handle) {
        return saveDraft$lambda$3($handle);
    }

    public static Unit keystoreKindPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return keystoreKind$lambda$1($handle, callback, $rustFuture);
    }

    public static AttachmentSaved downloadAttachmentLift(RustBuffer.ByValue it) {
        return downloadAttachment$lambda$4(it);
    }

    public static Unit exportEmlFree(long $handle) {
        return exportEml$lambda$3($handle);
    }

    public static RustBuffer.ByValue getAttachmentBytesComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return getAttachmentBytes$lambda$2($handle, uniffi_out_err);
    }

    public static Unit copyMessageFree(long $handle) {
        return copyMessage$lambda$3($handle);
    }

    public static RustBuffer.ByValue setContactPgpKeyComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return setContactPgpKey$lambda$2($handle, uniffi_out_err);
    }

    public static Unit deleteContactFree(long $handle) {
        return deleteContact$lambda$3($handle);
    }

    public static RustBuffer.ByValue listOutboxComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listOutbox$lambda$2($handle, uniffi_out_err);
    }

    public static RustBuffer.ByValue decryptMessageInnerComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return decryptMessageInner$lambda$2($handle, uniffi_out_err);
    }

    /**
     * The lift returns a raw List, so the element type is not checked at compile time by this
     * signature.
     */
    public static List listConflictsLift(RustBuffer.ByValue it) {
        return listConflicts$lambda$4(it);
    }

    public static Unit createRulePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return createRule$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * Void calls still have a lift step; it takes and returns Unit, as cancelOutboxItem$lambda$4
     * does.
     */
    public static Unit deactivateDeviceLift(Unit it) {
        return deactivateDevice$lambda$4(it);
    }

    public static Unit syncAccountPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return syncAccount$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit setMessageFlagsLift(Unit it) {
        return setMessageFlags$lambda$4(it);
    }

    public static Unit syncAccountFree(long $handle) {
        return syncAccount$lambda$3($handle);
    }

    public static Unit deactivateDevicePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return deactivateDevice$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit retryOutboxItemFree(long $handle) {
        return retryOutboxItem$lambda$3($handle);
    }

    public static Unit setPgpMissingKeyPolicyFree(long $handle) {
        return setPgpMissingKeyPolicy$lambda$3($handle);
    }

    public static Unit restorePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return restore$lambda$1($handle, callback, $rustFuture);
    }

    public static RustBuffer.ByValue listLabelsComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listLabels$lambda$2($handle, uniffi_out_err);
    }

    public static List listFoldersLift(RustBuffer.ByValue it) {
        return listFolders$lambda$4(it);
    }

    /**
     * Poll step for a future whose result is a RustBuffer. It passes the handle, the callback and
     * the future to the native poll function and returns the fixed Unit.INSTANCE value.
     */
    private static Unit activateProFfi$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($handle, callback, $rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Reads the finished future's buffer through the native complete function; failure is reported
     * through uniffi_out_err rather than being thrown here.
     */
    private static RustBuffer.ByValue activateProFfi$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($handle, uniffi_out_err);
    }

    /**
     * Releases the native future for this handle, after which the handle must not be polled or
     * completed again.
     */
    private static Unit activateProFfi$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer($handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a LicenseVerifyResult through its FfiConverter singleton.
     */
    private static LicenseVerifyResult activateProFfi$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterTypeLicenseVerifyResult.INSTANCE.lift(it);
    }

    /**
     * Starts the native activate_pro_ffi call with licenseKey lowered by FfiConverterString, and
     * returns whatever uniffiRustCallAsync returns for the given continuation.
     */
    public static Object activateProFfi$suspendImpl(JmailCore core, String licenseKey, Continuation continuation) {
        // The call counter keeps the native object alive while a call holds its pointer.
        while (true) {
            // Re-read on every pass because another thread may have changed the count since the
            // last failed compare-and-set.
            long count = core.callCounter.get();
            // A zero count means the object was already cleaned, so leaving the loop leads to the
            // "already destroyed" failure below.
            if (count == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap the count to a negative number, so the call
            // is refused instead.
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            // Only a thread whose compare-and-set succeeds goes on; a thread that loses the race
            // loops and retries with the fresh count. For example, a count of 1 becomes 2 here and
            // drops back to 1 in the finally block.
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long rustFuture;
                try {
                    // The pointer is taken only after the count has been raised, so cleanup cannot
                    // run while the native call is using it.
                    Pointer pointer = core.uniffiClonePointer();
                    rustFuture = UniffiLib.Companion_2.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_activate_pro_ffi(pointer,
                            FfiConverterString.INSTANCE.lower(licenseKey));
                } finally {
                    // The counter is released once the future exists, not when it finishes. If the
                    // count was lowered elsewhere during the call, for example from 2 to 1, this
                    // decrement reaches 0 and this thread runs the cleanup.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The await runs outside the counter guard and uses only the future handle; errors
                // are mapped by JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(rustFuture,
                        new FuturePollBridges((byte) 1), new FutureCompleteBridges((byte) 2),
                        new RustFutureFinishLambdas((byte) 29), new FutureFinishBridges((byte) 1),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only when the loop saw a zero count.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * The addAccount steps use the i64 variants of the native future functions because the call
     * yields a long.
     */
    private static Unit addAccount$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64($handle, callback, $rustFuture);
        return Unit.INSTANCE;
    }

    private static long addAccount$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64($handle, uniffi_out_err);
    }

    private static Unit addAccount$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64($handle);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the completed long through FfiConverterLong; no buffer is involved.
     */
    private static long addAccount$lambda$4(long it) {
        return FfiConverterLong.INSTANCE.lift(it);
    }

    /**
     * Uses the same counter guard as activateProFfi$suspendImpl. Config is lowered with
     * FfiConverterTypeAccountConfig, and secret is lowered as a plain string.
     */
    public static Object addAccount$suspendImpl(JmailCore core, AccountConfig config, String secret, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            // This check runs before the compare-and-set, so a count at the limit fails the call
            // without being changed.
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long rustFuture;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    rustFuture = UniffiLib.Companion_2.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_add_account(pointer,
                            FfiConverterTypeAccountConfig.INSTANCE.lower(config),
                            FfiConverterString.INSTANCE.lower(secret));
                } finally {
                    // This runs even if lowering or the native call throws, so a failed start
                    // never leaves the count raised.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // This call passes a different set of bridge objects from activateProFfi; the
                // error handler and continuation are the same.
                return Jmail_apiKt.uniffiRustCallAsync(rustFuture,
                        new FuturePollBridges((byte) 15), new FutureCompleteBridges((byte) 16),
                        new FutureFinishBridges((byte) 29), new FutureLiftBridges((byte) 0),
                        JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * appendSentCopy also returns an i64, so its steps mirror the addAccount steps exactly.
     */
    private static Unit appendSentCopy$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64($handle, callback, $rustFuture);
        return Unit.INSTANCE;
    }

    private static long appendSentCopy$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64($handle, uniffi_out_err);
    }

    private static Unit appendSentCopy$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64($handle);
        return Unit.INSTANCE;
    }

    private static long appendSentCopy$lambda$4(long it) {
        return FfiConverterLong.INSTANCE.lift(it);
    }

    /**
     * Both ids are lowered through the same FfiConverterLong instance before the native
     * append_sent_copy call.
     */
    public static Object appendSentCopy$suspendImpl(JmailCore core, long accountId, long messageId, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            // Retry on contention: if two calls read the same count, only one increments it and
            // the other reads again.
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long rustFuture;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    UniffiLib lib = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
                    rustFuture = lib.uniffi_jmail_api_fn_method_jmailcore_append_sent_copy(pointer,
                            longConverter.lower(accountId), longConverter.lower(messageId));
                } finally {
                    // Same release rule as the other methods: the count falls back as soon as the
                    // future handle exists.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // This call uses the Async* bridge classes, while the other methods use the
                // Future* or RustFuture* ones; all are passed in the same argument positions.
                return Jmail_apiKt.uniffiRustCallAsync(rustFuture,
                        new AsyncPollLambdas((byte) 6), new AsyncCompleteLambdas((byte) 7),
                        new AsyncFinishLambdas((byte) 13), new AsyncFinishLambdas((byte) 14),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Any call made after cleanup ends here, including one that raced with the final
        // decrement.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Free helpers release their native future and return Unit; each must run at most once per
     * handle.
     */
    public static Unit listIdentitiesFree(long $handle) {
        return listIdentities$lambda$3($handle);
    }

    public static Unit createRuleFree(long $handle) {
        return createRule$lambda$3($handle);
    }

    public static Unit setFolderMappingFree(long $handle) {
        return setFolderMapping$lambda$3($handle);
    }

    /**
     * The scheduleSend result travels as a RustBuffer here and is decoded only by
     * scheduleSendLift.
     */
    public static RustBuffer.ByValue scheduleSendComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return scheduleSend$lambda$2($handle, uniffi_out_err);
    }

    /**
     * The stopIdle complete step returns a byte straight from the native future.
     */
    public static byte stopIdleComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return stopIdle$lambda$2($handle, uniffi_out_err);
    }

    public static Unit deleteRuleLift(Unit it) {
        return deleteRule$lambda$4(it);
    }

    /**
     * Decodes the pro status buffer into the same LicenseVerifyResult type that activateProFfi
     * yields.
     */
    public static LicenseVerifyResult proStatusFfiLift(RustBuffer.ByValue it) {
        return proStatusFfi$lambda$4(it);
    }

    public static byte resolveConflictComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return resolveConflict$lambda$2($handle, uniffi_out_err);
    }

    public static Unit moveMessagePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return moveMessage$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * The backup steps use the rust_buffer native variants because the call yields a string
     * carried in a buffer.
     */
    private static Unit backup$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($handle, callback, $rustFuture);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue backup$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($handle, uniffi_out_err);
    }

    private static Unit backup$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer($handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer as a string using FfiConverterString.
     */
    private static String backup$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * The path is required, but passphrase goes through FfiConverterOptionalString, so a null
     * passphrase is lowered as an absent value.
     */
    public static Object backup$suspendImpl(JmailCore core, String path, String passphrase, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long rustFuture;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    rustFuture = UniffiLib.Companion_2.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_backup(pointer, FfiConverterString.INSTANCE.lower(path),
                            FfiConverterOptionalString.INSTANCE.lower(passphrase));
                } finally {
                    // If this decrement reaches zero, cleanup happens before the backup future is
                    // awaited; the future handle stays valid for the await.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // This call uses the RustFuture* bridge classes with JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(rustFuture, new RustFuturePollLambdas((byte) 22),
                        new RustFutureCompleteLambdas((byte) 22), new RustFutureFinishLambdas((byte) 12),
                        new RustFutureFinishLambdas((byte) 13), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Like every void lift, it returns Unit and carries no data.
     */
    public static Unit setRuleEnabledLift(Unit it) {
        return setRuleEnabled$lambda$4(it);
    }

    public static Unit cancelOutboxItemLift(Unit it) {
        return cancelOutboxItem$lambda$4(it);
    }

    public static RustBuffer.ByValue deleteFolderComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return deleteFolder$lambda$2($handle, uniffi_out_err);
    }

    /**
     * freeAccountLimit uses the same Poll, Complete, Free and Lift split as every other async
     * method here.
     */
    public static Unit freeAccountLimitPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return freeAccountLimit$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit listMessagesByLabelPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return listMessagesByLabel$lambda$1($handle, callback, $rustFuture);
    }

    public static RustBuffer.ByValue listDraftsComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listDrafts$lambda$2($handle, uniffi_out_err);
    }

    public static Unit deactivateDeviceFree(long $handle) {
        return deactivateDevice$lambda$3($handle);
    }

    public static Unit getOutboxItemPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return getOutboxItem$lambda$1($handle, callback, $rustFuture);
    }

    public static Unit exportMboxFree(long $handle) {
        return exportMbox$lambda$3($handle);
    }

    /**
     * The cancelOutboxItem steps use the void native variants because the call returns nothing.
     */
    private static Unit cancelOutboxItem$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void($handle, callback, $rustFuture);
        return Unit.INSTANCE;
    }

    private static Unit cancelOutboxItem$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        // complete_void returns nothing, so this step returns Unit.INSTANCE once the native call has
        // filled uniffi_out_err.
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void($handle, uniffi_out_err);
        return Unit.INSTANCE;
    }

    private static Unit cancelOutboxItem$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void($handle);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its input, because a void call has no value to decode.
     */
    private static Unit cancelOutboxItem$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /**
     * Unlike the methods above, it does not return the async result directly; it inspects it
     * first.
     */
    public static Object cancelOutboxItem$suspendImpl(JmailCore core, long itemId, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long rustFuture;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // The itemId is lowered through FfiConverterLong before the native
                    // cancel_outbox_item call.
                    rustFuture = UniffiLib.Companion_2.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_cancel_outbox_item(pointer,
                            FfiConverterLong.INSTANCE.lower(itemId));
                } finally {
                    // The release rule is the same here: the count drops and cleanup may run
                    // before the cancel has finished.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                Object result = Jmail_apiKt.uniffiRustCallAsync(rustFuture,
                        new AsyncPollLambdas((byte) 5), new AsyncCompleteLambdas((byte) 6),
                        new AsyncFinishLambdas((byte) 11), new AsyncFinishLambdas((byte) 12),
                        JmailException.ErrorHandler, continuation);
                // A suspended call must hand back the COROUTINE_SUSPENDED marker unchanged so that
                // the continuation can resume later.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // When the call finished without suspending, the raw result is dropped and Unit.INSTANCE
                // is returned, because the native method yields no value.
                return Unit.INSTANCE;
            }
        }
        // Reached only after a zero count; a method with no result still fails this way once the
        // object is destroyed.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /*
     * Exposes a native-backed mail core object whose methods each start an asynchronous call in the
     * UniFFI native library and hand the returned future handle to Jmail_apiKt.uniffiRustCallAsync,
     * which suspends the calling coroutine until the result is ready. Every suspendImpl method follows
     * the same path: reserve a slot on callCounter with a compare-and-set loop, clone the native
     * pointer, lower the Java arguments through the FfiConverter singletons, call the native method,
     * then release the slot, running the cleaner if the count reaches zero. For each method, static
     * lambda helpers poll, complete and free the native future for its return kind (void, i8 or
     * RustBuffer), and lift the raw result into a Java value. The public static helpers near the
     * middle only forward to some of these lambdas under readable names.
     */
    /**
     * Holds one native object, reached through pointer, and implements the interface methods by
     * delegating to the static suspendImpl functions, which take the instance explicitly as core.
     */

    /**
     * Poll step for a future that yields an i8; the native side calls callback with continuation
     * once the future can make progress, and the Unit return fits a Kotlin-style function shape.
     */
    private static Unit cancelScheduled$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(future, callback, continuation);
        return Unit.INSTANCE;
    }

    /**
     * Completion step for an i8 future: returns the raw byte and reports any native error through
     * status, which the caller checks before the byte is used.
     */
    private static byte cancelScheduled$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(future, status);
    }

    /**
     * Releases the native i8 future; it must run exactly once, after completion, or the future is
     * leaked.
     */
    private static Unit cancelScheduled$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(future);
        return Unit.INSTANCE;
    }

    /**
     * Turns the native byte into a Java boolean through FfiConverterBoolean, which gives
     * cancelScheduled its boolean result.
     */
    private static boolean cancelScheduled$lambda$4(byte it) {
        return FfiConverterBoolean.INSTANCE.lift((byte) it);
    }

    /**
     * Starts the native cancel_scheduled call for scheduleId and returns whatever
     * uniffiRustCallAsync returns, either the suspension marker or the finished value, with no
     * Unit mapping because the call has a result.
     */
    public static Object cancelScheduled$suspendImpl(JmailCore core, long scheduleId, Continuation continuation) {
        long currentCount;
        while (true) {
            // The loop rereads the count on every pass, so a compare-and-set that loses to another
            // thread simply retries with the fresh value.
            currentCount = core.callCounter.get();
            // A count of zero means the cleaner already ran; breaking out reaches the
            // destroyed-object failure below instead of calling into a released native object.
            if (currentCount == 0L) {
                break;
            }
            // Refusing to increment at Long.MAX_VALUE keeps currentCount + 1 from wrapping to
            // Long.MIN_VALUE, which would break the zero-means-destroyed rule.
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            // Only the thread whose compare-and-set succeeds goes on; for example, with a count of
            // 3 this moves it to 4, and the finally block later moves it back to 3.
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    // This call only starts the native work and returns a long future handle; the
                    // counter is released right after it, before the future is awaited.
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_cancel_scheduled(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(scheduleId)
                    );
                } finally {
                    // The slot is released even if the native call throws. If other releases
                    // happened meanwhile, for example the count went from 2 to 1 during the call,
                    // this decrement reaches 0 and this thread runs the cleaner.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Hands the future handle to the shared async driver together with four tag
                // objects and the JmailException error handler, which turns a native error status
                // into an exception.
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 9),
                    new AsyncReadTag((byte) 9),
                    new AsyncHandleTag((byte) 15),
                    new AsyncHandleTag((byte) 16),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        // Reached only when the count was zero; the object is described in the failure message and
        // null follows the failure call.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll step for futures that return nothing; it has the same shape as the i8 and RustBuffer
     * variants, so the async driver can treat every kind the same way.
     */
    private static Unit changeMasterPassword$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    /**
     * Completion for a void future; nothing is returned, and a native failure comes back only
     * through status.
     */
    private static Unit changeMasterPassword$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static Unit changeMasterPassword$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Maps the empty native result to Unit so void methods fit the same lift-function slot as
     * methods with values.
     */
    private static Unit changeMasterPassword$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /**
     * Starts the native change_master_password call with both passwords lowered to native strings
     * and waits for it, with the result mapped to Unit.
     */
    public static Object changeMasterPassword$suspendImpl(JmailCore core, String currentMasterPassword, String newMasterPassword, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_change_master_password(
                        core.uniffiClonePointer(),
                        FfiConverterString.INSTANCE.lower(currentMasterPassword),
                        FfiConverterString.INSTANCE.lower(newMasterPassword)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The driver's result is kept here instead of returned directly because a void
                // method must hand back Unit, not the driver's own value.
                Object result = Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncPollTag((byte) 0),
                    new AsyncCompleteTag((byte) 0),
                    new AsyncResultTag((byte) 28),
                    new AsyncResultTag((byte) 29),
                    JmailException.ErrorHandler,
                    continuation
                );
                // When the driver has suspended, the marker has to go back up the stack unchanged
                // so that the caller's coroutine suspends as well.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll step for futures whose result is a serialized RustBuffer, shared in shape by every
     * method that returns a record.
     */
    private static Unit checkRecipientsEncryptable$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue checkRecipientsEncryptable$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static Unit checkRecipientsEncryptable$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Deserializes the completed buffer into a PgpRecipientCheck through its RustBuffer converter.
     */
    private static PgpRecipientCheck checkRecipientsEncryptable$lambda$4(RustBuffer.ByValue value) {
        return (PgpRecipientCheck) ((FfiConverterRustBuffer) FfiConverterTypePgpRecipientCheck.INSTANCE).lift(value);
    }

    /**
     * Sends accountId and the to list, serialized as one sequence buffer, to
     * check_recipients_encryptable and returns the driver's result, which becomes a
     * PgpRecipientCheck once lifted.
     */
    public static Object checkRecipientsEncryptable$suspendImpl(JmailCore core, long accountId, List<String> to, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_check_recipients_encryptable(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(accountId),
                        ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object) to)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncPollTag((byte) 15),
                    new AsyncCompleteTag((byte) 16),
                    new AsyncFreeTag((byte) 1),
                    new AsyncFreeTag((byte) 2),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Void poll step for copyMessage; it is the same as the other void variants apart from its
     * name.
     */
    private static Unit copyMessage$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static Unit copyMessage$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static Unit copyMessage$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit copyMessage$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /**
     * Starts copy_message with the message and target folder ids lowered as longs and maps a
     * finished result to Unit.
     */
    public static Object copyMessage$suspendImpl(JmailCore core, long messageId, long targetFolderId, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_copy_message(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(messageId),
                        FfiConverterLong.INSTANCE.lower(targetFolderId)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                Object result = Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncStartTag((byte) 18),
                    new AsyncLowerTag((byte) 19),
                    new AsyncSizeTag((byte) 6),
                    new AsyncSizeTag((byte) 7),
                    JmailException.ErrorHandler,
                    continuation
                );
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static Unit createFolder$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue createFolder$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static Unit createFolder$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Deserializes the completed buffer into the FolderRecord that createFolder returns.
     */
    private static FolderRecord createFolder$lambda$4(RustBuffer.ByValue value) {
        return (FolderRecord) ((FfiConverterRustBuffer) FfiConverterTypeFolderRecord.INSTANCE).lift(value);
    }

    /**
     * parentFolderId is a boxed Long and may be null. It goes through FfiConverterOptionalLong
     * into a buffer, so null becomes the absent case instead of a primitive value.
     */
    public static Object createFolder$suspendImpl(JmailCore core, long accountId, Long parentFolderId, String name, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_create_folder(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(accountId),
                        ((FfiConverterRustBuffer) FfiConverterOptionalLong.INSTANCE).lower((Object) parentFolderId),
                        FfiConverterString.INSTANCE.lower(name)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new UniffiVoidCallbackArg((byte) 4),
                    new UniffiVoidCompleteArg((byte) 6),
                    new UniffiVoidFreeArg((byte) 16),
                    new UniffiVoidFreeArg((byte) 22),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static Unit createLabel$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue createLabel$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static Unit createLabel$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Deserializes the completed buffer into the LabelRecord that createLabel returns.
     */
    private static LabelRecord createLabel$lambda$4(RustBuffer.ByValue value) {
        return (LabelRecord) ((FfiConverterRustBuffer) FfiConverterTypeLabelRecord.INSTANCE).lift(value);
    }

    /**
     * color may be null; it is lowered with FfiConverterOptionalString, while name uses the plain
     * string converter and is always sent.
     */
    public static Object createLabel$suspendImpl(JmailCore core, long accountId, String name, String color, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_create_label(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(accountId),
                        FfiConverterString.INSTANCE.lower(name),
                        ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) color)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new UniffiVoidCallbackArg((byte) 25),
                    new UniffiVoidCompleteArg((byte) 25),
                    new UniffiBoolCallbackArg((byte) 19),
                    new UniffiBoolCallbackArg((byte) 20),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static Unit createRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue createRule$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static Unit createRule$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Deserializes the completed buffer into the RuleRecord that createRule returns.
     */
    private static RuleRecord createRule$lambda$4(RustBuffer.ByValue value) {
        return (RuleRecord) ((FfiConverterRustBuffer) FfiConverterTypeRuleRecord.INSTANCE).lift(value);
    }

    /**
     * The whole RuleInput is serialized into one RustBuffer by its type converter, so create_rule
     * gets a single argument besides the pointer.
     */
    public static Object createRule$suspendImpl(JmailCore core, RuleInput input, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_create_rule(
                        core.uniffiClonePointer(),
                        ((FfiConverterRustBuffer) FfiConverterTypeRuleInput.INSTANCE).lower((Object) input)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 6),
                    new AsyncReadTag((byte) 7),
                    new AsyncHandleTag((byte) 11),
                    new AsyncHandleTag((byte) 12),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * The static helpers from here on expose individual lambda steps under descriptive names; each
     * one only forwards to the matching method-named lambda.
     */
    public static SyncReport liftSyncReport(RustBuffer.ByValue buf) {
        return syncAccountPop3$lambda$4(buf);
    }

    public static MessageRecord liftMessageRecord(RustBuffer.ByValue buf) {
        return getMessage$lambda$4(buf);
    }

    /**
     * Forwards to cancelScheduled's byte-to-boolean lift.
     */
    public static boolean liftBoolean(byte i8) {
        return cancelScheduled$lambda$4(i8);
    }

    /**
     * Forwards to retryOutboxItem's completion step, which returns the raw buffer and reports
     * errors through status.
     */
    public static RustBuffer.ByValue completeRetryOutboxItem(long future, UniffiRustCallStatus status) {
        return retryOutboxItem$lambda$2(future, status);
    }

    /**
     * Forwards to listContacts's step that frees the future; call it once, after completion.
     */
    public static Unit freeListContacts(long future) {
        return listContacts$lambda$3(future);
    }

    public static AccountDeleteReport liftAccountDeleteReport(RustBuffer.ByValue buf) {
        return deleteAccount$lambda$4(buf);
    }

    public static ContactRecord liftContactRecord(RustBuffer.ByValue buf) {
        return setContactPgpKey$lambda$4(buf);
    }

    public static String liftKeystoreKind(RustBuffer.ByValue buf) {
        return keystoreKind$lambda$4(buf);
    }

    /**
     * Forwards to isIdleRunning's completion step, which returns the raw i8 before it is lifted to
     * a boolean.
     */
    public static byte completeIsIdleRunning(long future, UniffiRustCallStatus status) {
        return isIdleRunning$lambda$2(future, status);
    }

    /**
     * Void poll step for deactivateDevice, the same as the other void variants.
     */
    private static Unit deactivateDevice$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static Unit deactivateDevice$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static Unit deactivateDevice$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit deactivateDevice$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /**
     * Starts deactivate_device for the given publicId string and maps a finished result to Unit,
     * passing the suspension marker through unchanged.
     */
    public static Object deactivateDevice$suspendImpl(JmailCore core, String publicId, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_deactivate_device(
                        core.uniffiClonePointer(),
                        FfiConverterString.INSTANCE.lower(publicId)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                Object result = Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new UniffiVoidCallbackArg((byte) 16),
                    new UniffiVoidCompleteArg((byte) 15),
                    new UniffiVoidFreeArg((byte) 29),
                    new UniffiBoolCallbackArg((byte) 0),
                    JmailException.ErrorHandler,
                    continuation
                );
                // The same suspension check as the other void methods; without it a suspended call
                // would be reported as already finished.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Void poll step for deactivateProFfi; together with the completion step below it drives that
     * method's native future.
     */
    private static Unit deactivateProFfi$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    /**
     * Completion for deactivateProFfi's void future; errors come back only through status.
     */
    private static Unit deactivateProFfi$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /*
     * Exposes one native mail-core object to coroutine callers. Each suspend entry point takes a
     * reference on callCounter, starts a native future and passes its handle to
     * Jmail_apiKt.uniffiRustCallAsync, which drives the future to completion. The static lambdas come
     * in groups of four: poll with a continuation callback, complete with a call status, free the
     * handle, and lift the raw result into a Java value. Each group matches the future's return kind:
     * void, i64 or RustBuffer. Error statuses from any call are handed to JmailException.ErrorHandler.
     */
    /**
     * Implements AutoCloseable and Disposable, so it has an explicit end of life. Every method below
     * refuses to start a native call once callCounter has reached zero.
     */

    /**
     * Free step for deactivateProFfi: releases the future behind handle through the void free
     * function and returns Unit so it fits a function-typed slot.
     */
    private static final Unit deactivateProFfi$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * Lift step for a void result: there is nothing to convert, so it only makes a null v fail via
     * getClass() and returns Unit.
     */
    private static final Unit deactivateProFfi$lambda$4(Unit v) {
        v.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Poll step for decryptMessage: forwards handle, the continuation callback and pollResult to
     * the RustBuffer poll function. Calling getClass() first makes a null callback throw
     * NullPointerException here rather than inside native code.
     */
    private static final Unit decryptMessage$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Complete step: fetches the finished RustBuffer result, and status receives the outcome of
     * the native call, so status must be non-null.
     */
    private static final RustBuffer.ByValue decryptMessage$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
    }

    /**
     * Free step: releases the RustBuffer future once its result has been taken; the handle must
     * not be polled or completed after this.
     */
    private static final Unit decryptMessage$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: decodes the RustBuffer contents into a PgpMessageDecrypted through
     * FfiConverterTypePgpMessageDecrypted.
     */
    private static final PgpMessageDecrypted decryptMessage$lambda$4(RustBuffer.ByValue v) {
        v.getClass();
        return (PgpMessageDecrypted) ((FfiConverterRustBuffer) FfiConverterTypePgpMessageDecrypted.INSTANCE).lift(v);
    }

    /**
     * Same poll, complete, free and lift shape as the decryptMessage group, because
     * decryptMessageInner also yields a PgpMessageDecrypted carried in a RustBuffer.
     */
    private static final Unit decryptMessageInner$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue decryptMessageInner$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit decryptMessageInner$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    private static final PgpMessageDecrypted decryptMessageInner$lambda$4(RustBuffer.ByValue v) {
        v.getClass();
        return (PgpMessageDecrypted) ((FfiConverterRustBuffer) FfiConverterTypePgpMessageDecrypted.INSTANCE).lift(v);
    }

    /**
     * Poll step for deleteAccount, on the RustBuffer future family, because its result is a
     * structured report rather than a primitive.
     */
    private static final Unit deleteAccount$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue deleteAccount$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit deleteAccount$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: decodes the buffer into an AccountDeleteReport.
     */
    private static final AccountDeleteReport deleteAccount$lambda$4(RustBuffer.ByValue v) {
        v.getClass();
        return (AccountDeleteReport) ((FfiConverterRustBuffer) FfiConverterTypeAccountDeleteReport.INSTANCE).lift(v);
    }

    /**
     * Poll step for deleteContact, on the void future family: poll_void, complete_void and
     * free_void are used together because the call returns no data.
     */
    private static final Unit deleteContact$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Complete step for a void future: the outcome goes only into status, so the lambda returns
     * Unit.
     */
    private static final Unit deleteContact$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
        return Unit.INSTANCE;
    }

    private static final Unit deleteContact$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * The void result carries no data, so v is ignored.
     */
    private static final Unit deleteContact$lambda$4(Unit v) {
        return Unit.INSTANCE;
    }

    /**
     * Poll step for deleteDraft, using the same void family as deleteContact.
     */
    private static final Unit deleteDraft$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    private static final Unit deleteDraft$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
        return Unit.INSTANCE;
    }

    private static final Unit deleteDraft$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    private static final Unit deleteDraft$lambda$4(Unit v) {
        return Unit.INSTANCE;
    }

    /**
     * Poll step for deleteFolder, on the RustBuffer family, because its result is a
     * variable-length list.
     */
    private static final Unit deleteFolder$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue deleteFolder$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit deleteFolder$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer as a sequence of longs through FfiConverterSequenceLong and returns it as
     * a raw List.
     */
    private static final List deleteFolder$lambda$4(RustBuffer.ByValue v) {
        v.getClass();
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceLong.INSTANCE).lift(v);
    }

    /**
     * Poll step for deleteIdentity, on the void family, so completion yields only Unit.
     */
    private static final Unit deleteIdentity$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    private static final Unit deleteIdentity$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
        return Unit.INSTANCE;
    }

    private static final Unit deleteIdentity$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    private static final Unit deleteIdentity$lambda$4(Unit v) {
        return Unit.INSTANCE;
    }

    /**
     * Poll step for deleteLabel, on the i64 family: the result arrives as a primitive long with no
     * buffer to decode or free.
     */
    private static final Unit deleteLabel$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Complete step returns the raw native long directly; errors are reported through status.
     */
    private static final long deleteLabel$lambda$2(long handle, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(handle, status);
    }

    private static final Unit deleteLabel$lambda$3(long handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(handle);
        return Unit.INSTANCE;
    }

    /**
     * Converts the native i64 into a Java long through FfiConverterLong.
     */
    private static final long deleteLabel$lambda$4(long v) {
        return FfiConverterLong.INSTANCE.lift(v);
    }

    /**
     * Poll step for deleteRule, on the void family, with the same argument contract as the other
     * poll lambdas.
     */
    private static final Unit deleteRule$lambda$1(long handle, UniffiRustFutureContinuationCallback continuation, long pollResult) {
        continuation.getClass();
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, continuation, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Starts deactivate_pro_ffi and suspends until it finishes. The loop acquires a reference
     * without a lock: it reads callCounter, gives up at zero or at Long.MAX_VALUE, and otherwise
     * tries a compare-and-set to count plus one, retrying on contention. For example, two threads
     * both read 1. One sets 2, and the other fails, rereads 2 and sets 3.
     */
    public static Object deactivateProFfi$suspendImpl(final JmailCore jmailCore, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            // Checked before the increment because 1 + Long.MAX_VALUE would wrap to Long.MIN_VALUE
            // and defeat the zero test; the call is dropped and null is returned.
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            // Once this succeeds, cleanup cannot run until the matching decrement below.
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    // Cloning inside the try means the reference is still released if
                    // uniffiClonePointer or the native call throws.
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    // Returns at once with a future handle; the work proceeds only as
                    // uniffiRustCallAsync polls that handle.
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_deactivate_pro_ffi(pointer);
                } finally {
                    // Releases the reference taken above. Reaching zero means the owning reference
                    // was dropped during the call, so this caller is the last user and must run
                    // cleanup. For example, the count is 2 during the call, a concurrent release
                    // lowers it to 1, and this decrement gives 0, so clean() runs.
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // The counter is already released at this point, so callCounter does not hold the
                // object while the future is awaited.
                Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollFunctions((byte) 23), new AsyncCompleteFunctions((byte) 23), new AsyncCleanupFunctions((byte) 15), new AsyncCleanupFunctions((byte) 16), JmailException.ErrorHandler, continuation);
                // COROUTINE_SUSPENDED must be passed straight back so the caller is resumed later.
                // Any other value means the void call has already finished, and Unit is returned
                // in its place.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only when callCounter was zero. No native call is started; a description goes to
        // CallChecks.log, which throws IllegalStateException.
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same acquire, call, release and await sequence as deactivateProFfi$suspendImpl, with j and s
     * lowered to native form for decrypt_message.
     */
    public static Object decryptMessage$suspendImpl(final JmailCore jmailCore, final long j, final String s, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    // Both arguments are lowered inside the try, so a failing conversion still
                    // releases the counter.
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_decrypt_message(pointer, FfiConverterLong.INSTANCE.lower(j), FfiConverterString.INSTANCE.lower(s));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Returns uniffiRustCallAsync's value unchanged, either COROUTINE_SUSPENDED or the
                // call's result, so no Unit substitution is needed here.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollFunctions((byte) 8), new AsyncCompleteFunctions((byte) 8), new AsyncFreeLiftFunctions((byte) 13), new AsyncFreeLiftFunctions((byte) 14), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same pattern as decryptMessage$suspendImpl but targets decrypt_message_inner; arguments and
     * result handling are identical.
     */
    public static Object decryptMessageInner$suspendImpl(final JmailCore jmailCore, final long j, final String s, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_decrypt_message_inner(pointer, FfiConverterLong.INSTANCE.lower(j), FfiConverterString.INSTANCE.lower(s));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollFunctions((byte) 20), new AsyncCompleteFunctions((byte) 20), new AsyncCleanupFunctions((byte) 7), new AsyncCleanupFunctions((byte) 9), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern; j is lowered as a long and z as a boolean through FfiConverterBoolean
     * before delete_account is called.
     */
    public static Object deleteAccount$suspendImpl(final JmailCore jmailCore, final long j, final boolean z, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_delete_account(pointer, FfiConverterLong.INSTANCE.lower(j), FfiConverterBoolean.INSTANCE.lower(z));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Returns the awaited result directly, or COROUTINE_SUSPENDED while it is pending.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte) 23), new UniffiVoidCompleteArg((byte) 23), new AsyncSizeTag((byte) 15), new AsyncSizeTag((byte) 16), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern for delete_contact with one long argument; the result is void, so a
     * finished call yields Unit.
     */
    public static Object deleteContact$suspendImpl(final JmailCore jmailCore, final long j, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_delete_contact(pointer, FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Any non-suspended result is discarded, because the operation has no value to
                // return.
                Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollFunctions((byte) 11), new AsyncCompleteFunctions((byte) 11), new AsyncFreeLiftFunctions((byte) 20), new AsyncFreeLiftFunctions((byte) 21), JmailException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern for delete_draft with one long argument, returning Unit once the future
     * completes without suspending.
     */
    public static Object deleteDraft$suspendImpl(final JmailCore jmailCore, final long j, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_delete_draft(pointer, FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Only the COROUTINE_SUSPENDED sentinel is passed through; everything else becomes
                // Unit.
                Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollCallbacks((byte) 9), new AsyncCompleteCallbacks((byte) 9), new AsyncFreeLiftCallbacks((byte) 17), new AsyncFreeLiftCallbacks((byte) 18), JmailException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern for delete_folder with one long argument; the awaited value is returned
     * directly.
     */
    public static Object deleteFolder$suspendImpl(final JmailCore jmailCore, final long j, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_delete_folder(pointer, FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Passes through either COROUTINE_SUSPENDED or the completed result.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollFunctions((byte) 19), new AsyncCompleteFunctions((byte) 19), new AsyncCleanupFunctions((byte) 5), new AsyncCleanupFunctions((byte) 6), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern for delete_identity with one long argument; the result is void.
     */
    public static Object deleteIdentity$suspendImpl(final JmailCore jmailCore, final long j, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_delete_identity(pointer, FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // A suspended call returns the sentinel, and a finished one is reported as Unit.
                Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte) 16), new UniffiVoidCompleteArg((byte) 17), new AsyncSizeTag((byte) 1), new AsyncSizeTag((byte) 3), JmailException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern for delete_label with one long argument; the awaited value is returned
     * directly.
     */
    public static Object deleteLabel$suspendImpl(final JmailCore jmailCore, final long j, Continuation continuation) {
        while (true) {
            long count = jmailCore.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.log(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(count, 1 + count)) {
                long futureHandle;
                try {
                    Pointer pointer = jmailCore.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_delete_label(pointer, FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Passes through either COROUTINE_SUSPENDED or the completed result.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollCallbacks((byte) 16), new AsyncCompleteCallbacks((byte) 17), new AsyncCleanupCallbacks((byte) 3), new AsyncCleanupCallbacks((byte) 4), JmailException.ErrorHandler, continuation);
            }
        }
        // Same destroyed-object path as the other methods: the call is logged and skipped, and
        // null is returned.
        CallChecks.log(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /*
     * Wraps a native jmail_api core object behind a Java handle and exposes its asynchronous
     * operations as methods that take a Continuation. Each $suspendImpl method takes a call reference
     * on the shared callCounter and lowers its arguments through FfiConverter singletons. It then
     * starts a native future and keeps its long handle, drops the reference, and hands the handle to
     * Jmail_apiKt.uniffiRustCallAsync. The private lambdas show the poll, complete, free and lift
     * steps for each native return type: i64, rust_buffer or void. The call that brings the counter
     * down to zero is the one that runs cleanable.
     */
    /**
     * Every method below must hold a callCounter reference while it touches the native pointer, so the
     * native object cannot be released during a call.
     */

    /**
     * Completes a void-returning native future, with any failure recorded into callStatus for the
     * error handler to examine; there is no value to return, so it yields Unit.
     */
    private static Unit deleteRule$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, callStatus);
        return Unit.INSTANCE;
    }

    /**
     * Releases the void future's native state; the same handle must not be polled or completed
     * after this.
     */
    private static Unit deleteRule$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step for a void result: the input carries nothing, so Unit is returned unchanged.
     */
    private static Unit deleteRule$lambda$4(final Unit obj) {
        return Unit.INSTANCE;
    }

    /**
     * Starts the native delete_rule future for ruleId and awaits it through uniffiRustCallAsync;
     * the only value ever returned is Unit or the suspension marker, apart from the null returned
     * after a failed precondition.
     */
    public static Object deleteRule$suspendImpl(final JmailCore _this, final long ruleId, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        // Take a call reference unless the object is already destroyed or the counter is saturated.
        do {
            // The local handle first holds the counter snapshot; after the native call it is
            // reused for the future handle.
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call is refused
            // instead.
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        // Lowering runs inside try so the reference is dropped even if a converter throws.
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            long objRuleId = FfiConverterLong.INSTANCE.lower(ruleId);
            // The native function returns at once with a future handle; the rule is deleted while
            // uniffiRustCallAsync drives that future.
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_delete_rule(ptr, objRuleId);
        } finally {
            // The counter is decremented right after the future is created, not after it finishes.
            // For example, 2 falls back to 1 and nothing happens; but if the object was destroyed
            // during the call, 1 falls to 0 and the native object is cleaned here.
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // The continuation is passed through so the helper can suspend;
        // JmailException.ErrorHandler receives the call status the complete step reports.
        Object obj = Jmail_apiKt.uniffiRustCallAsync(handle, new UniffiVoidCallbackArg((byte) 5), new UniffiVoidCompleteArg((byte) 4), new UniffiVoidFreeArg((byte) 7), new UniffiVoidFreeArg((byte) 8), JmailException.ErrorHandler, continuation);
        // The suspension marker must be returned unchanged so the caller suspends; any other
        // completed value is discarded in favour of Unit, because the operation returns nothing.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) return obj;
        return Unit.INSTANCE;
    }

    /**
     * Polls a buffer-returning future, passing the continuation callback and its data to the
     * native poll, which calls back when the future can make progress.
     */
    private static Unit doSendMail$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * Retrieves the finished future's RustBuffer; errors go into callStatus rather than being
     * thrown here.
     */
    private static RustBuffer.ByValue doSendMail$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, callStatus);
    }

    /**
     * Frees the buffer future; this must come after the complete step has taken the result.
     */
    private static Unit doSendMail$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a SendReceipt with FfiConverterTypeSendReceipt.
     */
    private static SendReceipt doSendMail$lambda$4(final RustBuffer.ByValue buf) {
        return (SendReceipt) FfiConverterTypeSendReceipt.INSTANCE.lift(buf);
    }

    /**
     * Sends input together with attachments through the native do_send_mail future; the result is
     * either the suspension marker or the value the helper produced.
     */
    public static Object doSendMail$suspendImpl(final JmailCore _this, final ComposeInput input, final List<MailAttachment> attachments, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            // Both arguments are serialized into RustBuffers before the native call, in parameter
            // order; a converter exception here still releases the call reference through finally.
            RustBuffer.ByValue objInput = FfiConverterTypeComposeInput.INSTANCE.lower(input);
            RustBuffer.ByValue objAttachments = FfiConverterSequenceTypeMailAttachment.INSTANCE.lower(attachments);
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_do_send_mail(ptr, objInput, objAttachments);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // The helper's result is returned directly, so a caller sees either the suspension marker
        // or the finished value.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new UniffiVoidCallbackArg((byte) 26), new UniffiVoidCompleteArg((byte) 29), new AsyncHandleTag((byte) 0), new AsyncHandleTag((byte) 6), JmailException.ErrorHandler, continuation);
        return result;
    }

    /**
     * Same buffer-future poll as for other buffer results; downloadAttachment's native future
     * yields a serialized value.
     */
    private static Unit downloadAttachment$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * Takes the serialized result, with any native error recorded in callStatus.
     */
    private static RustBuffer.ByValue downloadAttachment$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, callStatus);
    }

    /**
     * Releases the download future once its result has been taken.
     */
    private static Unit downloadAttachment$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into AttachmentSaved.
     */
    private static AttachmentSaved downloadAttachment$lambda$4(final RustBuffer.ByValue buf) {
        return (AttachmentSaved) FfiConverterTypeAttachmentSaved.INSTANCE.lift(buf);
    }

    /**
     * Saves attachment attachmentIndex of message messageId to destPath through the native
     * download_attachment future, following the same reference-then-await sequence as the other
     * methods.
     */
    public static Object downloadAttachment$suspendImpl(final JmailCore _this, final long messageId, final long attachmentIndex, final String destPath, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            // Both ids are lowered as 64-bit longs; destPath is string-encoded into a RustBuffer.
            long objMessageId = FfiConverterLong.INSTANCE.lower(messageId);
            long objAttachmentIndex = FfiConverterLong.INSTANCE.lower(attachmentIndex);
            RustBuffer.ByValue objDestPath = FfiConverterString.INSTANCE.lower(destPath);
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_download_attachment(ptr, objMessageId, objAttachmentIndex, objDestPath);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // The JmailException.ErrorHandler turns a failed status into the result the helper
        // delivers.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new AsyncWriteTag((byte) 18), new AsyncReadTag((byte) 21), new AsyncResultTag((byte) 14), new AsyncResultTag((byte) 21), JmailException.ErrorHandler, continuation);
        return result;
    }

    // Static entry points that forward to the async callback helpers.
    public static Unit pollSaveDraft(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        return saveDraft$lambda$1(future, continuation, continuationData);
    }

    /**
     * Returns a raw List, so element types are not checked at compile time.
     */
    public static List liftListMessages(final RustBuffer.ByValue buf) {
        return listMessages$lambda$4(buf);
    }

    public static Unit pollProcessOutbox(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        return processOutbox$lambda$1(future, continuation, continuationData);
    }

    public static Unit pollListConflicts(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        return listConflicts$lambda$1(future, continuation, continuationData);
    }

    /**
     * Hands back the thread-messages buffer; it still has to be lifted and its future freed.
     */
    public static RustBuffer.ByValue completeListThreadMessages(final long future, final UniffiRustCallStatus callStatus) {
        return listThreadMessages$lambda$2(future, callStatus);
    }

    public static Unit freeSendMail(final long future) {
        return sendMail$lambda$3(future);
    }

    /**
     * Returns a long, so the account future belongs to the i64 family of poll, complete and free.
     */
    public static long completeAddAccount(final long future, final UniffiRustCallStatus callStatus) {
        return addAccount$lambda$2(future, callStatus);
    }

    public static Unit freeRegisterDevice(final long future) {
        return registerDevice$lambda$3(future);
    }

    public static Unit freeListScheduled(final long future) {
        return listScheduled$lambda$3(future);
    }

    /**
     * Uses the i64 poll because this future completes with a plain long rather than a buffer.
     */
    private static Unit effectiveAccountLimitFfi$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * The i64 complete returns the number directly, with any error recorded in callStatus.
     */
    private static long effectiveAccountLimitFfi$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, callStatus);
    }

    /**
     * Frees the i64 future after completion.
     */
    private static Unit effectiveAccountLimitFfi$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return Unit.INSTANCE;
    }

    /**
     * Passes the long through FfiConverterLong to get the Java value.
     */
    private static long effectiveAccountLimitFfi$lambda$4(final long value) {
        return FfiConverterLong.INSTANCE.lift(value);
    }

    /**
     * Takes no arguments, so only the pointer is passed to the native effective_account_limit_ffi
     * call.
     */
    public static Object effectiveAccountLimitFfi$suspendImpl(final JmailCore _this, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_effective_account_limit_ffi(ptr);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // Unlike its neighbours, this passes UniffiNullRustCallStatusErrorHandler.INSTANCE instead
        // of JmailException.ErrorHandler, so changing the native error type means changing this
        // argument too.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new AsyncStartTag((byte) 8), new AsyncLowerTag((byte) 9), new AsyncErrorTag((byte) 17), new AsyncErrorTag((byte) 18), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
        return result;
    }

    /**
     * The exportEml future yields a buffer, so the rust_buffer poll is used.
     */
    private static Unit exportEml$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * Takes the buffer holding the exported result; errors are recorded in callStatus.
     */
    private static RustBuffer.ByValue exportEml$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, callStatus);
    }

    /**
     * Frees the export future after its buffer has been taken.
     */
    private static Unit exportEml$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer as a sequence of strings, one String element per decoded entry.
     */
    private static List exportEml$lambda$4(final RustBuffer.ByValue buf) {
        return (List) FfiConverterSequenceString.INSTANCE.lift(buf);
    }

    /**
     * Exports the messages in messageIds into destDir through the native export_eml future; the
     * list is lowered as a whole, so an empty list still starts a native call.
     */
    public static Object exportEml$suspendImpl(final JmailCore _this, final List<Long> messageIds, final String destDir, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            // Each Long in messageIds is serialized into a single RustBuffer before the native
            // call.
            RustBuffer.ByValue objMessageIds = FfiConverterSequenceLong.INSTANCE.lower(messageIds);
            RustBuffer.ByValue objDestDir = FfiConverterString.INSTANCE.lower(destDir);
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_export_eml(ptr, objMessageIds, objDestDir);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // The result is either the suspension marker or the helper's finished value.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new AsyncWriteTag((byte) 5), new AsyncReadTag((byte) 6), new AsyncHandleTag((byte) 9), new AsyncHandleTag((byte) 10), JmailException.ErrorHandler, continuation);
        return result;
    }

    /**
     * exportMbox's future completes with an i64, so the i64 poll is used here.
     */
    private static Unit exportMbox$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * Returns the raw long from the finished future, with errors reported through callStatus.
     */
    private static long exportMbox$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, callStatus);
    }

    /**
     * Frees the i64 future once the value has been read.
     */
    private static Unit exportMbox$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the long through FfiConverterLong.
     */
    private static long exportMbox$lambda$4(final long value) {
        return FfiConverterLong.INSTANCE.lift(value);
    }

    /**
     * Exports mailbox mailboxId to destPath through the native export_mbox future and awaits the
     * long it produces.
     */
    public static Object exportMbox$suspendImpl(final JmailCore _this, final long mailboxId, final String destPath, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            // mailboxId is lowered as a long, and destPath as a string buffer.
            long objMailboxId = FfiConverterLong.INSTANCE.lower(mailboxId);
            RustBuffer.ByValue objDestPath = FfiConverterString.INSTANCE.lower(destPath);
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_export_mbox(ptr, objMailboxId, objDestPath);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // Uses JmailException.ErrorHandler, so native failures are handled as in the other
        // throwing methods.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new AsyncStartTag((byte) 10), new AsyncLowerTag((byte) 11), new AsyncErrorTag((byte) 21), new AsyncErrorTag((byte) 22), JmailException.ErrorHandler, continuation);
        return result;
    }

    public static Unit freeCancelOutboxItem(final long future) {
        return cancelOutboxItem$lambda$3(future);
    }

    public static Unit freeDeleteRule(final long future) {
        return deleteRule$lambda$3(future);
    }

    public static Unit pollSearchThreads(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        return searchThreads$lambda$1(future, continuation, continuationData);
    }

    public static SendReceipt liftSendMailWithAttachments(final RustBuffer.ByValue buf) {
        return sendMailWithAttachments$lambda$4(buf);
    }

    public static SendReceipt liftSendMail(final RustBuffer.ByValue buf) {
        return sendMail$lambda$4(buf);
    }

    public static RustBuffer.ByValue completeListSnoozed(final long future, final UniffiRustCallStatus callStatus) {
        return listSnoozed$lambda$2(future, callStatus);
    }

    public static Unit pollAppendSentCopy(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        return appendSentCopy$lambda$1(future, continuation, continuationData);
    }

    public static Unit pollPgpStoreSecretKey(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        return pgpStoreSecretKey$lambda$1(future, continuation, continuationData);
    }

    public static String liftGetAttachmentBase64(final RustBuffer.ByValue buf) {
        return getAttachmentBase64$lambda$4(buf);
    }

    /**
     * The update-JSON future returns a buffer, so the buffer poll drives it.
     */
    private static Unit fetchLatestUpdateJson$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * Collects the buffer, with errors reported in callStatus.
     */
    private static RustBuffer.ByValue fetchLatestUpdateJson$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, callStatus);
    }

    /**
     * Frees the future after its buffer has been collected.
     */
    private static Unit fetchLatestUpdateJson$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into one String with FfiConverterString.
     */
    private static String fetchLatestUpdateJson$lambda$4(final RustBuffer.ByValue buf) {
        return (String) FfiConverterString.INSTANCE.lift(buf);
    }

    /**
     * Requests update JSON for the given channel through the native fetch_latest_update_json
     * future.
     */
    public static Object fetchLatestUpdateJson$suspendImpl(final JmailCore _this, final String channel, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            // The channel string is encoded into a RustBuffer under the call reference.
            RustBuffer.ByValue objChannel = FfiConverterString.INSTANCE.lower(channel);
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_fetch_latest_update_json(ptr, objChannel);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // The continuation passed here lets the helper suspend until the native future completes.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new AsyncWriteTag((byte) 22), new AsyncReadTag((byte) 23), new AsyncResultTag((byte) 11), new AsyncResultTag((byte) 12), JmailException.ErrorHandler, continuation);
        return result;
    }

    /**
     * The image future yields a buffer, polled with the buffer variant.
     */
    private static Unit fetchRemoteImage$lambda$1(final long future, final UniffiRustFutureContinuationCallback continuation, final long continuationData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, continuationData);
        return Unit.INSTANCE;
    }

    /**
     * Retrieves the finished image buffer, with errors recorded in callStatus.
     */
    private static RustBuffer.ByValue fetchRemoteImage$lambda$2(final long future, final UniffiRustCallStatus callStatus) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, callStatus);
    }

    /**
     * Frees the image future once its buffer has been taken.
     */
    private static Unit fetchRemoteImage$lambda$3(final long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a byte array with FfiConverterByteArray.
     */
    private static byte[] fetchRemoteImage$lambda$4(final RustBuffer.ByValue buf) {
        return (byte[]) FfiConverterByteArray.INSTANCE.lift(buf);
    }

    /**
     * Fetches url through the native fetch_remote_image future; a destroyed object or saturated
     * counter stops the call before any native work starts.
     */
    public static Object fetchRemoteImage$suspendImpl(final JmailCore _this, final String url, final Continuation continuation) {
        JmailCore jmailCore = _this;
        long handle;
        do {
            handle = jmailCore.callCounter.get();
            if (handle == 0L) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (handle == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
        } while (!jmailCore.callCounter.compareAndSet(handle, handle + 1L));
        try {
            Pointer ptr = jmailCore.uniffiClonePointer();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
            // url is encoded as a string buffer before the native call; the counter is decremented
            // in finally even if encoding fails.
            RustBuffer.ByValue objUrl = FfiConverterString.INSTANCE.lower(url);
            handle = lib.uniffi_jmail_api_fn_method_jmailcore_fetch_remote_image(ptr, objUrl);
        } finally {
            if (jmailCore.callCounter.decrementAndGet() == 0L) {
                jmailCore.cleanable.clean();
            }
        }
        // The helper's result is returned as is, so the caller gets either the suspension marker
        // or the finished value.
        Object result = Jmail_apiKt.uniffiRustCallAsync(handle, new UniffiVoidCallbackArg((byte) 18), new UniffiVoidCompleteArg((byte) 18), new UniffiBoolCallbackArg((byte) 3), new UniffiBoolCallbackArg((byte) 4), JmailException.ErrorHandler, continuation);
        return result;
    }

    /*
     * Wraps a native mail-core object for Java callers. Each async method pins the object with an
     * atomic call counter, lowers its Java arguments and calls a native method that starts a Rust
     * future. It then releases the pin and passes the returned future handle to
     * Jmail_apiKt.uniffiRustCallAsync together with the caller's Continuation. Per-method static
     * helpers poll, complete, free and lift a future through UniffiLib's ffi_jmail_api_rust_future_*
     * functions, and public static bridges forward to such helpers. The counter, pointer and cleanable
     * share the object's lifetime: a count of zero refuses new calls, and whichever decrement reaches
     * zero runs the cleanable.
     */
    /**
     * Implements JmailCoreInterface over one native object and exposes Disposable and AutoCloseable so
     * callers can end that object's life explicitly instead of waiting for the cleaner.
     */

    /**
     * Poll step for a future that yields a RustBuffer. code.getClass() throws NullPointerException
     * on a null callback before any native call; otherwise the handle, callback and pollResult go
     * unchanged to ffi_jmail_api_rust_future_poll_rust_buffer.
     */
    private static final Unit folderStats$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Completion step: fetches the finished future's RustBuffer from the native side, passing
     * callStatus so the outcome of the call can be reported through it. A null status object fails
     * on getClass() first.
     */
    private static final RustBuffer.ByValue folderStats$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the native future named by the handle. After this the handle must not be polled or
     * completed again.
     */
    private static final Unit folderStats$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: decodes the RustBuffer through FfiConverterTypeFolderStatsRecord, reached via the
     * FfiConverterRustBuffer interface, and casts the result to FolderStatsRecord.
     */
    private static final FolderStatsRecord folderStats$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return (FolderStatsRecord) ((FfiConverterRustBuffer)FfiConverterTypeFolderStatsRecord.INSTANCE).lift(it);
    }

    // Holds the object alive via the call counter while the native call is started,
    // then hands the returned future handle to the async driver.
    public static Object folderStats$suspendImpl(JmailCore $self, long accountId, Continuation continuation) {
        // Retry loop for a lock-free acquire. It exits by breaking to the "destroyed" failure, by
        // returning on overflow, or by returning after a successful compareAndSet.
        while (true) {
            long callCounterVal = $self.callCounter.get();
            // A count of zero means the object's last hold is gone, so no native call may start on
            // it.
            if (callCounterVal == 0) {
                break;
            }
            // Refused before incrementing, so the count can never wrap past Long.MAX_VALUE into
            // negative values.
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            // Succeeds only if no other thread changed the count since the get above; otherwise
            // the loop rereads it. Example: two threads both read 1, one moves it to 2, and the
            // other's compareAndSet fails, so it retries and moves 2 to 3.
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_folder_stats;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    // The native method does not return folder stats. It returns a long handle for
                    // a Rust future that is started with the lowered accountId, and the stats
                    // arrive later through the async driver.
                    uniffi_jmail_api_fn_method_jmailcore_folder_stats = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_folder_stats(pointer, FfiConverterLong.INSTANCE.lower(accountId));
                } finally {
                    // Runs even if the native start throws, so a failed call never leaks its hold.
                    // Example: count 1 becomes 2 for the call and drops back to 1, with no clean.
                    // If the count was lowered to 1 by someone else during the call, this
                    // decrement hits 0 and this thread runs clean().
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // The hold is already released here; only the future handle, the four tag objects
                // with their byte values, JmailException.ErrorHandler and the continuation reach
                // uniffiRustCallAsync, which drives the future to its result.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_folder_stats, new AsyncWriteTag((byte) 20), new AsyncReadTag((byte) 20), new AsyncResultTag((byte) 7), new AsyncResultTag((byte) 8), JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only when the count was seen at zero. The failure is reported through
        // CallChecks.fail, and null is returned in place of a result.
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Same poll path as the other buffer-returning futures: null-checks the callback, then
     * forwards to ffi_jmail_api_rust_future_poll_rust_buffer.
     */
    private static final Unit folderSyncState$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Fetches the completed RustBuffer, with callStatus passed through for reporting the call's
     * outcome.
     */
    private static final RustBuffer.ByValue folderSyncState$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the buffer-returning future; the handle is dead afterwards.
     */
    private static final Unit folderSyncState$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer as a String via FfiConverterString, so this future's result is text
     * rather than a record.
     */
    private static final String folderSyncState$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Same acquire, start, release and drive sequence as folderStats, keyed by folderId. The
     * native start returns a future handle, and a zero or saturated count fails before any native
     * call.
     */
    public static Object folderSyncState$suspendImpl(JmailCore $self, long folderId, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_folder_sync_state;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_folder_sync_state = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_folder_sync_state(pointer, FfiConverterLong.INSTANCE.lower(folderId));
                } finally {
                    // Releases the hold in every case, and cleans when this was the last one.
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // Starts the async wait with the handle, this method's own tag objects and
                // JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_folder_sync_state, new AsyncPollTag((byte) 7), new AsyncCompleteTag((byte) 10), new AsyncLiftTag((byte) 24), new AsyncFreeTag((byte) 0), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll step for a future whose result is a primitive i64. It uses the _i64 FFI family rather
     * than the rust_buffer one.
     */
    private static final Unit freeAccountLimit$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Returns the i64 result directly as a long; no RustBuffer is involved, so nothing needs
     * decoding beyond the lift below.
     */
    private static final long freeAccountLimit$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(andContinuation, callStatus);
    }

    /**
     * Frees the i64 future; the handle must not be used after this.
     */
    private static final Unit freeAccountLimit$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(it);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the raw long through FfiConverterLong.INSTANCE to get the limit value.
     */
    private static final long freeAccountLimit$lambda$4(long it) {
        return FfiConverterLong.INSTANCE.lift(it);
    }

    /**
     * Takes no arguments besides the receiver, so the native start receives only the object
     * pointer.
     */
    public static Object freeAccountLimit$suspendImpl(JmailCore $self, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_free_account_limit;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_free_account_limit = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_free_account_limit(pointer);
                } finally {
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // Unlike the other methods shown, this one passes
                // UniffiNullRustCallStatusErrorHandler.INSTANCE instead of
                // JmailException.ErrorHandler, so error statuses from this future are not routed
                // through the JmailException handler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_free_account_limit, new AsyncWriteTag((byte) 27), new AsyncReadTag((byte) 28), new AsyncResultTag((byte) 24), new AsyncResultTag((byte) 25), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    // Static bridges to lambda bodies declared elsewhere in this class.
    public static Unit pollCreateFolder(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        // Exposes createFolder's poll lambda under a public name so code outside this class can
        // call it.
        return createFolder$lambda$1(andContinuation, code, pollResult);
    }

    public static Unit pollListContacts(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        return listContacts$lambda$1(andContinuation, code, pollResult);
    }

    /**
     * Public entry to renameFolder's free step; takes the future handle and returns Unit.
     */
    public static Unit freeRenameFolder(long it) {
        return renameFolder$lambda$3(it);
    }

    /**
     * Returns a raw List, so element types are not checked at compile time; callers cast elements
     * themselves.
     */
    public static List liftListContacts(RustBuffer.ByValue it) {
        return listContacts$lambda$4(it);
    }

    public static Unit pollUpdateAccountSecret(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        return updateAccountSecret$lambda$1(andContinuation, code, pollResult);
    }

    /**
     * Same raw-List shape for exportEml's lift step.
     */
    public static List liftExportEml(RustBuffer.ByValue it) {
        return exportEml$lambda$4(it);
    }

    public static Unit pollChangeMasterPassword(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        return changeMasterPassword$lambda$1(andContinuation, code, pollResult);
    }

    /**
     * Forwards to getAttachmentBase64$lambda$2 below, which completes a buffer future via
     * ffi_jmail_api_rust_future_complete_rust_buffer.
     */
    public static RustBuffer.ByValue completeGetAttachmentBase64(long andContinuation, UniffiRustCallStatus callStatus) {
        return getAttachmentBase64$lambda$2(andContinuation, callStatus);
    }

    public static RustBuffer.ByValue completeRestore(long andContinuation, UniffiRustCallStatus callStatus) {
        return restore$lambda$2(andContinuation, callStatus);
    }

    /**
     * Null-checks the callback and forwards to the rust_buffer poll function, the same as the
     * other buffer futures.
     */
    private static final Unit getAttachmentBase64$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Target of completeGetAttachmentBase64. It returns the finished RustBuffer and passes
     * callStatus through for reporting the call's outcome.
     */
    private static final RustBuffer.ByValue getAttachmentBase64$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the attachment future's handle.
     */
    private static final Unit getAttachmentBase64$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the result as a String; the base64 text comes back from the native side already
     * encoded, with no encoding done here.
     */
    private static final String getAttachmentBase64$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Two ids identify the attachment: messageId first, then attachmentId, in the same order the
     * native start takes them.
     */
    public static Object getAttachmentBase64$suspendImpl(JmailCore $self, long messageId, long attachmentId, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_get_attachment_base64;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    // Both longs are lowered separately and passed in order; swapping them would
                    // address a different attachment without any Java-side error.
                    uniffi_jmail_api_fn_method_jmailcore_get_attachment_base64 = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_get_attachment_base64(pointer, FfiConverterLong.INSTANCE.lower(messageId), FfiConverterLong.INSTANCE.lower(attachmentId));
                } finally {
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // Hold released above; the handle and this method's tags go to the async driver
                // with JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_get_attachment_base64, new AsyncWriteTag((byte) 25), new AsyncReadTag((byte) 26), new AsyncResultTag((byte) 19), new AsyncResultTag((byte) 20), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the attachment-bytes future through the same rust_buffer poll function as the
     * string-returning methods.
     */
    private static final Unit getAttachmentBytes$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Completes the future and returns its RustBuffer, passing callStatus through for reporting
     * the outcome.
     */
    private static final RustBuffer.ByValue getAttachmentBytes$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the attachment-bytes future's handle.
     */
    private static final Unit getAttachmentBytes$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer through FfiConverterByteArray into a byte[], giving raw attachment
     * content instead of the base64 String of getAttachmentBase64.
     */
    private static final byte[] getAttachmentBytes$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return (byte[]) ((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lift(it);
    }

    /**
     * Same two-id shape as getAttachmentBase64, but a different native start, and its result lifts
     * to bytes.
     */
    public static Object getAttachmentBytes$suspendImpl(JmailCore $self, long messageId, long attachmentId, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_get_attachment_bytes;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_get_attachment_bytes = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_get_attachment_bytes(pointer, FfiConverterLong.INSTANCE.lower(messageId), FfiConverterLong.INSTANCE.lower(attachmentId));
                } finally {
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // This method passes AsyncHandleTag objects in the last two tag positions, where
                // folderStats uses AsyncResultTag.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_get_attachment_bytes, new AsyncWriteTag((byte) 7), new AsyncReadTag((byte) 10), new AsyncHandleTag((byte) 22), new AsyncHandleTag((byte) 28), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll step for the message future; the callback must be non-null.
     */
    private static final Unit getMessage$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Completes the message future and returns its RustBuffer.
     */
    private static final RustBuffer.ByValue getMessage$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the message future.
     */
    private static final Unit getMessage$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer with FfiConverterTypeMessageRecord and casts the result to MessageRecord.
     */
    private static final MessageRecord getMessage$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return (MessageRecord) ((FfiConverterRustBuffer)FfiConverterTypeMessageRecord.INSTANCE).lift(it);
    }

    /**
     * Fetches one message by messageId through the same counter-guarded start and async drive.
     */
    public static Object getMessage$suspendImpl(JmailCore $self, long messageId, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_get_message;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_get_message = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_get_message(pointer, FfiConverterLong.INSTANCE.lower(messageId));
                } finally {
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // The tag objects here are UniffiVoidCallbackArg, UniffiVoidCompleteArg and
                // UniffiBoolCallbackArg instances rather than the Async*Tag types, each still
                // carrying a byte value.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_get_message, new UniffiVoidCallbackArg((byte) 17), new UniffiVoidCompleteArg((byte) 16), new UniffiBoolCallbackArg((byte) 1), new UniffiBoolCallbackArg((byte) 2), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the message-body future through the rust_buffer poll function.
     */
    private static final Unit getMessageBody$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Completes the body future and returns its RustBuffer.
     */
    private static final RustBuffer.ByValue getMessageBody$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the body future's handle.
     */
    private static final Unit getMessageBody$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes with FfiConverterOptionalTypeSanitizedBody rather than a plain record converter,
     * then casts to SanitizedBody.
     */
    private static final SanitizedBody getMessageBody$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return (SanitizedBody) ((FfiConverterRustBuffer)FfiConverterOptionalTypeSanitizedBody.INSTANCE).lift(it);
    }

    /**
     * Same acquire and release sequence as getMessage, keyed by messageId, for the message's body.
     */
    public static Object getMessageBody$suspendImpl(JmailCore $self, long messageId, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_get_message_body;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_get_message_body = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_get_message_body(pointer, FfiConverterLong.INSTANCE.lower(messageId));
                } finally {
                    // Cleans only if this decrement takes the count to zero.
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_get_message_body, new AsyncStartTag((byte) 28), new UniffiVoidCompleteArg((byte) 26), new AsyncResultTag((byte) 15), new AsyncLiftTag((byte) 8), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the outbox future; a null callback fails on getClass() first.
     */
    private static final Unit getOutboxItem$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Completes the outbox future and returns its RustBuffer.
     */
    private static final RustBuffer.ByValue getOutboxItem$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the outbox future's handle.
     */
    private static final Unit getOutboxItem$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer with FfiConverterTypeOutboxRecord into an OutboxRecord.
     */
    private static final OutboxRecord getOutboxItem$lambda$4(RustBuffer.ByValue it) {
        it.getClass();
        return (OutboxRecord) ((FfiConverterRustBuffer)FfiConverterTypeOutboxRecord.INSTANCE).lift(it);
    }

    /**
     * Looks up one outbox entry by outboxId, using the same counter guard as the other methods.
     */
    public static Object getOutboxItem$suspendImpl(JmailCore $self, long outboxId, Continuation continuation) {
        while (true) {
            long callCounterVal = $self.callCounter.get();
            if (callCounterVal == 0) {
                break;
            }
            if (callCounterVal == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe($self, " call counter would overflow"));
                return null;
            }
            if ($self.callCounter.compareAndSet(callCounterVal, 1 + callCounterVal)) {
                long uniffi_jmail_api_fn_method_jmailcore_get_outbox_item;
                try {
                    Pointer pointer = $self.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_get_outbox_item = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_get_outbox_item(pointer, FfiConverterLong.INSTANCE.lower(outboxId));
                } finally {
                    if ($self.callCounter.decrementAndGet() == 0) {
                        $self.cleanable.clean();
                    }
                }
                // AsyncStartTag, AsyncLowerTag and two AsyncErrorTag objects accompany the handle
                // here, with JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_get_outbox_item, new AsyncStartTag((byte) 14), new AsyncLowerTag((byte) 15), new AsyncErrorTag((byte) 27), new AsyncErrorTag((byte) 28), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe($self, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll step for the PGP missing-key policy future; it shares the rust_buffer poll function
     * with the other buffer results.
     */
    private static final Unit getPgpMissingKeyPolicy$lambda$1(long andContinuation, UniffiRustFutureContinuationCallback code, long pollResult) {
        code.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(andContinuation, code, pollResult);
        return Unit.INSTANCE;
    }

    /**
     * Completes the policy future and returns its RustBuffer, with callStatus passed through for
     * reporting the outcome.
     */
    private static final RustBuffer.ByValue getPgpMissingKeyPolicy$lambda$2(long andContinuation, UniffiRustCallStatus callStatus) {
        callStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(andContinuation, callStatus);
    }

    /**
     * Frees the policy future's handle; the handle is dead after this.
     */
    private static final Unit getPgpMissingKeyPolicy$lambda$3(long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    /*
     * Exposes list queries on a native mail core object to Kotlin-style coroutine callers, with each
     * call returning a native future that a shared async driver completes. Every public `$suspendImpl`
     * method follows the same path. It takes a slot on the shared atomic call counter and clones the
     * native pointer. It then calls the matching FFI start function with its `long` arguments lowered,
     * releases the slot, and passes the returned future handle to `Jmail_apiKt.uniffiRustCallAsync`.
     * The private lambda groups wrap the poll, complete and free FFI functions for buffer or `i64`
     * results, and lift a returned buffer into a list of records.
     */
    /**
     * Keeps the native object alive only while the call counter stays above zero. Once the counter
     * reaches zero, the cleanable is run, and any later call fails with the "already been destroyed"
     * message instead of touching the pointer.
     */

    /**
     * Starts the native list-contacts future for the given id and returns the driver's result for
     * the continuation. Guarding the counter around only the synchronous start call means the slot
     * is released as soon as the future handle exists. The counter does not wait for the future to
     * complete.
     */
    public static Object listContacts$suspendImpl(JmailCore core, long id, Continuation continuation) {
        // The loop repeats only when the compare-and-set loses a race with another thread that
        // changed the counter between the read and the update.
        while (true) {
            long __method = core.callCounter.get();
            // Zero means the object was already released. Breaking out of the loop sends control
            // to the failure call after it rather than to the native call.
            if (__method == 0L) {
                break;
            }
            // Incrementing `Long.MAX_VALUE` would wrap to `Long.MIN_VALUE` and corrupt the zero
            // check. The call therefore fails here before the update is attempted.
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            // The increment succeeds only if no other thread moved the counter since the read. For
            // example, it reads 1, sets 2 and proceeds, but if another thread had set it to 3
            // first, the compare fails and the loop rereads 3.
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    // The native pointer is cloned for every call instead of being passed from the
                    // field, so the native side receives its own reference for this call.
                    Pointer pointer = core.uniffiClonePointer();
                    // The id is lowered through `FfiConverterLong` before crossing the boundary.
                    // The returned `long` is the handle of the native future that the async driver
                    // will poll.
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_contacts(pointer, FfiConverterLong.INSTANCE.lower(id));
                } finally {
                    // Runs even if the clone or the native call throws, so the slot taken above is
                    // always returned. Reaching 0 here requires other holders to have released
                    // their slots during the call: for example, the counter is 2 after entry,
                    // another release makes it 1, and this decrement makes it 0.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The future handle, four tag objects, the exception error handler and the
                // caller's continuation go to the shared driver. The driver's return value,
                // possibly a suspension marker, is returned unchanged.
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncPollTag((byte) 17),
                        new AsyncCompleteTag((byte) 18),
                        new AsyncFreeTag((byte) 5),
                        new AsyncErrorTag((byte) 0),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        // Reached only through the `break` on a zero counter. The null below is returned only if
        // `CallChecks.fail` comes back normally.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Forwards the future handle, the continuation callback and the third `long` value to the
     * buffer-result poll function. It returns `Unit` so it fits a function type that expects a
     * value.
     */
    private static Unit listDevices$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Fetches the finished buffer result. Any native error is written into `status` rather than
     * thrown here, leaving its handling to the caller of this lambda.
     */
    private static RustBuffer.ByValue listDevices$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the native future behind the handle. After this call the handle must not be polled or
     * completed again.
     */
    private static Unit listDevices$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the returned buffer as a sequence of device records. The raw `List` cast matches the
     * `Object` result of `lift`.
     */
    private static List listDevices$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeDeviceRecord.INSTANCE.lift(it);
    }

    /**
     * Follows the same counter, clone, start and release protocol as the contacts query. It calls
     * the list-devices start function with the lowered id, and a destroyed or overflowing counter
     * fails the same way.
     */
    public static Object listDevices$suspendImpl(JmailCore core, long id, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_devices(pointer, FfiConverterLong.INSTANCE.lower(id));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncPollTag((byte) 3),
                        new AsyncCompleteTag((byte) 4),
                        new AsyncLiftTag((byte) 6),
                        new AsyncLiftTag((byte) 7),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        // Reached only when the counter was already zero on entry.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Buffer-result poll wrapper for the drafts query. It forwards the handle, callback and `long`
     * unchanged and returns `Unit`.
     */
    private static Unit listDrafts$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Buffer completion for drafts, reporting failures through the passed status object.
     */
    private static RustBuffer.ByValue listDrafts$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the drafts future handle, which must happen exactly once per handle.
     */
    private static Unit listDrafts$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer as a sequence of draft records.
     */
    private static List listDrafts$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeDraftRecord.INSTANCE.lift(it);
    }

    /**
     * Starts the native drafts listing for one id under the shared counter guard, then gives the
     * handle to the async driver with the continuation.
     */
    public static Object listDrafts$suspendImpl(JmailCore core, long id, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_drafts(pointer, FfiConverterLong.INSTANCE.lower(id));
                } finally {
                    // Releasing the slot here, before the driver runs, keeps the counter from
                    // staying raised while the coroutine is suspended.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncStartTag((byte) 2),
                        new AsyncLowerTag((byte) 2),
                        new AsyncErrorTag((byte) 3),
                        new AsyncErrorTag((byte) 4),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll wrapper for the folders query, identical in shape to the other buffer-result pollers.
     */
    private static Unit listFolders$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Completion wrapper returning the folders result buffer by value.
     */
    private static RustBuffer.ByValue listFolders$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the folders future.
     */
    private static Unit listFolders$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a list of folder records.
     */
    private static List listFolders$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeFolderRecord.INSTANCE.lift(it);
    }

    /**
     * Folder listing for one id. The counter protocol is unchanged: a zero counter means
     * destroyed, `Long.MAX_VALUE` is refused, the increment uses compare-and-set, and the release
     * happens in `finally`.
     */
    public static Object listFolders$suspendImpl(JmailCore core, long id, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_folders(pointer, FfiConverterLong.INSTANCE.lower(id));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncPollTag((byte) 18),
                        new AsyncLowerTag((byte) 3),
                        new AsyncErrorTag((byte) 10),
                        new AsyncErrorTag((byte) 16),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll wrapper for the identities query.
     */
    private static Unit listIdentities$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Completion wrapper for identities.
     */
    private static RustBuffer.ByValue listIdentities$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the identities future.
     */
    private static Unit listIdentities$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a list of identity records.
     */
    private static List listIdentities$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeIdentityRecord.INSTANCE.lift(it);
    }

    /**
     * Identity listing for one id, started under the counter guard and completed through the
     * shared async driver.
     */
    public static Object listIdentities$suspendImpl(JmailCore core, long id, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_identities(pointer, FfiConverterLong.INSTANCE.lower(id));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncStartTag((byte) 3),
                        new AsyncLowerTag((byte) 4),
                        new AsyncErrorTag((byte) 5),
                        new AsyncErrorTag((byte) 6),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll wrapper for the labels query.
     */
    private static Unit listLabels$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Completion wrapper for labels, with errors reported in the status object.
     */
    private static RustBuffer.ByValue listLabels$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the labels future.
     */
    private static Unit listLabels$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a list of label records.
     */
    private static List listLabels$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeLabelRecord.INSTANCE.lift(it);
    }

    /**
     * Label listing for one id, using the same guard and handoff as the other single-id queries.
     */
    public static Object listLabels$suspendImpl(JmailCore core, long id, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_labels(pointer, FfiConverterLong.INSTANCE.lower(id));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncWriteTag((byte) 23),
                        new AsyncReadTag((byte) 24),
                        new AsyncResultTag((byte) 13),
                        new AsyncResultTag((byte) 16),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll wrapper for the message listing.
     */
    private static Unit listMessages$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Completion wrapper for the message listing.
     */
    private static RustBuffer.ByValue listMessages$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the message-listing future.
     */
    private static Unit listMessages$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a list of message records. The by-label query uses the same decoder.
     */
    private static List listMessages$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeMessageRecord.INSTANCE.lift(it);
    }

    /**
     * Takes `j` and `k` in addition to the id, and lowers all three through `FfiConverterLong` in
     * argument order. The start function receives them in the same order, so swapping them here
     * would change the native query.
     */
    public static Object listMessages$suspendImpl(JmailCore core, long id, long j, long k, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // All three values are lowered inside the guarded block. A throw from any of
                    // them still reaches the `finally` block and releases the slot.
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_messages(pointer, FfiConverterLong.INSTANCE.lower(id), FfiConverterLong.INSTANCE.lower(j), FfiConverterLong.INSTANCE.lower(k));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncStartTag((byte) 29),
                        new AsyncLowerTag((byte) 29),
                        new AsyncSizeTag((byte) 26),
                        new AsyncSizeTag((byte) 27),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll wrapper for the by-label message query.
     */
    private static Unit listMessagesByLabel$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Completion wrapper for the by-label message query.
     */
    private static RustBuffer.ByValue listMessagesByLabel$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the by-label message future.
     */
    private static Unit listMessagesByLabel$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Shares the message-record sequence decoder with the plain message listing.
     */
    private static List listMessagesByLabel$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeMessageRecord.INSTANCE.lift(it);
    }

    /**
     * Same three-argument shape as the message listing, but it calls the by-label start function.
     * The id, `j` and `k` are each lowered and passed in order.
     */
    public static Object listMessagesByLabel$suspendImpl(JmailCore core, long id, long j, long k, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_messages_by_label(pointer, FfiConverterLong.INSTANCE.lower(id), FfiConverterLong.INSTANCE.lower(j), FfiConverterLong.INSTANCE.lower(k));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncWriteTag((byte) 11),
                        new AsyncReadTag((byte) 12),
                        new AsyncHandleTag((byte) 19),
                        new AsyncHandleTag((byte) 20),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll wrapper for the outbox query.
     */
    private static Unit listOutbox$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Completion wrapper for the outbox query.
     */
    private static RustBuffer.ByValue listOutbox$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($future, status);
    }

    /**
     * Frees the outbox future.
     */
    private static Unit listOutbox$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a list of outbox records.
     */
    private static List listOutbox$lambda$4(RustBuffer.ByValue it) {
        return (List)FfiConverterSequenceTypeOutboxRecord.INSTANCE.lift(it);
    }

    /**
     * Outbox listing with id, `j` and `k`, each lowered and passed in order under the same counter
     * guard as every other query.
     */
    public static Object listOutbox$suspendImpl(JmailCore core, long id, long j, long k, Continuation continuation) {
        while (true) {
            long __method = core.callCounter.get();
            if (__method == 0L) {
                break;
            }
            if (__method == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(__method, 1 + __method)) {
                long l;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    l = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_outbox(pointer, FfiConverterLong.INSTANCE.lower(id), FfiConverterLong.INSTANCE.lower(j), FfiConverterLong.INSTANCE.lower(k));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                        l,
                        new AsyncWriteTag((byte) 14),
                        new AsyncReadTag((byte) 15),
                        new AsyncHandleTag((byte) 26),
                        new AsyncHandleTag((byte) 27),
                        JmailException.ErrorHandler,
                        continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Uses the `i64` poll function instead of the buffer one, because this result is a single
     * integer rather than a serialized list.
     */
    private static Unit listOutboxCount$lambda$1(long $future, UniffiRustFutureContinuationCallback continuation, long it) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64($future, continuation, it);
        return Unit.INSTANCE;
    }

    /**
     * Returns the count directly as a `long`. No buffer is produced and no lift step is needed,
     * while failures still go into `status`.
     */
    private static long listOutboxCount$lambda$2(long $future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64($future, status);
    }

    /*
     * Wraps a native object held through a JNA Pointer and exposes its mail queries as asynchronous
     * calls. These cover outbox and thread counts, rules, scheduled and snoozed items, thread and
     * message listings, and folder read marking. Each suspendImpl method takes a reference on
     * callCounter, lowers its Java arguments with the FfiConverter singletons and starts a native call
     * that returns a future handle. It then drops the reference and hands the handle to
     * Jmail_apiKt.uniffiRustCallAsync along with JmailException.ErrorHandler and the caller's
     * Continuation. Per-method helpers poll, complete, free and lift two kinds of futures: i64
     * results, and RustBuffer results decoded into records or lists. A group of public static
     * accessors forwards to private helpers so other classes can invoke them.
     */
    /**
     * Implements Disposable and AutoCloseable alongside JmailCoreInterface, so an instance has an
     * explicit end of life. Every native call here is gated on callCounter being nonzero and may run
     * cleanable when it releases the last reference.
     */

    /**
     * Frees an i64 future once its result has been taken; it returns Unit.INSTANCE so it fits a
     * callback type that must yield a value.
     */
    private static final Unit listOutboxCount$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Converts the raw long delivered by the i64 future into the Java long result through
     * FfiConverterLong; the parameter holds that completed value.
     */
    private static final long listOutboxCount$lambda$4(long rustFuture) {
        return FfiConverterLong.INSTANCE.lift(rustFuture);
    }

    /**
     * Returns whatever uniffiRustCallAsync returns for the given Continuation, or null after
     * CallChecks.fail when the object is destroyed or the counter is saturated. The offset
     * argument is lowered with FfiConverterLong before the native start call.
     */
    public static Object listOutboxCount$suspendImpl(JmailCore _this, long offset, Continuation $completion) {
        // Take a call reference on the native object while the call is started
        while (true) {
            // Reread on every pass, because a failed compare-and-set means another thread changed
            // the count in between.
            long counter = _this.callCounter.get();
            // Zero is terminal, because no path in this loop raises the count from zero, so a late
            // call cannot revive a destroyed object.
            if (counter == 0L) {
                break;
            }
            // Checked before incrementing so counter + 1 cannot overflow; a count of
            // Long.MAX_VALUE would otherwise wrap to Long.MIN_VALUE, which is nonzero and would
            // never reach the zero that triggers cleanup.
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            // Only the thread whose compare-and-set succeeds proceeds. With a count of 1 it
            // becomes 2 here and the finally block brings it back to 1, so cleanup runs here only
            // if the count dropped by one elsewhere while the call was in flight.
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_outbox_count;
                try {
                    // The pointer is obtained while this call's increment keeps callCounter above
                    // zero, so no decrement of this call's own reference can run the cleanable
                    // before the native start call uses it.
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_outbox_count = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_outbox_count(pointer, FfiConverterLong.INSTANCE.lower(offset));
                } finally {
                    // Runs even if the native start call throws, so the reference is always
                    // returned. It is released before the future is awaited, so the reference
                    // covers starting the call, not its completion.
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                // Passes the future handle, four tag objects built from byte constants,
                // JmailException.ErrorHandler and the continuation to
                // Jmail_apiKt.uniffiRustCallAsync; its return value becomes this method's result.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_outbox_count, new UniffiVoidCallbackArg((byte) 13), new UniffiVoidCompleteArg((byte) 13), new UniffiVoidFreeArg((byte) 25), new UniffiVoidFreeArg((byte) 26), JmailException.ErrorHandler, $completion);
            }
        }
        // Reached only through the break above, that is, when callCounter was read as zero.
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a RustBuffer future, passing the continuation callback and its pointer so the native
     * side can signal when the future is ready to complete.
     */
    private static final Unit listRules$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    /**
     * Takes the finished result as a RustBuffer by value; errors are reported through the status
     * argument rather than through the return value.
     */
    private static final RustBuffer.ByValue listRules$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    /**
     * Releases the RustBuffer future; it pairs with the poll and complete helpers above for the
     * same handle.
     */
    private static final Unit listRules$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into a list of rule records via FfiConverterSequenceTypeRuleRecord. The
     * cast to the raw List is unchecked, so the element type rests on the converter.
     */
    private static final List listRules$lambda$4(RustBuffer.ByValue rbuf) {
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeRuleRecord.INSTANCE).lift(rbuf);
    }

    /**
     * accountId is a boxed Long so it can be null; it is lowered through FfiConverterOptionalLong
     * into a RustBuffer rather than passed as a primitive.
     */
    public static Object listRules$suspendImpl(JmailCore _this, Long accountId, Continuation $completion) {
        // Same reference protocol as listOutboxCount; only the argument lowering and the tag
        // objects differ.
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_rules;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_rules = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_rules(pointer, ((FfiConverterRustBuffer) FfiConverterOptionalLong.INSTANCE).lower((Object) accountId));
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_rules, new AsyncPollTag((byte) 2), new AsyncCompleteTag((byte) 3), new AsyncLiftTag((byte) 2), new AsyncLiftTag((byte) 3), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    /**
     * Same poll, complete, free and lift sequence as listRules, with scheduled records as the
     * element type.
     */
    private static final Unit listScheduled$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listScheduled$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit listScheduled$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    private static final List listScheduled$lambda$4(RustBuffer.ByValue rbuf) {
        // Element decoding is delegated to FfiConverterSequenceTypeScheduledRecord; the unchecked
        // cast leaves the list's element type to that converter.
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeScheduledRecord.INSTANCE).lift(rbuf);
    }

    /**
     * Takes no arguments beyond the object itself, so the native start call receives only the
     * pointer.
     */
    public static Object listScheduled$suspendImpl(JmailCore _this, Continuation $completion) {
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_scheduled;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_scheduled = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_scheduled(pointer);
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_scheduled, new AsyncStartTag((byte) 12), new AsyncLowerTag((byte) 12), new AsyncErrorTag((byte) 23), new AsyncErrorTag((byte) 24), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    private static final Unit listSnoozed$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listSnoozed$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit listSnoozed$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    private static final List listSnoozed$lambda$4(RustBuffer.ByValue rbuf) {
        // Decodes the buffer as a sequence of snooze records; otherwise identical to the other
        // list lifts.
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeSnoozeRecord.INSTANCE).lift(rbuf);
    }

    /**
     * Argument-free like listScheduled; only the native entry point and the tag objects passed to
     * the async driver differ.
     */
    public static Object listSnoozed$suspendImpl(JmailCore _this, Continuation $completion) {
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_snoozed;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_snoozed = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_snoozed(pointer);
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_snoozed, new AsyncPollTag((byte) 8), new AsyncCompleteTag((byte) 8), new AsyncLiftTag((byte) 15), new AsyncLiftTag((byte) 16), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    private static final Unit listThreadMessages$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listThreadMessages$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit listThreadMessages$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    private static final List listThreadMessages$lambda$4(RustBuffer.ByValue rbuf) {
        // Decodes the buffer as a sequence of message records through
        // FfiConverterSequenceTypeMessageRecord.
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeMessageRecord.INSTANCE).lift(rbuf);
    }

    /**
     * Lowers threadId, limit and offset in that positional order; swapping them would still
     * compile, because all three are plain long.
     */
    public static Object listThreadMessages$suspendImpl(JmailCore _this, long threadId, long limit, long offset, Continuation $completion) {
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_thread_messages;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_thread_messages = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_thread_messages(pointer, FfiConverterLong.INSTANCE.lower(threadId), FfiConverterLong.INSTANCE.lower(limit), FfiConverterLong.INSTANCE.lower(offset));
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_thread_messages, new AsyncStartTag((byte) 25), new AsyncLowerTag((byte) 26), new AsyncSizeTag((byte) 19), new AsyncSizeTag((byte) 20), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    private static final Unit listThreads$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listThreads$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit listThreads$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    private static final List listThreads$lambda$4(RustBuffer.ByValue rbuf) {
        // Decodes thread summary records; this list is produced by the paged listThreads call
        // below.
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeThreadSummaryRecord.INSTANCE).lift(rbuf);
    }

    /**
     * Mixes required longs with a nullable folderId. accountId, limit and offset go through
     * FfiConverterLong, folderId goes through FfiConverterOptionalLong into a buffer, and the
     * native start call receives them in declaration order.
     */
    public static Object listThreads$suspendImpl(JmailCore _this, long accountId, Long folderId, long limit, long offset, Continuation $completion) {
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_threads;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_threads = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_threads(pointer, FfiConverterLong.INSTANCE.lower(accountId), ((FfiConverterRustBuffer) FfiConverterOptionalLong.INSTANCE).lower((Object) folderId), FfiConverterLong.INSTANCE.lower(limit), FfiConverterLong.INSTANCE.lower(offset));
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_threads, new AsyncWriteTag((byte) 8), new AsyncReadTag((byte) 8), new AsyncHandleTag((byte) 13), new AsyncHandleTag((byte) 14), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    /**
     * Uses the i64 future family, so the result comes back as a raw long and needs no buffer
     * decoding.
     */
    private static final Unit listThreadsCount$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    /**
     * Returns the native long directly; any error is carried by status, not by the returned
     * number.
     */
    private static final long listThreadsCount$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(rustFuture, status);
    }

    private static final Unit listThreadsCount$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the completed long with FfiConverterLong, mirroring the listOutboxCount lift.
     */
    private static final long listThreadsCount$lambda$4(long rustFuture) {
        return FfiConverterLong.INSTANCE.lift(rustFuture);
    }

    /**
     * Takes the same account and optional folder arguments as listThreads but without limit and
     * offset, and resolves to a single long.
     */
    public static Object listThreadsCount$suspendImpl(JmailCore _this, long accountId, Long folderId, Continuation $completion) {
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_list_threads_count;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_list_threads_count = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_threads_count(pointer, FfiConverterLong.INSTANCE.lower(accountId), ((FfiConverterRustBuffer) FfiConverterOptionalLong.INSTANCE).lower((Object) folderId));
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_list_threads_count, new UniffiVoidCallbackArg((byte) 7), new UniffiVoidCompleteArg((byte) 7), new UniffiVoidFreeArg((byte) 11), new UniffiVoidFreeArg((byte) 12), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    // Static accessors that let other classes reach the private future helpers
    public static Unit callDeactivateProFfiFree(long rustFuture) {
        // Forwards unchanged to deactivateProFfi$lambda$3. The accessors add no checks, so callers
        // get exactly the helper's behaviour.
        return deactivateProFfi$lambda$3(rustFuture);
    }

    /**
     * Returns the long produced by setMessageLabels$lambda$2 for the given future and status.
     */
    public static long callSetMessageLabelsComplete(long rustFuture, UniffiRustCallStatus status) {
        return setMessageLabels$lambda$2(rustFuture, status);
    }

    /**
     * Returns the FolderStatsRecord that folderStats$lambda$4 decodes from the buffer.
     */
    public static FolderStatsRecord callFolderStatsLift(RustBuffer.ByValue rbuf) {
        return folderStats$lambda$4(rbuf);
    }

    /**
     * Forwards the future, continuation callback and continuation pointer to exportEml$lambda$1 in
     * the same order.
     */
    public static Unit callExportEmlPoll(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        return exportEml$lambda$1(rustFuture, continuation, continuationPointer);
    }

    /**
     * Returns the long lifted by processOutbox$lambda$4.
     */
    public static long callProcessOutboxLift(long rustFuture) {
        return processOutbox$lambda$4(rustFuture);
    }

    /**
     * Returns the buffer produced by createLabel$lambda$2; the caller takes over whatever that
     * buffer holds.
     */
    public static RustBuffer.ByValue callCreateLabelComplete(long rustFuture, UniffiRustCallStatus status) {
        return createLabel$lambda$2(rustFuture, status);
    }

    /**
     * Forwards to setMessageLabels$lambda$3 for the given future handle.
     */
    public static Unit callSetMessageLabelsFree(long rustFuture) {
        return setMessageLabels$lambda$3(rustFuture);
    }

    /**
     * Returns the ImportEmlsRecord decoded by importEmls$lambda$4.
     */
    public static ImportEmlsRecord callImportEmlsLift(RustBuffer.ByValue rbuf) {
        return importEmls$lambda$4(rbuf);
    }

    /**
     * Forwards to keystoreKind$lambda$3 for the given future handle.
     */
    public static Unit callKeystoreKindFree(long rustFuture) {
        return keystoreKind$lambda$3(rustFuture);
    }

    /**
     * Polls the RustBuffer future started by markFolderRead, in the same way as the list helpers.
     */
    private static final Unit markFolderRead$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue markFolderRead$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit markFolderRead$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Decodes a single MarkFolderReadRecord rather than a sequence, using
     * FfiConverterTypeMarkFolderReadRecord.
     */
    private static final MarkFolderReadRecord markFolderRead$lambda$4(RustBuffer.ByValue rbuf) {
        return (MarkFolderReadRecord) ((FfiConverterRustBuffer) FfiConverterTypeMarkFolderReadRecord.INSTANCE).lift(rbuf);
    }

    /**
     * Lowers folderId as a required long; unlike listThreads, there is no optional folder here.
     */
    public static Object markFolderRead$suspendImpl(JmailCore _this, long folderId, Continuation $completion) {
        while (true) {
            long counter = _this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(_this, " call counter would overflow"));
                return null;
            }
            if (_this.callCounter.compareAndSet(counter, counter + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_mark_folder_read;
                try {
                    Pointer pointer = _this.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_mark_folder_read = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_mark_folder_read(pointer, FfiConverterLong.INSTANCE.lower(folderId));
                } finally {
                    if (_this.callCounter.decrementAndGet() == 0) {
                        _this.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_mark_folder_read, new AsyncStartTag((byte) 11), new AsyncLowerTag((byte) 14), new AsyncSizeTag((byte) 2), new AsyncSizeTag((byte) 8), JmailException.ErrorHandler, $completion);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(_this, " object has already been destroyed"));
        return null;
    }

    /**
     * Helpers for the unread variant use the same RustBuffer poll, complete and free calls as
     * markFolderRead.
     */
    private static final Unit markFolderUnread$lambda$1(long rustFuture, UniffiRustFutureContinuationCallback continuation, long continuationPointer) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(rustFuture, continuation, continuationPointer);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue markFolderUnread$lambda$2(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit markFolderUnread$lambda$3(long rustFuture) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Lifts with the same converter and record type as markFolderRead$lambda$4, so both operations
     * report their results as a MarkFolderReadRecord.
     */
    private static final MarkFolderReadRecord markFolderUnread$lambda$4(RustBuffer.ByValue rbuf) {
        return (MarkFolderReadRecord) ((FfiConverterRustBuffer) FfiConverterTypeMarkFolderReadRecord.INSTANCE).lift(rbuf);
    }

    /*
     * Exposes a native mail core object to Java through an opaque pointer, with each async method
     * following the same path. The method takes a slot on the shared call counter by compare-and-set
     * and starts a native future from a cloned pointer, which yields a long handle. It then releases
     * the slot, running the cleanable if the count reaches zero, and passes the handle to
     * uniffiRustCallAsync with tag objects and an error handler. Each method has four private helpers
     * that poll, complete, free and lift the future's result. Public static forwarders let shared
     * lambda classes reach those private helpers.
     */
    /**
     * All public operations shown are static suspend implementations that take the instance as an
     * explicit first argument and guard every pointer use with callCounter.
     */

    /**
     * Starts the native mark-folder-unread operation for the given long argument and suspends on
     * its future. The long is converted with FfiConverterLong.lower before crossing the boundary.
     */
    public static final Object markFolderUnread$suspendImpl(JmailCore jmailCore, long j, Continuation continuation) {
        // The loop repeats only when compareAndSet loses a race, so the counter checks always run
        // again against a fresh value.
        while (true) {
            long value = jmailCore.callCounter.get();
            // A zero count means the native object is gone, so no pointer is cloned and the native
            // function is never reached.
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            // This guard stops 1 + value from wrapping to Long.MIN_VALUE. At most Long.MAX_VALUE -
            // 1 calls can hold a slot at once.
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            // Example: with the count at 1, get returns 1 and the CAS sets it to 2. If another
            // thread changed it first, the CAS fails and the loop rereads instead of overwriting.
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                // The slot is held only while the pointer is cloned and the future is created, not
                // while the future runs. The cloned pointer keeps the native object reachable for
                // the future.
                try {
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_mark_folder_unread(jmailCore.uniffiClonePointer(), FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    // Example: the count at 2 drops back to 1 and nothing is cleaned. If another
                    // decrement happened meanwhile so this one reaches 0, this call runs the
                    // release, because no other holder remains to do it.
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // The returned value is either the lifted result or the coroutine suspension
                // marker, passed straight back to the caller's continuation.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollTag((byte) 12), new AsyncCompleteTag((byte) 13), new AsyncLiftTag((byte) 23), new AsyncLiftTag((byte) 25), JmailException.ErrorHandler, continuation);
            }
        }
    }

    /**
     * Poll step for futures that produce a RustBuffer. It forwards the future handle, the
     * continuation callback and the callback's data long to the native poll, and returns Unit
     * because only the callback reports progress.
     */
    private static final Unit masterPasswordMode$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        // getClass() is used only for its side effect: it throws NullPointerException if the
        // callback is null, before anything reaches native code.
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    /**
     * Complete step: reads the finished future's buffer, and the native side writes success or
     * failure into the supplied call status.
     */
    private static final RustBuffer.ByValue masterPasswordMode$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    /**
     * Free step: releases the native future. It must run after completion, and the handle must not
     * be polled afterwards.
     */
    private static final Unit masterPasswordMode$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: turns the completed buffer into a Java String through FfiConverterString.
     */
    private static final String masterPasswordMode$lambda$4(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return FfiConverterString.INSTANCE.lift(byValue);
    }

    /**
     * Same counter protocol as the other methods, but the native call takes no arguments beyond
     * the cloned pointer.
     */
    public static final Object masterPasswordMode$suspendImpl(JmailCore jmailCore, Continuation continuation) {
        while (true) {
            long value = jmailCore.callCounter.get();
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                try {
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_master_password_mode(jmailCore.uniffiClonePointer());
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Unlike the other methods shown, this one passes
                // UniffiNullRustCallStatusErrorHandler rather than JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte) 21), new AsyncReadTag((byte) 22), new AsyncResultTag((byte) 9), new AsyncResultTag((byte) 10), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
    }

    /**
     * Buffer-returning poll step, identical in shape to the masterPasswordMode one but kept
     * separate per method.
     */
    private static final Unit messageLabels$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue messageLabels$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit messageLabels$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer as a sequence of longs, so the caller receives a List whose elements are
     * Long values.
     */
    private static final List messageLabels$lambda$4(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return (List) FfiConverterSequenceLong.INSTANCE.lift(byValue);
    }

    /**
     * Fetches labels for one message identified by a long. The result is a list lifted from a
     * native buffer.
     */
    public static final Object messageLabels$suspendImpl(JmailCore jmailCore, long j, Continuation continuation) {
        while (true) {
            long value = jmailCore.callCounter.get();
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                try {
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_message_labels(jmailCore.uniffiClonePointer(), FfiConverterLong.INSTANCE.lower(j));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncStartTag((byte) 20), new AsyncLowerTag((byte) 21), new AsyncSizeTag((byte) 11), new AsyncSizeTag((byte) 12), JmailException.ErrorHandler, continuation);
            }
        }
    }

    /**
     * Void futures use the _void poll, complete and free functions, because there is no buffer to
     * read or free.
     */
    private static final Unit moveMessage$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit after completion. Any error is conveyed only through the call status, not
     * through a return value.
     */
    private static final Unit moveMessage$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(j, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    /**
     * Frees a void future. The native function differs from the buffer variant, so the two free
     * steps cannot be swapped.
     */
    private static final Unit moveMessage$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(j);
        return Unit.INSTANCE;
    }

    /**
     * Lift for a void result: checks the value is non-null and always yields Unit.INSTANCE.
     */
    private static final Unit moveMessage$lambda$4(Unit unit) {
        unit.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Moves a message using two long arguments, both lowered in order and passed after the cloned
     * pointer.
     */
    public static final Object moveMessage$suspendImpl(JmailCore jmailCore, long j, long j2, Continuation continuation) {
        while (true) {
            long value = jmailCore.callCounter.get();
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                try {
                    // Argument order matters: j is passed before j2, matching the parameter order
                    // of the native function.
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_move_message(jmailCore.uniffiClonePointer(), FfiConverterLong.INSTANCE.lower(j), FfiConverterLong.INSTANCE.lower(j2));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // The result is kept in a local so it can be compared with the suspension marker
                // below.
                Object uniffiRustCallAsync = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncStartTag((byte) 21), new AsyncLowerTag((byte) 22), new AsyncSizeTag((byte) 13), new AsyncSizeTag((byte) 14), JmailException.ErrorHandler, continuation);
                // If the call suspended, the marker must reach the caller so the coroutine
                // actually suspends. Otherwise the void result is replaced by Unit.INSTANCE.
                return uniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsync : Unit.INSTANCE;
            }
        }
    }

    // Static entry points through which the shared lambda classes reach the private lambdas.
    public static List listDraftsLift(RustBuffer.ByValue value) {
        return listDrafts$lambda$4(value);
    }

    /**
     * Forwarders keep the same parameter lists as the private helpers they call, so a poll
     * forwarder takes the handle, callback and callback data, in that order.
     */
    public static Unit listScheduledPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return listScheduled$lambda$1(l, callback, l1);
    }

    public static Unit createFolderFree(long l) {
        return createFolder$lambda$3(l);
    }

    public static Unit sendMailWithAttachmentsFree(long l) {
        return sendMailWithAttachments$lambda$3(l);
    }

    public static Unit refreshAttachmentsPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return refreshAttachments$lambda$1(l, callback, l1);
    }

    /**
     * This lift takes and returns a plain long, so that result passes through without a
     * RustBuffer.
     */
    public static long listOutboxCountLift(long l) {
        return listOutboxCount$lambda$4(l);
    }

    /**
     * Lift forwarders that take Unit belong to void-returning operations. They only check for null
     * and return Unit.INSTANCE.
     */
    public static Unit updateAccountSecretLift(Unit unit) {
        return updateAccountSecret$lambda$4(unit);
    }

    /**
     * Complete forwarders return the native RustBuffer unchanged. Converting it is left to the
     * matching lift.
     */
    public static RustBuffer.ByValue markFolderReadComplete(long l, UniffiRustCallStatus status) {
        return markFolderRead$lambda$2(l, status);
    }

    public static Unit deleteLabelPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return deleteLabel$lambda$1(l, callback, l1);
    }

    public static Unit decryptMessageInnerPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return decryptMessageInner$lambda$1(l, callback, l1);
    }

    public static long setMessageLabelsLift(long l) {
        return setMessageLabels$lambda$4(l);
    }

    public static Unit deleteRulePoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return deleteRule$lambda$1(l, callback, l1);
    }

    public static RustBuffer.ByValue proxyConfigGetComplete(long l, UniffiRustCallStatus status) {
        return proxyConfigGet$lambda$2(l, status);
    }

    public static RustBuffer.ByValue upsertIdentityComplete(long l, UniffiRustCallStatus status) {
        return upsertIdentity$lambda$2(l, status);
    }

    public static Unit doSendMailFree(long l) {
        return doSendMail$lambda$3(l);
    }

    public static Unit unsnoozeThreadPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return unsnoozeThread$lambda$1(l, callback, l1);
    }

    public static Unit deleteDraftFree(long l) {
        return deleteDraft$lambda$3(l);
    }

    public static RustBuffer.ByValue downloadAttachmentComplete(long l, UniffiRustCallStatus status) {
        return downloadAttachment$lambda$2(l, status);
    }

    public static Unit snoozeThreadLift(Unit unit) {
        return snoozeThread$lambda$4(unit);
    }

    public static RustBuffer.ByValue getPgpMissingKeyPolicyComplete(long l, UniffiRustCallStatus status) {
        return getPgpMissingKeyPolicy$lambda$2(l, status);
    }

    public static Unit addAccountPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return addAccount$lambda$1(l, callback, l1);
    }

    public static Unit refreshAttachmentsFree(long l) {
        return refreshAttachments$lambda$3(l);
    }

    public static Unit getOutboxItemFree(long l) {
        return getOutboxItem$lambda$3(l);
    }

    public static Unit removeMasterPasswordPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return removeMasterPassword$lambda$1(l, callback, l1);
    }

    public static Unit exportMboxPoll(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return exportMbox$lambda$1(l, callback, l1);
    }

    public static PgpRecipientCheck checkRecipientsEncryptableLift(RustBuffer.ByValue value) {
        return checkRecipientsEncryptable$lambda$4(value);
    }

    public static Unit addAccountFree(long l) {
        return addAccount$lambda$3(l);
    }

    /**
     * Poll step for the void future started by pgpDeleteKey.
     */
    private static final Unit pgpDeleteKey$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    private static final Unit pgpDeleteKey$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(j, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static final Unit pgpDeleteKey$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(j);
        return Unit.INSTANCE;
    }

    /**
     * The void lift is needed so that every method can supply all four steps, even when there is
     * no value.
     */
    private static final Unit pgpDeleteKey$lambda$4(Unit unit) {
        unit.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Deletes a PGP key identified by a String, which is lowered with FfiConverterString before
     * the native call.
     */
    public static final Object pgpDeleteKey$suspendImpl(JmailCore jmailCore, String str, Continuation continuation) {
        while (true) {
            long value = jmailCore.callCounter.get();
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                try {
                    // The lowered string is created inside the try, so the counter is released
                    // even if lowering or the native call throws.
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_delete_key(jmailCore.uniffiClonePointer(), FfiConverterString.INSTANCE.lower(str));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                Object uniffiRustCallAsync = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollTag((byte) 11), new AsyncCompleteTag((byte) 12), new AsyncLiftTag((byte) 21), new AsyncLiftTag((byte) 22), JmailException.ErrorHandler, continuation);
                // Uses the same suspension check as moveMessage, since the operation returns
                // nothing to the caller.
                return uniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsync : Unit.INSTANCE;
            }
        }
    }

    private static final Unit pgpExportPublicKey$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue pgpExportPublicKey$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit pgpExportPublicKey$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the exported key buffer into a PgpKeyRecord through its dedicated converter. The cast
     * is needed because lift's declared return type is wider.
     */
    private static final PgpKeyRecord pgpExportPublicKey$lambda$4(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return (PgpKeyRecord) FfiConverterTypePgpKeyRecord.INSTANCE.lift(byValue);
    }

    /**
     * Exports a public key selected by one String and returns a PgpKeyRecord once the future
     * completes.
     */
    public static final Object pgpExportPublicKey$suspendImpl(JmailCore jmailCore, String str, Continuation continuation) {
        while (true) {
            long value = jmailCore.callCounter.get();
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                try {
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_export_public_key(jmailCore.uniffiClonePointer(), FfiConverterString.INSTANCE.lower(str));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte) 16), new AsyncReadTag((byte) 17), new AsyncResultTag((byte) 1), new AsyncResultTag((byte) 2), JmailException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit pgpImportPublicKey$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue pgpImportPublicKey$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit pgpImportPublicKey$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Converts the import result buffer into a PgpKeyImported record.
     */
    private static final PgpKeyImported pgpImportPublicKey$lambda$4(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return (PgpKeyImported) FfiConverterTypePgpKeyImported.INSTANCE.lift(byValue);
    }

    /**
     * Imports a public key from three String arguments and suspends until the native import
     * completes or fails.
     */
    public static final Object pgpImportPublicKey$suspendImpl(JmailCore jmailCore, String str, String str2, String str3, Continuation continuation) {
        while (true) {
            long value = jmailCore.callCounter.get();
            if (value == 0) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " object has already been destroyed"));
                return null;
            }
            if (value == Long.MAX_VALUE) {
                CallChecks.g(ObjectDescriber.j(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(value, 1 + value)) {
                long futureHandle;
                try {
                    // The three strings are lowered in parameter order (str, str2, str3), and that
                    // order must match the native function's parameters.
                    futureHandle = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_import_public_key(jmailCore.uniffiClonePointer(), FfiConverterString.INSTANCE.lower(str), FfiConverterString.INSTANCE.lower(str2), FfiConverterString.INSTANCE.lower(str3));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Failures in the future go to JmailException.ErrorHandler, the same handler the
                // other PGP operations use.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte) 2), new AsyncReadTag((byte) 3), new AsyncHandleTag((byte) 2), new AsyncHandleTag((byte) 3), JmailException.ErrorHandler, continuation);
            }
        }
    }

    /**
     * Poll step for the key-listing future, which returns a buffer.
     */
    private static final Unit pgpListKeys$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue pgpListKeys$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit pgpListKeys$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer as a sequence of PgpKeyRecord values and returns them as a List.
     */
    private static final List pgpListKeys$lambda$4(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return (List) FfiConverterSequenceTypePgpKeyRecord.INSTANCE.lift(byValue);
    }

    /*
     * Exposes a native jmail_api core object to Java as a handle whose operations run asynchronously:
     * PGP key listing and storing, a license status query, outbox processing, and proxy configuration
     * get, set, test and status. Each entry point takes a reference on callCounter and clones the
     * native pointer. It then calls the native start function to obtain a future handle, releases the
     * reference, and hands the handle to Jmail_apiKt.uniffiRustCallAsync together with the caller's
     * continuation. Whichever release drops callCounter to zero runs the cleanable, so every in-flight
     * call shares that counter. Private static helpers poll, complete, free and lift the native
     * futures, and public invoke methods forward to helpers of this kind.
     */
    /**
     * Handle over one native object; it implements AutoCloseable and Disposable, and every async
     * method below follows the same sequence: acquire a reference, start the call, release, then
     * await.
     */

    /**
     * Starts the native key-listing call and returns the result of uniffiRustCallAsync. If the
     * object is destroyed or the counter is saturated, it reports through CallChecks.error and
     * returns null instead.
     */
    public static Object pgpListKeys$suspendImpl(JmailCore jmailCore, Continuation continuation) {
        // Take a call reference unless the object is destroyed (counter 0) or the counter is saturated.
        while (true) {
            // The loop re-reads the counter on every pass, because a failed compareAndSet means
            // another thread changed it between this read and the update.
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            // Checked before incrementing: incrementing Long.MAX_VALUE would give Long.MIN_VALUE,
            // which no longer reads as a positive live count.
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            // Example: the counter reads 1, so this call sets it to 2. If a concurrent call moved
            // it to 2 first, the CAS fails and the next pass retries from 2 to 3.
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys;
                try {
                    // Cloning happens while the reference is held, so the object cannot be cleaned
                    // in the middle of the clone.
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys(clonedPointer);
                } finally {
                    // The reference is released here, before the future is awaited, so it covers
                    // only the synchronous start. If the owner's reference was dropped meanwhile,
                    // for example 1 going to 0, this call runs the cleanup itself.
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // The native start returns a long future handle. The four tag objects,
                // JmailException.ErrorHandler and the continuation go to uniffiRustCallAsync, and
                // its return value becomes this method's return value.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys, new AsyncStartTag((byte) 19), new AsyncLowerTag((byte) 20), new AsyncSizeTag((byte) 9), new AsyncSizeTag((byte) 10), JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only through the break, meaning the counter was 0 when read.
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same reference pattern as the key listing. Both strings are lowered inside the try, so a
     * failure during conversion still releases the reference in finally.
     */
    public static Object pgpStoreSecretKey$suspendImpl(JmailCore jmailCore, String str, String str2, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    // The two strings are lowered in argument order, str before str2; the native
                    // function receives them positionally after the cloned pointer.
                    uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key(clonedPointer, FfiConverterString.INSTANCE.lower(str), FfiConverterString.INSTANCE.lower(str2));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Uses JmailException.ErrorHandler, the same handler as the key listing, with its
                // own tag values.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key, new AsyncWriteTag((byte) 3), new AsyncReadTag((byte) 4), new AsyncHandleTag((byte) 4), new AsyncHandleTag((byte) 5), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the buffer-returning future j, passing the continuation callback and the data value
     * j2. It returns Unit.INSTANCE only so the helper has a value to return.
     */
    private static final Unit pgpStoreSecretKey$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    /**
     * Completes future j, filling status with the native call outcome, and returns the raw result
     * buffer; the buffer still has to be lifted.
     */
    private static final RustBuffer.ByValue pgpStoreSecretKey$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    /**
     * Frees future j. It must run after completion, because the handle is not valid to use
     * afterwards.
     */
    private static final Unit pgpStoreSecretKey$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the completed buffer into a PgpKeyRecord through the record's buffer converter.
     */
    private static final PgpKeyRecord pgpStoreSecretKey$lambda$4(RustBuffer.ByValue it) {
        return (PgpKeyRecord) ((FfiConverterRustBuffer) FfiConverterTypePgpKeyRecord.INSTANCE).lift(it);
    }

    /**
     * Same pattern with no arguments beyond the pointer. It is the first method here to pass
     * UniffiNullRustCallStatusErrorHandler rather than JmailException.ErrorHandler.
     */
    public static Object proStatusFfi$suspendImpl(JmailCore jmailCore, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Passes the null status handler, so no JmailException handler is applied to this
                // call's status.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi, new AsyncWriteTag((byte) 19), new AsyncReadTag((byte) 19), new AsyncResultTag((byte) 5), new AsyncResultTag((byte) 6), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the buffer future for the status query in the same way as the other buffer-returning
     * methods.
     */
    private static final Unit proStatusFfi$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    /**
     * Returns the raw buffer and records the outcome in status.
     */
    private static final RustBuffer.ByValue proStatusFfi$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    /**
     * Releases the native future j once it is no longer needed.
     */
    private static final Unit proStatusFfi$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into a LicenseVerifyResult.
     */
    private static final LicenseVerifyResult proStatusFfi$lambda$4(RustBuffer.ByValue it) {
        return (LicenseVerifyResult) ((FfiConverterRustBuffer) FfiConverterTypeLicenseVerifyResult.INSTANCE).lift(it);
    }

    /**
     * Both long arguments are lowered through FfiConverterLong inside the try, and the future
     * carries a 64-bit integer rather than a buffer.
     */
    public static Object processOutbox$suspendImpl(JmailCore jmailCore, long j, long j2, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_process_outbox;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    // j and j2 keep their order; any long, including negatives and zero, is passed
                    // through the converter unchanged in range.
                    uniffi_jmail_api_fn_method_jmailcore_process_outbox = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_process_outbox(clonedPointer, FfiConverterLong.INSTANCE.lower(j), FfiConverterLong.INSTANCE.lower(j2));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Uses the Uniffi void argument objects instead of the Async tag classes, with
                // JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_process_outbox, new UniffiVoidCallbackArg((byte) 14), new UniffiVoidCompleteArg((byte) 14), new UniffiVoidFreeArg((byte) 27), new UniffiVoidFreeArg((byte) 28), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Uses the i64 poll function rather than the buffer one, matching the integer future returned
     * by the outbox start.
     */
    private static final Unit processOutbox$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(j, continuation, j2);
        return Unit.INSTANCE;
    }

    /**
     * Completes the integer future and returns its value directly; no buffer is involved.
     */
    private static final long processOutbox$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(j, status);
    }

    /**
     * Frees the i64 future; pairing it with the buffer free function would mismatch the future
     * type.
     */
    private static final Unit processOutbox$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(j);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the native long through FfiConverterLong, giving a Java long.
     */
    private static final long processOutbox$lambda$4(long j) {
        return FfiConverterLong.INSTANCE.lift(j);
    }

    /**
     * Reads the proxy configuration; like the status query it takes only the pointer and uses the
     * null status handler.
     */
    public static Object proxyConfigGet$suspendImpl(JmailCore jmailCore, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_config_get;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_proxy_config_get = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_config_get(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Error handling goes through UniffiNullRustCallStatusErrorHandler, so only the
                // tag values and start function differ from the status query.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_config_get, new AsyncWriteTag((byte) 26), new AsyncReadTag((byte) 27), new AsyncResultTag((byte) 22), new AsyncResultTag((byte) 23), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final Unit proxyConfigGet$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue proxyConfigGet$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final Unit proxyConfigGet$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the result buffer as a String.
     */
    private static final String proxyConfigGet$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Takes three required strings, a 16-bit value in s and two strings str4 and str5, which go
     * through the optional converter and so may be null.
     */
    public static Object proxyConfigSet_gsW5C1k$suspendImpl(JmailCore jmailCore, String str, String str2, String str3, short s, String str4, String str5, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_config_set;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    // s is lowered with the unsigned 16-bit converter. A value such as 60000 is
                    // carried in the Java short as -5536, and the converter lowers it back to the
                    // unsigned 16-bit value. The arguments must match the native parameter order
                    // exactly.
                    uniffi_jmail_api_fn_method_jmailcore_proxy_config_set = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_config_set(clonedPointer, FfiConverterString.INSTANCE.lower(str), FfiConverterString.INSTANCE.lower(str2), FfiConverterString.INSTANCE.lower(str3), FfiConverterUShort.INSTANCE.lower_xj2QHRw(s), FfiConverterOptionalString.INSTANCE.lower(str4), FfiConverterOptionalString.INSTANCE.lower(str5));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Failures go through JmailException.ErrorHandler, unlike the get and status
                // calls.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_config_set, new AsyncStartTag((byte) 27), new AsyncLowerTag((byte) 28), new AsyncSizeTag((byte) 23), new AsyncSizeTag((byte) 25), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final Unit proxyConfigSet_gsW5C1k$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue proxyConfigSet_gsW5C1k$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final Unit proxyConfigSet_gsW5C1k$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * The set call's result is lifted as a String, just as the get call's is.
     */
    private static final String proxyConfigSet_gsW5C1k$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Pointer-only proxy test that reports errors through JmailException.ErrorHandler.
     */
    public static Object proxyConfigTest$suspendImpl(JmailCore jmailCore, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_config_test;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_proxy_config_test = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_config_test(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Mixes an AsyncErrorTag with an AsyncSizeTag in the last two tag positions.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_config_test, new AsyncStartTag((byte) 15), new AsyncLowerTag((byte) 16), new AsyncErrorTag((byte) 29), new AsyncSizeTag((byte) 0), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final Unit proxyConfigTest$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue proxyConfigTest$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final Unit proxyConfigTest$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the test's result buffer into a String.
     */
    private static final String proxyConfigTest$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Pointer-only proxy status query that uses the null status handler.
     */
    public static Object proxyStatus$suspendImpl(JmailCore jmailCore, Continuation continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_status;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_proxy_status = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_status(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Uses AsyncErrorTag for both of the last two tag positions.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_status, new AsyncStartTag((byte) 9), new AsyncLowerTag((byte) 10), new AsyncErrorTag((byte) 19), new AsyncErrorTag((byte) 20), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final Unit proxyStatus$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue proxyStatus$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final Unit proxyStatus$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the status buffer as a String.
     */
    private static final String proxyStatus$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    // Static entry points that expose this class's private lambda bodies to the lambda holder classes.
    public static Unit invokeMoveMessageLambda4(Unit yn) {
        // Passes Unit through unchanged to the move-message lift helper.
        return moveMessage$lambda$4(yn);
    }

    public static Unit invokeRenameFolderLambda4(Unit yn) {
        return renameFolder$lambda$4(yn);
    }

    /**
     * Completes the public-key import future and returns its raw buffer, with the outcome written
     * to status.
     */
    public static RustBuffer.ByValue invokePgpImportPublicKeyLambda2(long l, UniffiRustCallStatus status) {
        return pgpImportPublicKey$lambda$2(l, status);
    }

    public static RustBuffer.ByValue invokeCheckRecipientsEncryptableLambda2(long l, UniffiRustCallStatus status) {
        return checkRecipientsEncryptable$lambda$2(l, status);
    }

    /**
     * Polls the thread-count future with the given callback and data value.
     */
    public static Unit invokeSearchThreadsCountLambda1(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return searchThreadsCount$lambda$1(l, callback, l1);
    }

    /**
     * Lifts a completed buffer into a SendReceipt for an outbox retry.
     */
    public static SendReceipt invokeRetryOutboxItemLambda4(RustBuffer.ByValue value) {
        return retryOutboxItem$lambda$4(value);
    }

    public static Unit invokeListThreadsLambda1(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return listThreads$lambda$1(l, callback, l1);
    }

    public static RestoreReport invokeRestoreLambda4(RustBuffer.ByValue value) {
        return restore$lambda$4(value);
    }

    public static Unit invokeSearchThreadsLambda3(long l) {
        return searchThreads$lambda$3(l);
    }

    public static Unit invokeDeleteIdentityLambda4(Unit yn) {
        return deleteIdentity$lambda$4(yn);
    }

    public static Unit invokeFolderStatsLambda3(long l) {
        return folderStats$lambda$3(l);
    }

    /**
     * Despite taking a status like the buffer completers, this one returns Unit, so the completion
     * yields no payload value.
     */
    public static Unit invokeDeleteIdentityLambda2(long l, UniffiRustCallStatus status) {
        return deleteIdentity$lambda$2(l, status);
    }

    public static String invokeFolderSyncStateLambda4(RustBuffer.ByValue value) {
        return folderSyncState$lambda$4(value);
    }

    public static Unit invokeGetAttachmentBytesLambda1(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return getAttachmentBytes$lambda$1(l, callback, l1);
    }

    public static Unit invokePgpDeleteKeyLambda4(Unit yn) {
        return pgpDeleteKey$lambda$4(yn);
    }

    /**
     * Lifts a completed buffer into a ConnectionTestRecord.
     */
    public static ConnectionTestRecord invokeTestConnectionLambda4(RustBuffer.ByValue value) {
        return testConnection$lambda$4(value);
    }

    /**
     * Polls the attachment-refresh future, which is buffer-backed like most calls here.
     */
    private static final Unit refreshAttachments$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return Unit.INSTANCE;
    }

    /**
     * Completes the attachment-refresh future, returning the raw buffer and filling status.
     */
    private static final RustBuffer.ByValue refreshAttachments$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    /**
     * Frees the attachment-refresh future after completion.
     */
    private static final Unit refreshAttachments$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.INSTANCE;
    }

    /*
     * Exposes asynchronous mail-core operations backed by a native object, each driven through one
     * fixed sequence. A call first takes a reference on the object's atomic call counter and passes
     * the native pointer plus its lowered arguments to a UniffiLib start function, which returns a
     * long future handle. It then releases the reference, and if that was the last one it runs the
     * cleanable. Finally it hands the handle to Jmail_apiKt.uniffiRustCallAsync with poll, complete,
     * free and lift objects and JmailException.ErrorHandler. The private static helpers show how poll,
     * complete, free and lift work for each result kind: rust buffer, void, i8 and i64.
     */
    /**
     * Every call made through an instance must follow the same counter protocol around the native
     * pointer, so a new method should copy one of the existing suspendImpl bodies rather than touch
     * the pointer directly.
     */

    /**
     * Lifts a returned RustBuffer into a List through the attachment-record sequence converter;
     * the cast to the raw List type is unchecked.
     */
    private static final List refreshAttachments$lambda$4(RustBuffer.ByValue value) {
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeAttachmentRecord.INSTANCE).lift(value);
    }

    public static Object refreshAttachments$suspendImpl(JmailCore core, long messageId, Continuation continuation) {
        // Holds a call reference while the native call starts; the last release frees the native object.
        while (true) {
            // The value is read once here and then used both for the checks below and as the
            // expected value of the compareAndSet.
            long count = core.callCounter.get();
            // A zero count means every reference is gone, so the loop exits to the destroyed
            // report below instead of touching the pointer.
            if (count == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE, and a count that wraps
            // negative could never decrement back to zero to trigger cleanup.
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            // The compareAndSet fails if another thread changed the counter after it was read, for
            // example 1 read but 2 present, and the loop then retries with a fresh read rather
            // than losing that update.
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_refresh_attachments;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // The native start function returns only a long handle to a pending future;
                    // the attachment list itself arrives later through the complete and lift
                    // steps.
                    uniffi_jmail_api_fn_method_jmailcore_refresh_attachments = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_refresh_attachments(pointer,
                            FfiConverterLong.INSTANCE.lower(messageId));
                } finally {
                    // The reference is returned even if the start call throws. For example, a
                    // count of 1 becomes 2, then back to 1 here with no cleanup; but if another
                    // holder released its reference meanwhile, this decrement reaches 0 and frees
                    // the native object.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // By this point the counter has already been decremented, so the reference covers
                // only starting the native call, not the wait for its result; the result of
                // uniffiRustCallAsync is returned as is.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_refresh_attachments,
                        new FuturePollFunctions((byte) 28), new FutureCompleteFunctions((byte) 28),
                        new FutureFinishOperations((byte) 23), new FutureFinishOperations((byte) 24),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a zero count; null is returned after the failure report.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Forwards the future handle, continuation callback and callback data to the rust-buffer poll
     * function and always returns Unit.INSTANCE.
     */
    private static final Unit registerDevice$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Collects the finished rust-buffer result; the status object is passed in so the native side
     * can record an error status alongside it.
     */
    private static final RustBuffer.ByValue registerDevice$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the native future handle for a rust-buffer result; it takes no status and returns
     * Unit.INSTANCE.
     */
    private static final Unit registerDevice$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the completed buffer into a DeviceRegisterReport through its record converter.
     */
    private static final DeviceRegisterReport registerDevice$lambda$4(RustBuffer.ByValue value) {
        return (DeviceRegisterReport) ((FfiConverterRustBuffer) FfiConverterTypeDeviceRegisterReport.INSTANCE)
                .lift(value);
    }

    /**
     * Follows the same counter protocol as refreshAttachments, lowering one long and two strings
     * for the start call.
     */
    public static Object registerDevice$suspendImpl(JmailCore core, long accountId, String serverUrl, String relayToken,
            Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_register_device;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // The library instance and lowered accountId are taken before the strings are
                    // lowered, and one FfiConverterString instance lowers both serverUrl and
                    // relayToken in argument order.
                    UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
                    long longValue = FfiConverterLong.INSTANCE.lower(accountId);
                    FfiConverterString string = FfiConverterString.INSTANCE;
                    uniffi_jmail_api_fn_method_jmailcore_register_device = lib.uniffi_jmail_api_fn_method_jmailcore_register_device(pointer,
                            longValue, string.lower(serverUrl), string.lower(relayToken));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_register_device,
                        new FuturePollActions((byte) 1), new FutureCompleteActions((byte) 1),
                        new FutureFinishActions((byte) 1), new FutureFinishActions((byte) 2),
                        JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Void-result poll helper: the same forwarding as the rust-buffer poll, but through the void
     * poll function.
     */
    private static final Unit removeMasterPassword$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * The void complete function yields no value, so only the status can report failure, and this
     * helper returns Unit.INSTANCE.
     */
    private static final Unit removeMasterPassword$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Releases a void-result future handle.
     */
    private static final Unit removeMasterPassword$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and always returns Unit.INSTANCE, since a void result carries nothing to lift.
     */
    private static final Unit removeMasterPassword$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * The new password is lowered as a plain string, so unlike the optional converter used by
     * restore it has no absent form.
     */
    public static Object removeMasterPassword$suspendImpl(JmailCore core, String newMasterPassword, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_remove_master_password;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_remove_master_password = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_remove_master_password(pointer,
                            FfiConverterString.INSTANCE.lower(newMasterPassword));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Unlike the value-returning methods, the async result is held in a local so it
                // can be inspected before returning.
                Object result = Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_remove_master_password,
                        new FuturePollActions((byte) 22), new FutureCompleteActions((byte) 25),
                        new FutureFinishFunctions((byte) 24), new FutureFinishHandlers((byte) 0),
                        JmailException.ErrorHandler, continuation);
                // The CoroutineSingletons.COROUTINE_SUSPENDED marker has to be passed straight back unchanged;
                // replacing it would hide from the caller that the operation has not finished.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Any completed result is discarded and Unit.INSTANCE is returned in its place.
                return Unit.INSTANCE;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll, complete, free and lift helpers for renameFolder repeat the void-result pattern of
     * removeMasterPassword.
     */
    private static final Unit renameFolder$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final Unit renameFolder$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit renameFolder$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit renameFolder$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * The start call receives the account id as a lowered long and the folder id as a lowered
     * string, and nothing else.
     */
    public static Object renameFolder$suspendImpl(JmailCore core, long accountId, String folderId, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_rename_folder;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_rename_folder = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_rename_folder(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), FfiConverterString.INSTANCE.lower(folderId));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                Object result = Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_rename_folder,
                        new FuturePollFunctions((byte) 6), new FutureCompleteFunctions((byte) 5),
                        new FutureFinishHandlers((byte) 9), new FutureFinishHandlers((byte) 10),
                        JmailException.ErrorHandler, continuation);
                // The same suspension check as removeMasterPassword: the marker is returned, and
                // any finished value becomes Unit.INSTANCE.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit resolveConflict$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        // i8-result poll helper, forwarding to the native i8 poll function.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final byte resolveConflict$lambda$2(long future, UniffiRustCallStatus status) {
        // Returns the raw byte produced by the native future; it is not turned into a boolean
        // here.
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(future, status);
    }

    private static final Unit resolveConflict$lambda$3(long future) {
        // Releases an i8-result future handle.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(future);
        return Unit.INSTANCE;
    }

    private static final boolean resolveConflict$lambda$4(byte value) {
        // Converts the completed byte to a boolean through FfiConverterBoolean.
        return FfiConverterBoolean.INSTANCE.lift(value);
    }

    /**
     * The result is the boolean lifted from an i8 future, and it is returned directly without the
     * suspension check used by the void methods.
     */
    public static Object resolveConflict$suspendImpl(JmailCore core, long accountId, KeepSide keepSide,
            Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_resolve_conflict;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // keepSide is serialized into a RustBuffer by its type converter, while
                    // accountId goes across as a plain long.
                    uniffi_jmail_api_fn_method_jmailcore_resolve_conflict = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_resolve_conflict(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId),
                            ((FfiConverterRustBuffer) FfiConverterTypeKeepSide.INSTANCE).lower((Object) keepSide));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_resolve_conflict,
                        new FuturePollFunctions((byte) 9), new FutureCompleteFunctions((byte) 9),
                        new FutureFinishHandlers((byte) 15), new FutureFinishHandlers((byte) 17),
                        JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll, complete and free helpers for restore are the rust-buffer set, identical in behavior
     * to registerDevice's.
     */
    private static final Unit restore$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue restore$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit restore$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the completed buffer into a RestoreReport.
     */
    private static final RestoreReport restore$lambda$4(RustBuffer.ByValue value) {
        return (RestoreReport) ((FfiConverterRustBuffer) FfiConverterTypeRestoreReport.INSTANCE).lift(value);
    }

    public static Object restore$suspendImpl(JmailCore core, String folderId, String currentMasterPassword,
            Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_restore;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // currentMasterPassword is lowered through the optional-string converter into
                    // a RustBuffer, so it may be null, while folderId uses the plain string
                    // converter.
                    uniffi_jmail_api_fn_method_jmailcore_restore = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_restore(pointer,
                            FfiConverterString.INSTANCE.lower(folderId),
                            ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE)
                                    .lower((Object) currentMasterPassword));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Returns whatever uniffiRustCallAsync returns, including a suspension marker.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_restore,
                        new FuturePollHandlers((byte) 0), new FutureCompleteHandlers((byte) 1),
                        new FutureFinishOperations((byte) 27), new FutureFinishOperations((byte) 28),
                        JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Rust-buffer poll helper for retryOutboxItem.
     */
    private static final Unit retryOutboxItem$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Returns the raw buffer for the lift step and records the call status in status.
     */
    private static final RustBuffer.ByValue retryOutboxItem$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases a rust-buffer future handle for retryOutboxItem.
     */
    private static final Unit retryOutboxItem$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a SendReceipt, the same type scheduleSend produces.
     */
    private static final SendReceipt retryOutboxItem$lambda$4(RustBuffer.ByValue value) {
        return (SendReceipt) ((FfiConverterRustBuffer) FfiConverterTypeSendReceipt.INSTANCE).lift(value);
    }

    /**
     * Only the outbox id is lowered, and the reference on callCounter is held only while the start
     * call runs.
     */
    public static Object retryOutboxItem$suspendImpl(JmailCore core, long outboxId, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_retry_outbox_item;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_retry_outbox_item = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_retry_outbox_item(pointer,
                            FfiConverterLong.INSTANCE.lower(outboxId));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_retry_outbox_item,
                        new FuturePollActions((byte) 26), new FutureCompleteActions((byte) 27),
                        new FutureFinishFunctions((byte) 21), new FutureFinishFunctions((byte) 22),
                        JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Public static forwarders that make private per-operation helpers callable outside this
     * class, each returning the helper's result unchanged.
     */
    public static Unit pollFolderSyncState(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return folderSyncState$lambda$1(future, callback, callbackData);
    }

    /**
     * Forwards to the rust-buffer complete helper for sendMail.
     */
    public static RustBuffer.ByValue completeSendMail(long future, UniffiRustCallStatus status) {
        return sendMail$lambda$2(future, status);
    }

    /**
     * Returns a long, so appendSentCopy's complete step is the i64 kind.
     */
    public static long completeAppendSentCopy(long future, UniffiRustCallStatus status) {
        return appendSentCopy$lambda$2(future, status);
    }

    /**
     * Forwards a value to setFolderMapping's lift helper and returns its result.
     */
    public static Unit liftSetFolderMapping(Unit unit) {
        return setFolderMapping$lambda$4(unit);
    }

    /**
     * Forwards to getAttachmentBase64's poll helper.
     */
    public static Unit pollGetAttachmentBase64(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return getAttachmentBase64$lambda$1(future, callback, callbackData);
    }

    /**
     * Frees moveMessage's native future through its free helper.
     */
    public static Unit freeMoveMessage(long future) {
        return moveMessage$lambda$3(future);
    }

    /**
     * Frees markFolderUnread's native future through its free helper.
     */
    public static Unit freeMarkFolderUnread(long future) {
        return markFolderUnread$lambda$3(future);
    }

    /**
     * Frees markFolderRead's native future through its free helper.
     */
    public static Unit freeMarkFolderRead(long future) {
        return markFolderRead$lambda$3(future);
    }

    /**
     * i64-result poll helper for saveDraft.
     */
    private static final Unit saveDraft$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final long saveDraft$lambda$2(long future, UniffiRustCallStatus status) {
        // Returns the raw long produced by the native future.
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, status);
    }

    private static final Unit saveDraft$lambda$3(long future) {
        // Releases an i64-result future handle.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return Unit.INSTANCE;
    }

    private static final long saveDraft$lambda$4(long value) {
        // Passes the completed long through FfiConverterLong.lift to give saveDraft's result.
        return FfiConverterLong.INSTANCE.lift(value);
    }

    /**
     * The whole ComposeInput is serialized into a single RustBuffer, so the start call takes only
     * the pointer and that buffer.
     */
    public static Object saveDraft$suspendImpl(JmailCore core, ComposeInput composeInput, Continuation continuation) {
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long uniffi_jmail_api_fn_method_jmailcore_save_draft;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_save_draft = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_save_draft(pointer,
                            ((FfiConverterRustBuffer) FfiConverterTypeComposeInput.INSTANCE)
                                    .lower((Object) composeInput));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_save_draft,
                        new FuturePollHandlers((byte) 4), new FutureCompleteHandlers((byte) 5),
                        new FutureFinishSteps((byte) 7), new FutureFinishSteps((byte) 8),
                        JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll helper for scheduleSend, of the rust-buffer kind.
     */
    private static final Unit scheduleSend$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Collects the completed buffer and records the call status for scheduleSend.
     */
    private static final RustBuffer.ByValue scheduleSend$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases scheduleSend's future handle once its result has been collected.
     */
    private static final Unit scheduleSend$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer into a SendReceipt with the same converter retryOutboxItem uses.
     */
    private static final SendReceipt scheduleSend$lambda$4(RustBuffer.ByValue value) {
        return (SendReceipt) ((FfiConverterRustBuffer) FfiConverterTypeSendReceipt.INSTANCE).lift(value);
    }

    /*
     * Exposes a native Rust-side object, reached through a JNA Pointer, as a set of suspendable calls
     * in the UniFFI style. Each suspendImpl method takes a temporary reference on callCounter and
     * lowers its arguments with FfiConverter singletons. It then starts the native method, which
     * returns a future handle, and releases the reference. Finally it passes the handle to
     * uniffiRustCallAsync with poll, complete, free and lift callbacks, JmailException.ErrorHandler
     * and the caller's Continuation. The private static lambda helpers show those four steps for each
     * result kind: RustBuffer, i64 and void. All calls share callCounter and cleanable: a count of
     * zero means destroyed, and whichever release reaches zero runs the cleanup.
     */

    /**
     * Starts the native schedule_send with the lowered composeInput and scheduledAt. It returns
     * whatever uniffiRustCallAsync returns, which is either the suspension marker or the lifted
     * result. If the object is already destroyed, or the counter is saturated, it raises an
     * IllegalStateException-style error instead of calling native code.
     */
    public static Object scheduleSend$suspendImpl(JmailCore core, ComposeInput composeInput, long scheduledAt, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            // The count is re-read on each pass. If another thread changes it between this read
            // and the compareAndSet, the compareAndSet fails and the loop tries again.
            long count = core.callCounter.get();
            // A zero count means the object was destroyed. Leaving the loop goes straight to the
            // "already been destroyed" error, and no native call is made.
            if (count == 0L) {
                break;
            }
            // Adding one to Long.MAX_VALUE would wrap to Long.MIN_VALUE and break the zero test,
            // so the call is refused instead.
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            // Example: a count of 1 becomes 2 while the call is being started. A concurrent
            // destroy can then lower it only to 1, not to 0, so the native object cannot be
            // cleaned up underneath this call.
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // The native method only starts the work and returns a future handle. Nothing
                    // here waits for the result.
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_schedule_send(pointer,
                            FfiConverterTypeComposeInput.INSTANCE.lower(composeInput),
                            FfiConverterLong.INSTANCE.lower(scheduledAt));
                } finally {
                    // The release sits in finally, so a throw from lowering or from the native
                    // call still drops the reference. Example: the count is 2 when this call
                    // starts, and a destroy lowers it to 1. The decrement here reaches 0, so this
                    // call runs the cleanup.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The reference is already released at this point, and the rest of the call works
                // through the future handle alone. The callbacks are passed in the order poll,
                // complete, free, lift, and the error handler is used when the call status reports
                // a failure.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new ScheduleSendPollLambda((byte) 13), new ScheduleSendCompleteLambda((byte) 14),
                        new ScheduleSendFreeLiftLambda((byte) 24), new ScheduleSendFreeLiftLambda((byte) 25),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a future whose result is a RustBuffer. The continuation callback and data are handed
     * through so the native side can signal when the future should be polled again.
     */
    private static final Unit searchThreads$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the future and returns the raw RustBuffer still encoded. Any error goes into status
     * rather than into the return value.
     */
    private static final RustBuffer.ByValue searchThreads$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the native future. This comes after the result has been taken, because the handle
     * cannot be used once freed.
     */
    private static final Unit searchThreads$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into a raw List of thread summary records.
     */
    private static final List searchThreads$lambda$4(RustBuffer.ByValue value) {
        return (List)FfiConverterSequenceTypeThreadSummaryRecord.INSTANCE.lift(value);
    }

    /**
     * Starts a paged thread search. It takes the query, an optional folderId, and the limit and
     * offset values, and passes limit and offset to native code unchanged.
     */
    public static Object searchThreads$suspendImpl(JmailCore core, String query, Long folderId, long limit, long offset, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // The library instance and the lowered buffers are taken while the reference
                    // is held. A failure in any lowering step still reaches the finally release.
                    UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
                    RustBuffer.ByValue queryBuffer = FfiConverterString.INSTANCE.lower(query);
                    // A null folderId does not cause an error here. It is lowered as an absent
                    // optional value.
                    RustBuffer.ByValue folderIdBuffer = FfiConverterOptionalLong.INSTANCE.lower(folderId);
                    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
                    futureHandle = lib.uniffi_jmail_api_fn_method_jmailcore_search_threads(pointer,
                            queryBuffer, folderIdBuffer, longConverter.lower(limit), longConverter.lower(offset));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Same hand-off as in scheduleSend, with the callbacks that belong to this call.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new SearchThreadsPollLambda((byte) 13), new SearchThreadsCompleteLambda((byte) 14),
                        new SearchThreadsFreeLiftLambda((byte) 26), new SearchThreadsFreeLiftLambda((byte) 27),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a future whose result is a 64-bit integer, so no buffer is involved.
     */
    private static final Unit searchThreadsCount$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the future and returns its value directly as a primitive long, with any error
     * reported through status.
     */
    private static final long searchThreadsCount$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, status);
    }

    /**
     * Releases the native i64 future once its value has been taken.
     */
    private static final Unit searchThreadsCount$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the raw long through FfiConverterLong to give the result count.
     */
    private static final long searchThreadsCount$lambda$4(long it) {
        return FfiConverterLong.INSTANCE.lift(it);
    }

    /**
     * Starts a count of threads matching the query, optionally limited to folderId. Unlike
     * searchThreads, it takes no limit or offset.
     */
    public static Object searchThreadsCount$suspendImpl(JmailCore core, String query, Long folderId, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // Only the query and folder arguments are lowered. A null folderId becomes an
                    // absent optional value.
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_search_threads_count(pointer,
                            FfiConverterString.INSTANCE.lower(query),
                            FfiConverterOptionalLong.INSTANCE.lower(folderId));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Hands the future handle to the async driver with the four callbacks and the
                // error handler.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new ScheduleSendPollLambda((byte) 12), new ScheduleSendCompleteLambda((byte) 13),
                        new ScheduleSendFreeLiftLambda((byte) 21), new ScheduleSendFreeLiftLambda((byte) 23),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a RustBuffer future for the send result.
     */
    private static final Unit sendMail$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the send future and returns the encoded receipt buffer, with errors reported
     * through status.
     */
    private static final RustBuffer.ByValue sendMail$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the send future after its buffer has been taken.
     */
    private static final Unit sendMail$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into a SendReceipt.
     */
    private static final SendReceipt sendMail$lambda$4(RustBuffer.ByValue value) {
        return (SendReceipt)FfiConverterTypeSendReceipt.INSTANCE.lift(value);
    }

    /**
     * Starts sending one composed message. It follows the same reference, lower, start, release
     * and hand-off sequence as the other calls.
     */
    public static Object sendMail$suspendImpl(JmailCore core, ComposeInput composeInput, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_send_mail(pointer,
                            FfiConverterTypeComposeInput.INSTANCE.lower(composeInput));
                } finally {
                    // This release can be the one that triggers cleanup, if a destroy ran while
                    // the send was being started.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Hands the send future to the async driver with its callbacks and the error
                // handler.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new SendMailPollLambda((byte) 13), new SendMailCompleteLambda((byte) 13),
                        new SendMailFreeLiftLambda((byte) 25), new SendMailFreeLiftLambda((byte) 26),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a RustBuffer future for a send with attachments.
     */
    private static final Unit sendMailWithAttachments$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the future and returns the encoded receipt buffer, with errors reported through
     * status.
     */
    private static final RustBuffer.ByValue sendMailWithAttachments$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the future once its buffer has been taken.
     */
    private static final Unit sendMailWithAttachments$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into a SendReceipt, the same result type as sendMail.
     */
    private static final SendReceipt sendMailWithAttachments$lambda$4(RustBuffer.ByValue value) {
        return (SendReceipt)FfiConverterTypeSendReceipt.INSTANCE.lift(value);
    }

    /**
     * Starts sending a composed message together with its attachments. The whole attachment list
     * is lowered into one sequence buffer before the native call, so it is all encoded while the
     * reference is held.
     */
    public static Object sendMailWithAttachments$suspendImpl(JmailCore core, ComposeInput composeInput,
            List<MailAttachment> attachments, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_send_mail_with_attachments(pointer,
                            FfiConverterTypeComposeInput.INSTANCE.lower(composeInput),
                            FfiConverterSequenceTypeMailAttachment.INSTANCE.lower(attachments));
                } finally {
                    // Releases the reference whether or not encoding or starting the send threw.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Hands the future to the async driver with its callbacks and the error handler.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new SendWithAttachmentsPollLambda((byte) 12), new SendWithAttachmentsCompleteLambda((byte) 12),
                        new SendWithAttachmentsFreeLiftLambda((byte) 23), new SendWithAttachmentsFreeLiftLambda((byte) 24),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a RustBuffer future for the contact key update.
     */
    private static final Unit setContactPgpKey$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the future and returns the encoded contact buffer, with errors reported through
     * status.
     */
    private static final RustBuffer.ByValue setContactPgpKey$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the future once its buffer has been taken.
     */
    private static final Unit setContactPgpKey$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into the ContactRecord returned by the key update.
     */
    private static final ContactRecord setContactPgpKey$lambda$4(RustBuffer.ByValue value) {
        return (ContactRecord)FfiConverterTypeContactRecord.INSTANCE.lift(value);
    }

    /**
     * Starts storing pgpPublicKey, lowered as a string buffer, for the contact identified by
     * contactId, and resolves to a contact record.
     */
    public static Object setContactPgpKey$suspendImpl(JmailCore core, long contactId, String pgpPublicKey, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_set_contact_pgp_key(pointer,
                            FfiConverterLong.INSTANCE.lower(contactId), FfiConverterString.INSTANCE.lower(pgpPublicKey));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Hands the future to the async driver with its callbacks and the error handler.
                return Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new SendWithAttachmentsPollLambda((byte) 24), new SendWithAttachmentsCompleteLambda((byte) 24),
                        new ContactKeyFreeLiftLambda((byte) 17), new ContactKeyFreeLiftLambda((byte) 18),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a future that produces no value.
     */
    private static final Unit setFolderMapping$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes a void future. Only status carries information, so the helper returns Unit.
     */
    private static final Unit setFolderMapping$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Releases the void future after completion.
     */
    private static final Unit setFolderMapping$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * The lift step for a void result ignores its input and always gives Unit.
     */
    private static final Unit setFolderMapping$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /**
     * Starts updating the mapping for folderId. Both specialUse and name are lowered as optional
     * values, so either may be null.
     */
    public static Object setFolderMapping$suspendImpl(JmailCore core, long folderId, SpecialUse specialUse, String name, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_set_folder_mapping(pointer,
                            FfiConverterLong.INSTANCE.lower(folderId),
                            FfiConverterOptionalTypeSpecialUse.INSTANCE.lower(specialUse),
                            FfiConverterOptionalString.INSTANCE.lower(name));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The driver's return value is inspected rather than passed back, because a void
                // call has no value of its own to return.
                Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new SendMailPollLambda((byte) 6), new SendMailCompleteLambda((byte) 7),
                        new SendMailFreeLiftLambda((byte) 12), new SendMailFreeLiftLambda((byte) 13),
                        JmailException.ErrorHandler, continuation);
                // If the driver suspended, the marker must be passed up unchanged so the caller
                // suspends too. Otherwise the call finished on the spot and Unit is the result.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a void future for the password update.
     */
    private static final Unit setMasterPassword$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the future. Any failure is written to status and nothing is returned.
     */
    private static final Unit setMasterPassword$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Releases the void future after completion.
     */
    private static final Unit setMasterPassword$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Always gives Unit, because the password update has no result to decode.
     */
    private static final Unit setMasterPassword$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /**
     * Starts setting the master password. The string is lowered into a buffer while the reference
     * is held, and the call resolves to Unit once the future completes.
     */
    public static Object setMasterPassword$suspendImpl(JmailCore core, String password, Continuation continuation) {
        // Hold a call reference so the native object is not freed while the call is being started.
        while (true) {
            long count = core.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    futureHandle = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_set_master_password(pointer,
                            FfiConverterString.INSTANCE.lower(password));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // As with setFolderMapping, only the suspension marker is passed up. Any other
                // outcome becomes Unit.
                Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle,
                        new SearchThreadsPollLambda((byte) 14), new SearchThreadsCompleteLambda((byte) 15),
                        new SearchThreadsFreeLiftLambda((byte) 28), new SearchThreadsFreeLiftLambda((byte) 29),
                        JmailException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only after the loop saw a count of zero.
        CallChecks.throwIllegalState(ObjectDescriber.withClassName(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls a void future for a message flag update.
     */
    private static final Unit setMessageFlags$lambda$1(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the flag update future, reporting any failure through status.
     */
    private static final Unit setMessageFlags$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Releases the flag update future after completion.
     */
    private static final Unit setMessageFlags$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * The lift step for the flag update ignores its input and always gives Unit.
     */
    private static final Unit setMessageFlags$lambda$4(Unit it) {
        return Unit.INSTANCE;
    }

    /*
     * Wraps a native jmail_api object held as a JNA Pointer and exposes its asynchronous operations as
     * static suspend-style methods that take a Continuation. Every $suspendImpl method follows the
     * same path: it atomically raises callCounter, lowers its Java arguments through the FfiConverter
     * singletons, asks UniffiLib for a native future handle, lowers the counter again in a finally
     * block, and then passes the handle to Jmail_apiKt.uniffiRustCallAsync. For each operation, a set
     * of private lambdas polls, completes, frees and lifts a native future of one return kind: void,
     * i8, i64 or RustBuffer. A few public static helpers forward to such lambdas so outside code can
     * reach them by a plain name. The only state these methods share is callCounter and cleanable, and
     * a call can start only while the counter is above zero.
     */
    /**
     * Implements Disposable and AutoCloseable as well as JmailCoreInterface, so the native object's
     * lifetime is governed by callCounter together with cleanable rather than by Java garbage
     * collection alone.
     */

   /**
    * Sets flags on messageId. It lowers both longs with FfiConverterLong, starts the native
    * future, and resolves to Unit once the future finishes, or returns COROUTINE_SUSPENDED while
    * it is still pending.
    */
   public static Object setMessageFlags$suspendImpl(JmailCore jmailCore, long messageId, long flags, Continuation $completion) {
      // Each call holds a reference on the native object; the last release runs the cleaner.
      while (true) {
         // The counter is read fresh on every loop pass, because another thread may have changed
         // it since the last failed compareAndSet.
         long global_counter = jmailCore.callCounter.get();
         // Zero means the object was released, so the loop exits to the "already destroyed" report
         // instead of reviving a freed pointer.
         if (global_counter == 0L) {
            break;
         }

         // At Long.MAX_VALUE the +1 below would overflow to Long.MIN_VALUE, so the call is
         // rejected here instead of corrupting the count.
         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         // This is a lock-free increment. If another thread changed the counter between the get
         // and this compareAndSet, the swap fails and the loop retries with the new value; it
         // never increments a stale count.
         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               // The pointer is fetched only after the counter is raised, so the object cannot be
               // cleaned while this value is being obtained and handed to the native function.
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_message_flags(pointerClone,
                     FfiConverterLong.INSTANCE.lower(messageId), FfiConverterLong.INSTANCE.lower(flags));
            } finally {
               // This runs even if lowering or the native call throws, so the reference is always
               // returned. For example, with the counter at 1 on entry, it is raised to 2; if
               // another release brings it to 1 meanwhile, this decrement reaches 0 and runs
               // clean().
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The counter covers only the creation of the future, not waiting for it. Awaiting,
            // completion and freeing of the handle are left to uniffiRustCallAsync, with the
            // JmailException error handler supplied for failures.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)0), new UniffiVoidCompleteArg((byte)0), new AsyncSizeTag((byte)28), new AsyncSizeTag((byte)29), JmailException.ErrorHandler, $completion);
            // A suspended result must be handed straight back so the coroutine machinery can
            // resume through $completion later; replacing it with Unit would end the call early.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            // Reached only when the future finished without suspending. The void operation then
            // always yields Unit, whatever uniffiRustCallAsync returned.
            return Unit.INSTANCE;
         }
      }

      // Reached only when the counter was observed at zero. The message is built by
      // ObjectDescriber around this instance.
      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for an i64 future: it registers callback with callbackData on the handle so the
    * native side can signal when progress is possible.
    */
   private static final Unit setMessageLabels$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for an i64 future: it takes the raw long result and fills status with the
    * outcome of the native call.
    */
   private static final long setMessageLabels$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(handle, status);
   }

   /**
    * Free step for an i64 future: it releases the native future handle.
    */
   private static final Unit setMessageLabels$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step: it converts the raw native long into the Java long through FfiConverterLong.
    */
   private static final long setMessageLabels$lambda$4(long value) {
      return FfiConverterLong.INSTANCE.lift(value);
   }

   /**
    * Replaces the labels on messageId. Unlike the void operations, it returns whatever
    * uniffiRustCallAsync produces, including COROUTINE_SUSPENDED, without mapping it to Unit.
    */
   public static Object setMessageLabels$suspendImpl(JmailCore jmailCore, long messageId, List<Long> labels, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // The labels list is serialized by FfiConverterSequenceLong into a RustBuffer, and
               // messageId is passed as a plain long; both are lowered while the counter is held.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_message_labels(pointerClone,
                     FfiConverterLong.INSTANCE.lower(messageId),
                     ((FfiConverterRustBuffer)FfiConverterSequenceLong.INSTANCE).lower((Object)labels));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The result is returned unchanged, so a suspended marker or a completed value both
            // flow to the caller as they are.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte)10), new AsyncReadTag((byte)11), new AsyncHandleTag((byte)17), new AsyncHandleTag((byte)18), JmailException.ErrorHandler, $completion);
         }
      }

      // Same destroyed-object report as the other operations, issued when the counter was already
      // zero.
      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for a void future, shared in shape by setPgpMissingKeyPolicy, setRuleEnabled and
    * snoozeThread: it registers callback and callbackData on the handle.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for a void future: it fills status and yields no value, so the lambda returns
    * Unit.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$2(long handle, UniffiRustCallStatus status) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
      return Unit.INSTANCE;
   }

   /**
    * Free step for a void future: it releases the native handle once the result has been taken.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for a void result: the input is ignored and the lambda always returns Unit.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$4(Unit value) {
      return Unit.INSTANCE;
   }

   /**
    * Sends policy as a string through FfiConverterString and waits for a void native future. It
    * returns COROUTINE_SUSPENDED while pending and Unit once done.
    */
   public static Object setPgpMissingKeyPolicy$suspendImpl(JmailCore jmailCore, String policy, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // The string is lowered inside the try block, so a failure during conversion still
               // releases the counter in the finally block.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_pgp_missing_key_policy(pointerClone,
                     FfiConverterString.INSTANCE.lower(policy));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // Same hand-off as the other void operations: the future handle plus four tag objects
            // and the error handler go to uniffiRustCallAsync.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)2), new UniffiVoidCompleteArg((byte)2), new UniffiVoidFreeArg((byte)3), new UniffiVoidFreeArg((byte)4), JmailException.ErrorHandler, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for setRuleEnabled's void future: it registers the continuation callback on the
    * handle.
    */
   private static final Unit setRuleEnabled$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for setRuleEnabled: it records the call status; there is no value to return.
    */
   private static final Unit setRuleEnabled$lambda$2(long handle, UniffiRustCallStatus status) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
      return Unit.INSTANCE;
   }

   /**
    * Free step for setRuleEnabled: it releases the native future handle.
    */
   private static final Unit setRuleEnabled$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for setRuleEnabled: it maps any void result to Unit.
    */
   private static final Unit setRuleEnabled$lambda$4(Unit value) {
      return Unit.INSTANCE;
   }

   /**
    * Enables or disables the rule ruleId. ruleId is lowered as a long and enabled as a boolean,
    * and the method resolves to Unit after the void future completes.
    */
   public static Object setRuleEnabled$suspendImpl(JmailCore jmailCore, long ruleId, boolean enabled, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // FfiConverterBoolean turns enabled into its native form, and FfiConverterLong
               // carries ruleId; both conversions run while the counter is held.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_rule_enabled(pointerClone,
                     FfiConverterLong.INSTANCE.lower(ruleId), FfiConverterBoolean.INSTANCE.lower(enabled));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // A suspended marker is returned as it is; any other outcome is replaced by Unit
            // below.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)27), new UniffiVoidCompleteArg((byte)27), new UniffiBoolCallbackArg((byte)21), new UniffiBoolCallbackArg((byte)22), JmailException.ErrorHandler, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for snoozeThread's void future: it registers the callback and callbackData on the
    * handle.
    */
   private static final Unit snoozeThread$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for snoozeThread: it fills status for the finished native call.
    */
   private static final Unit snoozeThread$lambda$2(long handle, UniffiRustCallStatus status) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
      return Unit.INSTANCE;
   }

   /**
    * Free step for snoozeThread: it releases the future handle.
    */
   private static final Unit snoozeThread$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for snoozeThread: it discards the input and returns Unit.
    */
   private static final Unit snoozeThread$lambda$4(Unit value) {
      return Unit.INSTANCE;
   }

   /**
    * Snoozes using capability and untilEpochSeconds, both passed unchanged as longs. The result is
    * Unit after completion, or COROUTINE_SUSPENDED while the future is pending.
    */
   public static Object snoozeThread$suspendImpl(JmailCore jmailCore, long capability, long untilEpochSeconds, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // Both arguments are lowered with FfiConverterLong; no range check on
               // untilEpochSeconds happens on this side.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_snooze_thread(pointerClone,
                     FfiConverterLong.INSTANCE.lower(capability), FfiConverterLong.INSTANCE.lower(untilEpochSeconds));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The handle is awaited outside the counter's protection, as in every other method
            // here.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte)24), new AsyncReadTag((byte)25), new AsyncResultTag((byte)17), new AsyncResultTag((byte)18), JmailException.ErrorHandler, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for an i8 future, used by startIdle: it registers the callback on the handle.
    */
   private static final Unit startIdle$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for startIdle: it yields the raw byte result and fills status.
    */
   private static final byte startIdle$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(handle, status);
   }

   /**
    * Free step for startIdle: it releases the i8 future handle.
    */
   private static final Unit startIdle$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for startIdle: it converts the native byte to a Java boolean through
    * FfiConverterBoolean.
    */
   private static final boolean startIdle$lambda$4(byte value) {
      return FfiConverterBoolean.INSTANCE.lift(value);
   }

   /**
    * Starts an idle operation described by order, passed as a long. It returns whatever
    * uniffiRustCallAsync yields, either COROUTINE_SUSPENDED or the completed value.
    */
   public static Object startIdle$suspendImpl(JmailCore jmailCore, long order, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_start_idle(pointerClone,
                     FfiConverterLong.INSTANCE.lower(order));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The result is passed through without mapping to Unit, because this operation has a
            // value to deliver.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte)17), new AsyncReadTag((byte)18), new AsyncResultTag((byte)3), new AsyncResultTag((byte)4), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for stopIdle's i8 future: it registers the callback and callbackData on the handle.
    */
   private static final Unit stopIdle$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for stopIdle: it returns the raw byte and fills status.
    */
   private static final byte stopIdle$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(handle, status);
   }

   /**
    * Free step for stopIdle: it releases the i8 future handle.
    */
   private static final Unit stopIdle$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(handle);
      return Unit.INSTANCE;
   }

   /**
    * Converts the native byte to a boolean through FfiConverterBoolean. liftIdleResult also
    * forwards to this lambda.
    */
   private static final boolean stopIdle$lambda$4(byte value) {
      return FfiConverterBoolean.INSTANCE.lift(value);
   }

   /**
    * Stops the idle operation identified by id, passed as a long. The method returns the native
    * call's result directly, or COROUTINE_SUSPENDED while it is pending.
    */
   public static Object stopIdle$suspendImpl(JmailCore jmailCore, long id, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_stop_idle(pointerClone,
                     FfiConverterLong.INSTANCE.lower(id));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // As with startIdle, no Unit mapping is applied here, so the caller receives the
            // suspended marker or the completed value unchanged.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollTag((byte)1), new AsyncCompleteTag((byte)1), new AsyncLiftTag((byte)0), new AsyncLiftTag((byte)1), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for a RustBuffer future, used by syncAccount: it registers the continuation
    * callback on the handle.
    */
   private static final Unit syncAccount$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for syncAccount: it returns the RustBuffer by value and fills status.
    */
   private static final RustBuffer.ByValue syncAccount$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
   }

   /**
    * Free step for syncAccount: it releases the RustBuffer future handle.
    */
   private static final Unit syncAccount$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for syncAccount: it decodes the returned RustBuffer into a SyncReport through
    * FfiConverterTypeSyncReport.
    */
   private static final SyncReport syncAccount$lambda$4(RustBuffer.ByValue value) {
      return (SyncReport)((FfiConverterRustBuffer)FfiConverterTypeSyncReport.INSTANCE).lift(value);
   }

   /**
    * Synchronizes accountId, passing callback across so the native side can report progress. The
    * result is returned directly from uniffiRustCallAsync, or COROUTINE_SUSPENDED while pending.
    */
   public static Object syncAccount$suspendImpl(JmailCore jmailCore, long accountId, SyncProgressCallback callback, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // The progress callback is lowered through FfiConverterTypeSyncProgressCallback in
               // the same guarded block as accountId, so a failed conversion still lowers the
               // counter.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_sync_account(pointerClone,
                     FfiConverterLong.INSTANCE.lower(accountId),
                     FfiConverterTypeSyncProgressCallback.INSTANCE.lower(callback));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The counter is already released here, while the callback handed to native code may
            // still be invoked as the future runs.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncStartTag((byte)24), new AsyncLowerTag((byte)24), new AsyncSizeTag((byte)17), new AsyncSizeTag((byte)18), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for syncAccountPop3's RustBuffer future: it registers the callback on the handle.
    */
   private static final Unit syncAccountPop3$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for syncAccountPop3: it returns the RustBuffer result and fills status.
    */
   private static final RustBuffer.ByValue syncAccountPop3$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
   }

   /**
    * Free step for syncAccountPop3: it releases the RustBuffer future handle.
    */
   private static final Unit syncAccountPop3$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for syncAccountPop3: it decodes the buffer into a SyncReport through
    * FfiConverterTypeSyncReport.
    */
   private static final SyncReport syncAccountPop3$lambda$4(RustBuffer.ByValue value) {
      return (SyncReport)((FfiConverterRustBuffer)FfiConverterTypeSyncReport.INSTANCE).lift(value);
   }

   /**
    * Same call shape as syncAccount, with the same accountId and progress callback, but it goes to
    * the native sync_account_pop3 entry point.
    */
   public static Object syncAccountPop3$suspendImpl(JmailCore jmailCore, long accountId, SyncProgressCallback callback, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_sync_account_pop3(pointerClone,
                     FfiConverterLong.INSTANCE.lower(accountId),
                     FfiConverterTypeSyncProgressCallback.INSTANCE.lower(callback));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The result of uniffiRustCallAsync is returned as it is, with no Unit mapping.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)1), new UniffiVoidCompleteArg((byte)1), new UniffiVoidFreeArg((byte)1), new UniffiVoidFreeArg((byte)2), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Public forwarder: it decodes rbuf into an OutboxRecord by calling getOutboxItem's lift
    * lambda.
    */
   public static OutboxRecord liftOutboxRecord(RustBuffer.ByValue rbuf) {
      return getOutboxItem$lambda$4(rbuf);
   }

   /**
    * Public forwarder: it releases the proxyConfigGet future handle by calling that operation's
    * free lambda, and returns its Unit.
    */
   public static Unit freeProxyConfigGetFuture(long handle) {
      return proxyConfigGet$lambda$3(handle);
   }

   /**
    * Public forwarder: it completes a testConnection future by calling that operation's complete
    * lambda, and returns the RustBuffer it yields while filling status.
    */
   public static RustBuffer.ByValue completeTestConnectionFuture(long handle, UniffiRustCallStatus status) {
      return testConnection$lambda$2(handle, status);
   }

   /**
    * Public forwarder to stopIdle's lift lambda: it maps the native byte to a boolean through
    * FfiConverterBoolean.
    */
   public static boolean liftIdleResult(byte value) {
      return stopIdle$lambda$4(value);
   }

    /*
     * Wraps a native object reached through a JNA Pointer and exposes its asynchronous operations to
     * Java callers. Each suspendImpl method reserves a slot on the shared callCounter, clones the
     * pointer, starts a native future with lowered arguments, then releases the slot, running the
     * cleanable when the count falls to zero. It then hands the future handle to
     * Jmail_apiKt.uniffiRustCallAsync, which drives it through four steps supplied as lambda objects:
     * poll with a continuation callback, complete into a raw value, free the future, and lift the raw
     * value into a Java type. JmailException.ErrorHandler handles failure status, and the public
     * static poll, complete, free and lift wrappers give code outside the class access to the private
     * per-operation steps.
     */
    /**
     * Holds one native handle together with its lifetime bookkeeping, and implements Disposable,
     * AutoCloseable and JmailCoreInterface; every native call below goes through the same counter
     * protocol, so the handle is not released while a call is still setting up.
     */

    /**
     * Converts a returned RustBuffer into a PgpKeyImported by delegating to the private lift step
     * of pgpImportPublicKey.
     */
    public static PgpKeyImported liftPgpKeyImported(RustBuffer.ByValue value) {
        return pgpImportPublicKey$lambda$4(value);
    }

    /**
     * Lift step for listSnoozed; the buffer is decoded into a raw List whose element type is fixed
     * by that private step.
     */
    public static List liftListSnoozed(RustBuffer.ByValue value) {
        return listSnoozed$lambda$4(value);
    }

    /**
     * Frees the native future started by importEmls, through that operation's private free step.
     */
    public static Unit freeImportEmls(long future) {
        return importEmls$lambda$3(future);
    }

    /**
     * Poll step for fetchLatestUpdateJson, forwarding the continuation callback and its
     * callbackData unchanged to the private step.
     */
    public static Unit pollFetchLatestUpdateJson(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return fetchLatestUpdateJson$lambda$1(future, callback, callbackData);
    }

    // Lambdas for testConnection: 1 polls the future, 2 completes it, 3 frees it, 4 lifts the result.
    private static final Unit testConnection$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        // getClass() acts as a null check: a null callback throws NullPointerException here,
        // before any native call is made.
        callback.getClass();
        // Uses the rust_buffer family of poll, the same family as the complete and free steps
        // below, which matches the RustBuffer result that the lift step decodes.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Completion step: takes the finished future's result as a RustBuffer, while status records
     * success or error for the error handler to inspect.
     */
    private static final RustBuffer.ByValue testConnection$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the native future; the Unit return only satisfies the lambda's return type.
     */
    private static final Unit testConnection$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a ConnectionTestRecord; the cast is needed because lift is
     * reached through the raw FfiConverterRustBuffer type.
     */
    private static final ConnectionTestRecord testConnection$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (ConnectionTestRecord) ((FfiConverterRustBuffer) FfiConverterTypeConnectionTestRecord.INSTANCE)
                .lift(value);
    }

    /**
     * Starts the native test_connection call with a lowered config and secret. It returns whatever
     * uniffiRustCallAsync returns, either the lifted ConnectionTestRecord or a suspension marker
     * that is passed on through continuation.
     */
    public static Object testConnection$suspendImpl(JmailCore core, AccountConfig config, String secret,
            Continuation continuation) {
        // Take a call slot on the object; a count of zero means it has already been destroyed.
        while (true) {
            // Re-read on every pass, because a failed compareAndSet means another thread changed
            // the count, and the zero and overflow checks must then run again on the fresh value.
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            // Refuses to increment at Long.MAX_VALUE, since one more would wrap the count to a
            // negative number.
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            // Example: a count of 1 becomes 2 for the duration of the native call, and the finally
            // block returns it to 1. If some other path lowered the count in the meantime, so that
            // this decrement reaches 0, this call is the one that runs cleanable.clean().
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_test_connection;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // Lowers config into a RustBuffer and secret through the string converter,
                    // then starts the native call, which returns a future handle as a long rather
                    // than the result itself.
                    uniffi_jmail_api_fn_method_jmailcore_test_connection = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_test_connection(pointer,
                            ((FfiConverterRustBuffer) FfiConverterTypeAccountConfig.INSTANCE).lower((Object) config),
                            FfiConverterString.INSTANCE.lower(secret));
                } finally {
                    // Runs in finally, so a failure while lowering arguments or starting the call
                    // still gives the slot back; the slot covers only this setup, not the await
                    // below.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The await runs outside the counted section: only the future handle is passed on,
                // together with the poll, complete, free and lift objects and the shared
                // JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_test_connection,
                        new PollLambdas((byte) 29), new ConnectionCompleteLambdas((byte) 0),
                        new FreeLiftLambdas((byte) 25), new FreeLiftLambdas((byte) 26),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only when the loop saw a count of zero, so the object is reported as already
        // destroyed and null is returned.
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Completion step for messageLabels; the result stays a raw RustBuffer until the matching lift
     * step decodes it.
     */
    public static RustBuffer.ByValue completeMessageLabels(long future, UniffiRustCallStatus status) {
        return messageLabels$lambda$2(future, status);
    }

    /**
     * Frees the native future of proxyStatus through its private free step.
     */
    public static Unit freeProxyStatus(long future) {
        return proxyStatus$lambda$3(future);
    }

    /**
     * Poll step for fetchRemoteImage, passing the callback and callbackData through unchanged.
     */
    public static Unit pollFetchRemoteImage(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return fetchRemoteImage$lambda$1(future, callback, callbackData);
    }

    public static Unit pollListDevices(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return listDevices$lambda$1(future, callback, callbackData);
    }

    /**
     * Lift step for listRules, producing a raw List from the completed buffer.
     */
    public static List liftListRules(RustBuffer.ByValue value) {
        return listRules$lambda$4(value);
    }

    public static Unit pollProxyStatus(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return proxyStatus$lambda$1(future, callback, callbackData);
    }

    public static Unit freeListSnoozed(long future) {
        return listSnoozed$lambda$3(future);
    }

    /**
     * Lift step for proxyConfigTest; the result is decoded from a RustBuffer into a String.
     */
    public static String liftProxyConfigTest(RustBuffer.ByValue value) {
        return proxyConfigTest$lambda$4(value);
    }

    private static final Unit unsnoozeThread$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        // Same null check as the other poll steps; the void variant matches an operation that
        // returns no value.
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Completes the void future; there is no value, so only status carries the outcome.
     */
    private static final Unit unsnoozeThread$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit unsnoozeThread$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step for a void result: it only null-checks value and returns the unit singleton.
     */
    private static final Unit unsnoozeThread$lambda$4(Unit value) {
        value.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Same counter protocol as testConnection, but it lowers threadId as a long and discards the
     * async result, returning Unit once the call finishes.
     */
    public static Object unsnoozeThread$suspendImpl(JmailCore core, long threadId, Continuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread(pointer,
                            FfiConverterLong.INSTANCE.lower(threadId));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The result is held in o rather than returned directly, because on completion
                // this method reports unit instead of whatever value uniffiRustCallAsync produced.
                Object o = Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread,
                        new PollLambdas((byte) 21), new CompleteLambdas((byte) 21),
                        new FreeLiftLambdas((byte) 10), new FreeLiftLambdas((byte) 11),
                        JmailException.ErrorHandler, continuation);
                // A suspension marker must be passed up unchanged so the caller suspends as well;
                // returning Unit here would report completion before the native future
                // finished.
                if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return o;
                }
                return Unit.INSTANCE;
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit updateAccountSecret$lambda$1(long future,
            UniffiRustFutureContinuationCallback callback, long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final Unit updateAccountSecret$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit updateAccountSecret$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit updateAccountSecret$lambda$4(Unit value) {
        value.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Sends an account id and a new secret string to the native side. The operation is void, so
     * the suspended-or-unit handling matches unsnoozeThread.
     */
    public static Object updateAccountSecret$suspendImpl(JmailCore core, long id, String secret,
            Continuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_update_account_secret;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_update_account_secret = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_update_account_secret(pointer,
                            FfiConverterLong.INSTANCE.lower(id), FfiConverterString.INSTANCE.lower(secret));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // This void call is completed through the same CompleteLambdas and PollLambdas
                // classes as unsnoozeThread, while freeing and lifting go through
                // SecretFreeLiftLambdas.
                Object o = Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_update_account_secret,
                        new PollLambdas((byte) 10), new CompleteLambdas((byte) 10),
                        new SecretFreeLiftLambdas((byte) 18), new SecretFreeLiftLambdas((byte) 19),
                        JmailException.ErrorHandler, continuation);
                if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return o;
                }
                return Unit.INSTANCE;
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit updateDraft$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        // Uses the i64 family of poll, complete and free, because this operation's future resolves
        // to a 64-bit integer instead of a buffer.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final long updateDraft$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        // Completion yields the raw i64 directly, so no buffer has to be decoded or freed
        // separately.
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, status);
    }

    private static final Unit updateDraft$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return Unit.INSTANCE;
    }

    /**
     * Passes the long through FfiConverterLong, so the caller receives a plain long.
     */
    private static final long updateDraft$lambda$4(long value) {
        return FfiConverterLong.INSTANCE.lift(value);
    }

    /**
     * Lowers id as a long and input as a ComposeInput buffer, then returns the async result or the
     * suspension marker without any wrapping.
     */
    public static Object updateDraft$suspendImpl(JmailCore core, long id, ComposeInput input,
            Continuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_update_draft;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_update_draft = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_update_draft(pointer,
                            FfiConverterLong.INSTANCE.lower(id),
                            ((FfiConverterRustBuffer) FfiConverterTypeComposeInput.INSTANCE).lower((Object) input));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Uses the Draft-specific lambda classes for every step, so the i64 result flows
                // through the long lift step.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_update_draft,
                        new DraftRulePollLambdas((byte) 7), new DraftRuleCompleteLambdas((byte) 8),
                        new DraftFreeLiftLambdas((byte) 14), new DraftFreeLiftLambdas((byte) 15),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit updateRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue updateRule$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit updateRule$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a RuleRecord through the rule converter.
     */
    private static final RuleRecord updateRule$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (RuleRecord) ((FfiConverterRustBuffer) FfiConverterTypeRuleRecord.INSTANCE).lift(value);
    }

    /**
     * Same flow as updateDraft, except that it lowers a RuleInput and resolves to a RuleRecord
     * decoded from a RustBuffer.
     */
    public static Object updateRule$suspendImpl(JmailCore core, long id, RuleInput input,
            Continuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_update_rule;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_update_rule = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_update_rule(pointer,
                            FfiConverterLong.INSTANCE.lower(id),
                            ((FfiConverterRustBuffer) FfiConverterTypeRuleInput.INSTANCE).lower((Object) input));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Shares the DraftRule poll and complete classes with updateDraft but frees and
                // lifts through RuleFreeLiftLambdas.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_update_rule,
                        new DraftRulePollLambdas((byte) 17), new DraftRuleCompleteLambdas((byte) 18),
                        new RuleFreeLiftLambdas((byte) 4), new RuleFreeLiftLambdas((byte) 5),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit upsertContact$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue upsertContact$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit upsertContact$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a ContactRecord.
     */
    private static final ContactRecord upsertContact$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (ContactRecord) ((FfiConverterRustBuffer) FfiConverterTypeContactRecord.INSTANCE).lift(value);
    }

    /**
     * Creates or updates a contact for accountId. email goes through the plain string converter,
     * while name goes through the optional-string converter, so name may be null.
     */
    public static Object upsertContact$suspendImpl(JmailCore core, long accountId, String email, String name,
            Continuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_upsert_contact;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_upsert_contact = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_upsert_contact(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), FfiConverterString.INSTANCE.lower(email),
                            ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) name));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Contact-specific lambda objects drive the future; the result comes back as a
                // ContactRecord.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_upsert_contact,
                        new ContactPollLambdas((byte) 29), new ContactCompleteLambdas((byte) 2),
                        new ContactFreeLiftLambdas((byte) 4), new ContactFreeLiftLambdas((byte) 5),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit upsertIdentity$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue upsertIdentity$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit upsertIdentity$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into an IdentityRecord.
     */
    private static final IdentityRecord upsertIdentity$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (IdentityRecord) ((FfiConverterRustBuffer) FfiConverterTypeIdentityRecord.INSTANCE).lift(value);
    }

    /**
     * Takes a single IdentityInput, lowered into a RustBuffer, and resolves to an IdentityRecord
     * through the same counter protocol.
     */
    public static Object upsertIdentity$suspendImpl(JmailCore core, IdentityInput input,
            Continuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_upsert_identity;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_upsert_identity = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_upsert_identity(pointer,
                            ((FfiConverterRustBuffer) FfiConverterTypeIdentityInput.INSTANCE).lower((Object) input));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Polls through IdentityPollLambdas but reuses the Contact classes for complete,
                // free and lift.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_upsert_identity,
                        new IdentityPollLambdas((byte) 4), new ContactCompleteLambdas((byte) 5),
                        new ContactFreeLiftLambdas((byte) 9), new ContactFreeLiftLambdas((byte) 10),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Lift step for syncAccount, decoding a SyncReport from the buffer.
     */
    public static SyncReport liftSyncAccount(RustBuffer.ByValue value) {
        return syncAccount$lambda$4(value);
    }

    public static Unit freePgpDeleteKey(long future) {
        return pgpDeleteKey$lambda$3(future);
    }

    public static Unit freeSetContactPgpKey(long future) {
        return setContactPgpKey$lambda$3(future);
    }

    /**
     * Lift for deleteDraft, which is void, so it only yields Unit.
     */
    public static Unit liftDeleteDraft(Unit value) {
        return deleteDraft$lambda$4(value);
    }

    /**
     * Lift for updateDraft, returning the long unchanged through FfiConverterLong.
     */
    public static long liftUpdateDraft(long value) {
        return updateDraft$lambda$4(value);
    }

    /**
     * Completion step for deleteContact; a void result, so only status carries the outcome.
     */
    public static Unit completeDeleteContact(long future, UniffiRustCallStatus status) {
        return deleteContact$lambda$2(future, status);
    }

    public static Unit pollListOutbox(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return listOutbox$lambda$1(future, callback, callbackData);
    }

    public static Unit pollSetMessageLabels(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return setMessageLabels$lambda$1(future, callback, callbackData);
    }

    public static Unit freePgpListKeys(long future) {
        return pgpListKeys$lambda$3(future);
    }

    /**
     * Completion step for upsertContact, returning the raw buffer that liftable ContactRecord data
     * is decoded from.
     */
    public static RustBuffer.ByValue completeUpsertContact(long future, UniffiRustCallStatus status) {
        return upsertContact$lambda$2(future, status);
    }

    public static RuleRecord liftUpdateRule(RustBuffer.ByValue value) {
        return updateRule$lambda$4(value);
    }

    /**
     * Lift for addAccount, whose future resolves to a long.
     */
    public static long liftAddAccount(long value) {
        return addAccount$lambda$4(value);
    }

    public static List liftRefreshAttachments(RustBuffer.ByValue value) {
        return refreshAttachments$lambda$4(value);
    }

    public static List liftListMessagesByLabel(RustBuffer.ByValue value) {
        return listMessagesByLabel$lambda$4(value);
    }

    public static Unit pollSnoozeThread(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return snoozeThread$lambda$1(future, callback, callbackData);
    }

    /**
     * Completion for updateDraft, returning the raw i64 produced by the i64 complete call.
     */
    public static long completeUpdateDraft(long future, UniffiRustCallStatus status) {
        return updateDraft$lambda$2(future, status);
    }

    /**
     * Lift for registerDevice, decoding a DeviceRegisterReport.
     */
    public static DeviceRegisterReport liftRegisterDevice(RustBuffer.ByValue value) {
        return registerDevice$lambda$4(value);
    }

    /**
     * Lift for startIdle takes a byte, the form in which the native side returns this boolean, and
     * converts it into a Java boolean.
     */
    public static boolean liftStartIdle(byte value) {
        return startIdle$lambda$4(value);
    }

    public static RustBuffer.ByValue completePgpListKeys(long future, UniffiRustCallStatus status) {
        return pgpListKeys$lambda$2(future, status);
    }

    /**
     * Lift for setPgpMissingKeyPolicy, a void operation that yields Unit.
     */
    public static Unit liftSetPgpMissingKeyPolicy(Unit value) {
        return setPgpMissingKeyPolicy$lambda$4(value);
    }

    /**
     * Poll step for updateRule, the same private step that updateRule$suspendImpl relies on when
     * it drives the future.
     */
    public static Unit pollUpdateRule(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return updateRule$lambda$1(future, callback, callbackData);
    }

    /*
     * Wraps a native object behind a JNA Pointer and exposes its operations as Java methods through
     * the UniFFI binding layer. Every call that touches the pointer first raises callCounter with a
     * compare-and-set loop, runs the native function with a cloned pointer, and lowers the count again
     * in a finally block. Whichever release takes the count to zero runs cleanable.clean(). destroy
     * and close remove the object's own share of the count once, guarded by wasDestroyed, so cleanup
     * waits for calls still in flight. Most operations forward to static suspend implementations
     * taking a Continuation, while cancelSync, isSyncing and the three OAuth2 helpers call the native
     * library directly and return their lifted result.
     */
    /**
     * Implements both Disposable and AutoCloseable, so either destroy or close (which delegates to
     * destroy) ends the object's life. After that, every call path reaches its already-destroyed
     * branch once in-flight calls have finished.
     */

    /**
     * Forwards a poll request (future handle, continuation callback, callback data) unchanged to
     * the masterPasswordMode lambda body and returns its Unit. The other poll helpers below have
     * the same shape for their own operations.
     */
    public static Unit pollMasterPasswordMode(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return masterPasswordMode$lambda$1(handle, callback, data);
    }

    /**
     * Forwards a completion, a future handle plus the status object to fill, to the
     * cancelOutboxItem lambda body. The other complete helpers differ only in what they return.
     */
    public static Unit completeCancelOutboxItem(final long handle, final UniffiRustCallStatus status) {
        return cancelOutboxItem$lambda$2(handle, status);
    }

    /**
     * Turns a returned RustBuffer into a Java value by delegating to the listAccounts lambda body.
     * The raw List type carries no element type at this level.
     */
    public static List liftListAccounts(final RustBuffer.ByValue buf) {
        return listAccounts$lambda$4(buf);
    }

    public static Unit pollGetMessageBody(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return getMessageBody$lambda$1(handle, callback, data);
    }

    /**
     * Returns the long produced by the searchThreadsCount lambda body. It is the only complete
     * helper here whose result is a plain number rather than Unit or a buffer.
     */
    public static long completeSearchThreadsCount(final long handle, final UniffiRustCallStatus status) {
        return searchThreadsCount$lambda$2(handle, status);
    }

    /**
     * Forwards only the future handle to the pgpStoreSecretKey lambda body. Unlike the poll and
     * complete helpers, the free helpers take no status or callback.
     */
    public static Unit freePgpStoreSecretKeyFuture(final long handle) {
        return pgpStoreSecretKey$lambda$3(handle);
    }

    public static Unit pollTestConnection(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return testConnection$lambda$1(handle, callback, data);
    }

    public static Unit completeUnsnoozeThread(final long handle, final UniffiRustCallStatus status) {
        return unsnoozeThread$lambda$2(handle, status);
    }

    public static Unit freeIsIdleRunningFuture(final long handle) {
        return isIdleRunning$lambda$3(handle);
    }

    /**
     * Like the other lift helpers, delegates to a lambda body that converts the buffer, here into
     * a PgpMessageDecrypted.
     */
    public static PgpMessageDecrypted liftDecryptMessage(final RustBuffer.ByValue buf) {
        return decryptMessage$lambda$4(buf);
    }

    public static List liftListIdentities(final RustBuffer.ByValue buf) {
        return listIdentities$lambda$4(buf);
    }

    public static Unit completeDeactivateProFfi(final long handle, final UniffiRustCallStatus status) {
        return deactivateProFfi$lambda$2(handle, status);
    }

    public static Unit pollMarkFolderRead(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return markFolderRead$lambda$1(handle, callback, data);
    }

    public static Unit completeChangeMasterPassword(final long handle, final UniffiRustCallStatus status) {
        return changeMasterPassword$lambda$2(handle, status);
    }

    public static Unit completePgpDeleteKey(final long handle, final UniffiRustCallStatus status) {
        return pgpDeleteKey$lambda$2(handle, status);
    }

    public static SendReceipt liftDoSendMail(final RustBuffer.ByValue buf) {
        return doSendMail$lambda$4(buf);
    }

    /**
     * Returns the RustBuffer from the lambda body unconverted, unlike the lift helpers, which
     * return Java types.
     */
    public static RustBuffer.ByValue completeMasterPasswordMode(final long handle, final UniffiRustCallStatus status) {
        return masterPasswordMode$lambda$2(handle, status);
    }

    public static Unit pollMarkFolderUnread(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return markFolderUnread$lambda$1(handle, callback, data);
    }

    public static Unit completeSetMessageFlags(final long handle, final UniffiRustCallStatus status) {
        return setMessageFlags$lambda$2(handle, status);
    }

    /**
     * Like every Continuation-taking method here, passes this explicitly to the static suspend
     * implementation and returns whatever Object it produces. The Continuation is handed through
     * untouched.
     */
    @Override
    public Object activateProFfi(final String licenseKey, final Continuation<? super LicenseVerifyResult> $completion) {
        return activateProFfi$suspendImpl(this, licenseKey, $completion);
    }

    @Override
    public Object addAccount(final AccountConfig config, final String masterPassword, final Continuation<? super Long> $completion) {
        return addAccount$suspendImpl(this, config, masterPassword, $completion);
    }

    @Override
    public Object appendSentCopy(final long accountId, final long messageId, final Continuation<? super Long> $completion) {
        return appendSentCopy$suspendImpl(this, accountId, messageId, $completion);
    }

    @Override
    public Object backup(final String password, final String importMasterPassword, final Continuation<? super String> $completion) {
        return backup$suspendImpl(this, password, importMasterPassword, $completion);
    }

    // Holds a reference on the native object for the duration of the call; the last release cleans it up.
    public final <R> R callWithPointer$app(Function1 block) {
        // Retries until the compare-and-set wins. Losing means another thread changed the count
        // between the read and the update, so the loop rereads it.
        while (true) {
            long count = callCounter.get();
            // A count of zero means the last hold has already been released, so no new call may
            // start. The loop exits to the destroyed branch below.
            if (count == 0L) {
                break;
            }
            // Refuses to increment past Long.MAX_VALUE, where adding one would wrap the counter
            // negative and break the zero test.
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            // Taking the hold before touching the pointer keeps cleanup from running mid-call.
            // With the count at 1, a call raises it to 2; a concurrent destroy drops it to 1; this
            // call's finally then drops it to 0 and runs clean.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // The block receives a clone of the pointer, not the field, and its return
                    // value is cast unchecked to R.
                    return (R) block.invoke(uniffiClonePointer());
                } finally {
                    // The release runs even when the block throws, so an exception cannot leave
                    // the hold in place and keep cleanup from ever running.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
            }
        }
        // Reached only when the count was read as zero; the null return follows the failure call.
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object cancelOutboxItem(final long id, final Continuation<? super Unit> $completion) {
        return cancelOutboxItem$suspendImpl(this, id, $completion);
    }

    @Override
    public Object cancelScheduled(final long outboxId, final Continuation<? super Boolean> $completion) {
        return cancelScheduled$suspendImpl(this, outboxId, $completion);
    }

    /**
     * Synchronous query using the same hold-and-release loop as callWithPointer$app, but with the
     * native call inlined. It returns false on the overflow and destroyed paths after their
     * failure calls.
     */
    @Override
    public boolean cancelSync(final long accountId) {
        FfiConverterBoolean typeConverter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return false;
            }
            // The result variable is declared before the try so it can be returned after finally
            // has released the hold.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    // The clone is taken inside the hold, so the native object cannot be cleaned
                    // while the native function runs.
                    Pointer pointer = uniffiClonePointer();
                    // This call uses the null error handler, while the OAuth2 methods below use
                    // JmailException's handler. The handler decides how a failed status is dealt
                    // with.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // accountId is lowered by FfiConverterLong and the status object is filled in
                    // by the native side. The status must be checked before the result byte is
                    // used.
                    result = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_cancel_sync(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), status);
                    // Checked inside the try, so a failed status still passes through finally and
                    // releases the hold.
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                // The raw byte is lifted to a boolean only after the hold is released. It is a
                // plain value, so no pointer is needed at this point.
                return typeConverter.lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public Object changeMasterPassword(final String oldPw, final String newPw, final Continuation<? super Unit> $completion) {
        return changeMasterPassword$suspendImpl(this, oldPw, newPw, $completion);
    }

    @Override
    public Object checkRecipientsEncryptable(final long accountId, final List<String> recipients, final Continuation<? super PgpRecipientCheck> $completion) {
        return checkRecipientsEncryptable$suspendImpl(this, accountId, recipients, $completion);
    }

    /**
     * Synchronized on this instance, but destroy itself relies only on its compare-and-set. A
     * close and a direct destroy racing each other still subtract only once.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public Object copyMessage(final long id, final long destinationFolderId, final Continuation<? super Unit> $completion) {
        return copyMessage$suspendImpl(this, id, destinationFolderId, $completion);
    }

    /**
     * parentFolderId is a boxed Long and may be null, unlike the primitive accountId. It is passed
     * through as is.
     */
    @Override
    public Object createFolder(final long accountId, final Long parentFolderId, final String name, final Continuation<? super FolderRecord> $completion) {
        return createFolder$suspendImpl(this, accountId, parentFolderId, name, $completion);
    }

    @Override
    public Object createLabel(final long accountId, final String parentName, final String nestedName, final Continuation<? super LabelRecord> $completion) {
        return createLabel$suspendImpl(this, accountId, parentName, nestedName, $completion);
    }

    @Override
    public Object createRule(final RuleInput rule, final Continuation<? super RuleRecord> $completion) {
        return createRule$suspendImpl(this, rule, $completion);
    }

    @Override
    public Object deactivateDevice(final String password, final Continuation<? super Unit> $completion) {
        return deactivateDevice$suspendImpl(this, password, $completion);
    }

    @Override
    public Object deactivateProFfi(final Continuation<? super Unit> $completion) {
        return deactivateProFfi$suspendImpl(this, $completion);
    }

    @Override
    public Object decryptMessage(final long accountId, final String raw, final Continuation<? super PgpMessageDecrypted> $completion) {
        return decryptMessage$suspendImpl(this, accountId, raw, $completion);
    }

    @Override
    public Object decryptMessageInner(final long accountId, final String raw, final Continuation<? super PgpMessageDecrypted> $completion) {
        return decryptMessageInner$suspendImpl(this, accountId, raw, $completion);
    }

    @Override
    public Object deleteAccount(final long id, final boolean skipRemote, final Continuation<? super AccountDeleteReport> $completion) {
        return deleteAccount$suspendImpl(this, id, skipRemote, $completion);
    }

    @Override
    public Object deleteContact(final long id, final Continuation<? super Unit> $completion) {
        return deleteContact$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteDraft(final long id, final Continuation<? super Unit> $completion) {
        return deleteDraft$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteFolder(final long id, final Continuation<? super List<Long>> $completion) {
        return deleteFolder$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteIdentity(final long id, final Continuation<? super Unit> $completion) {
        return deleteIdentity$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteLabel(final long id, final Continuation<? super Long> $completion) {
        return deleteLabel$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteRule(final long id, final Continuation<? super Unit> $completion) {
        return deleteRule$suspendImpl(this, id, $completion);
    }

    @Override
    public void destroy() {
        // The && short-circuits, so only the first caller decrements. If calls are in flight, the
        // count stays above zero and the last call's finally runs clean instead.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable.clean();
        }
    }

    @Override
    public Object doSendMail(final ComposeInput msg, final List<MailAttachment> files, final Continuation<? super SendReceipt> $completion) {
        return doSendMail$suspendImpl(this, msg, files, $completion);
    }

    @Override
    public Object downloadAttachment(final long messageId, final long partId, final String destDir, final Continuation<? super AttachmentSaved> $completion) {
        return downloadAttachment$suspendImpl(this, messageId, partId, destDir, $completion);
    }

    @Override
    public Object effectiveAccountLimitFfi(final Continuation<? super Long> $completion) {
        return effectiveAccountLimitFfi$suspendImpl(this, $completion);
    }

    @Override
    public Object exportEml(final List<Long> messageIds, final String destDir, final Continuation<? super List<String>> $completion) {
        return exportEml$suspendImpl(this, messageIds, destDir, $completion);
    }

    @Override
    public Object exportMbox(final long folderId, final String dest, final Continuation<? super Long> $completion) {
        return exportMbox$suspendImpl(this, folderId, dest, $completion);
    }

    @Override
    public Object fetchLatestUpdateJson(final String endpoint, final Continuation<? super String> $completion) {
        return fetchLatestUpdateJson$suspendImpl(this, endpoint, $completion);
    }

    @Override
    public Object fetchRemoteImage(final String url, final Continuation<? super byte[]> $completion) {
        return fetchRemoteImage$suspendImpl(this, url, $completion);
    }

    @Override
    public Object folderStats(final long folderId, final Continuation<? super FolderStatsRecord> $completion) {
        return folderStats$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object folderSyncState(final long folderId, final Continuation<? super String> $completion) {
        return folderSyncState$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object freeAccountLimit(final Continuation<? super Long> $completion) {
        return freeAccountLimit$suspendImpl(this, $completion);
    }

    @Override
    public Object getAttachmentBase64(final long messageId, final long cid, final Continuation<? super String> $completion) {
        return getAttachmentBase64$suspendImpl(this, messageId, cid, $completion);
    }

    @Override
    public Object getAttachmentBytes(final long messageId, final long cid, final Continuation<? super byte[]> $completion) {
        return getAttachmentBytes$suspendImpl(this, messageId, cid, $completion);
    }

    /**
     * Exposes the cleanup action. This getter does not touch callCounter, so calling clean on it
     * directly does not wait for calls still holding the pointer.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public Object getMessage(final long id, final Continuation<? super MessageRecord> $completion) {
        return getMessage$suspendImpl(this, id, $completion);
    }

    @Override
    public Object getMessageBody(final long id, final Continuation<? super SanitizedBody> $completion) {
        return getMessageBody$suspendImpl(this, id, $completion);
    }

    @Override
    public Object getOutboxItem(final long id, final Continuation<? super OutboxRecord> $completion) {
        return getOutboxItem$suspendImpl(this, id, $completion);
    }

    @Override
    public Object getPgpMissingKeyPolicy(final Continuation<? super String> $completion) {
        return getPgpMissingKeyPolicy$suspendImpl(this, $completion);
    }

    /**
     * Returns the stored field without taking a hold, so, unlike the call paths, it does not delay
     * cleanup while the pointer is in use.
     */
    public final Pointer getPointer() {
        return this.pointer;
    }

    @Override
    public Object importEmls(final long folderId, final List<ImportEmlFile> files, final Continuation<? super ImportEmlsRecord> $completion) {
        return importEmls$suspendImpl(this, folderId, files, $completion);
    }

    @Override
    public Object isIdleRunning(final long accountId, final Continuation<? super Boolean> $completion) {
        return isIdleRunning$suspendImpl(this, accountId, $completion);
    }

    /**
     * Same shape as cancelSync but calls the native is_syncing function. The lifted boolean is
     * returned after the hold is dropped.
     */
    @Override
    public boolean isSyncing(final long accountId) {
        FfiConverterBoolean typeConverter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_is_syncing(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                return typeConverter.lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public Object keystoreKind(final Continuation<? super String> $completion) {
        return keystoreKind$suspendImpl(this, $completion);
    }

    @Override
    public Object listAccounts(final Continuation<? super List<AccountSummaryRecord>> $completion) {
        return listAccounts$suspendImpl(this, $completion);
    }

    @Override
    public Object listConflicts(final long accountId, final long folderId, final Continuation<? super List<ConflictRecord>> $completion) {
        return listConflicts$suspendImpl(this, accountId, folderId, $completion);
    }

    @Override
    public Object listContacts(final long accountId, final Continuation<? super List<ContactRecord>> $completion) {
        return listContacts$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listDevices(final long accountId, final Continuation<? super List<DeviceRecord>> $completion) {
        return listDevices$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listDrafts(final long accountId, final Continuation<? super List<DraftRecord>> $completion) {
        return listDrafts$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listFolders(final long accountId, final Continuation<? super List<FolderRecord>> $completion) {
        return listFolders$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listIdentities(final long accountId, final Continuation<? super List<IdentityRecord>> $completion) {
        return listIdentities$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listLabels(final long accountId, final Continuation<? super List<LabelRecord>> $completion) {
        return listLabels$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listMessages(final long folderId, final long limit, final long offset, final Continuation<? super List<MessageRecord>> $completion) {
        return listMessages$suspendImpl(this, folderId, limit, offset, $completion);
    }

    @Override
    public Object listMessagesByLabel(final long accountId, final long labelId, final long limit, final Continuation<? super List<MessageRecord>> $completion) {
        return listMessagesByLabel$suspendImpl(this, accountId, labelId, limit, $completion);
    }

    @Override
    public Object listOutbox(final long status, final long limit, final long offset, final Continuation<? super List<OutboxRecord>> $completion) {
        return listOutbox$suspendImpl(this, status, limit, offset, $completion);
    }

    @Override
    public Object listOutboxCount(final long status, final Continuation<? super Long> $completion) {
        return listOutboxCount$suspendImpl(this, status, $completion);
    }

    /**
     * accountId is a boxed Long here, so null can be passed through, unlike the primitive ids
     * elsewhere.
     */
    @Override
    public Object listRules(final Long accountId, final Continuation<? super List<RuleRecord>> $completion) {
        return listRules$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listScheduled(final Continuation<? super List<ScheduledRecord>> $completion) {
        return listScheduled$suspendImpl(this, $completion);
    }

    @Override
    public Object listSnoozed(final Continuation<? super List<SnoozeRecord>> $completion) {
        return listSnoozed$suspendImpl(this, $completion);
    }

    @Override
    public Object listThreadMessages(final long accountId, final long threadId, final long folderId, final Continuation<? super List<MessageRecord>> $completion) {
        return listThreadMessages$suspendImpl(this, accountId, threadId, folderId, $completion);
    }

    /**
     * folderId is a boxed Long that may be null, while accountId, limit and offset are primitives;
     * all are forwarded unchanged.
     */
    @Override
    public Object listThreads(final long accountId, final Long folderId, final long limit, final long offset, final Continuation<? super List<ThreadSummaryRecord>> $completion) {
        return listThreads$suspendImpl(this, accountId, folderId, limit, offset, $completion);
    }

    @Override
    public Object listThreadsCount(final long accountId, final Long folderId, final Continuation<? super Long> $completion) {
        return listThreadsCount$suspendImpl(this, accountId, folderId, $completion);
    }

    @Override
    public Object markFolderRead(final long folderId, final Continuation<? super MarkFolderReadRecord> $completion) {
        return markFolderRead$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object markFolderUnread(final long folderId, final Continuation<? super MarkFolderReadRecord> $completion) {
        return markFolderUnread$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object masterPasswordMode(final Continuation<? super String> $completion) {
        return masterPasswordMode$suspendImpl(this, $completion);
    }

    @Override
    public Object messageLabels(final long messageId, final Continuation<? super List<Long>> $completion) {
        return messageLabels$suspendImpl(this, messageId, $completion);
    }

    @Override
    public Object moveMessage(final long id, final long destinationFolderId, final Continuation<? super Unit> $completion) {
        return moveMessage$suspendImpl(this, id, destinationFolderId, $completion);
    }

    /**
     * Builds an OAuth2AuthRequest in three steps: lowers the provider to a RustBuffer and the
     * strings through their converters, calls the native function under a hold, then lifts the
     * returned buffer. Both failure paths return null after their failure calls.
     */
    @Override
    public OAuth2AuthRequest oauth2BuildAuthUrlFfi(final OAuth2Provider provider, final String clientId, final String redirectUri, final String loginHint) {
        FfiConverterTypeOAuth2AuthRequest converter = FfiConverterTypeOAuth2AuthRequest.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    // JmailException's handler is used here, rather than the null handler used by
                    // the boolean queries.
                    JmailException.ErrorHandler handler = JmailException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
                    // Lowering happens inside the hold, so if the object is already destroyed no
                    // argument is converted at all.
                    RustBuffer.ByValue loweredProvider = ((FfiConverterRustBuffer) FfiConverterTypeOAuth2Provider.INSTANCE)
                            .lower((Object) provider);
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // loginHint is the only argument lowered through the optional-string
                    // converter; clientId and redirectUri use the plain string converter.
                    // Arguments keep the native function's positional order.
                    result = lib.uniffi_jmail_api_fn_method_jmailcore_oauth2_build_auth_url_ffi(pointer, loweredProvider,
                            stringConverter.lower(clientId), stringConverter.lower(redirectUri),
                            ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) loginHint), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                // The cast is unchecked: the converter's lift returns Object, which is taken to be
                // an OAuth2AuthRequest.
                return (OAuth2AuthRequest) ((FfiConverterRustBuffer) converter).lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Builds an OAuth2TokenRequest the same way as the auth URL builder, but with six inputs.
     * Every string here, including clientSecret and codeVerifier, goes through the plain string
     * converter, so none is lowered as optional.
     */
    @Override
    public OAuth2TokenRequest oauth2BuildTokenRequestFfi(final OAuth2Provider provider, final String code, final String clientId, final String clientSecret, final String redirectUri, final String codeVerifier) {
        FfiConverterTypeOAuth2TokenRequest converter = FfiConverterTypeOAuth2TokenRequest.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler handler = JmailException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
                    RustBuffer.ByValue loweredProvider = ((FfiConverterRustBuffer) FfiConverterTypeOAuth2Provider.INSTANCE)
                            .lower((Object) provider);
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // Argument order matters: code, clientId, clientSecret, redirectUri and
                    // codeVerifier are passed positionally. Swapping two strings would still
                    // compile but would send the wrong values.
                    result = lib.uniffi_jmail_api_fn_method_jmailcore_oauth2_build_token_request_ffi(pointer, loweredProvider,
                            stringConverter.lower(code), stringConverter.lower(clientId), stringConverter.lower(clientSecret),
                            stringConverter.lower(redirectUri), stringConverter.lower(codeVerifier), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                return (OAuth2TokenRequest) ((FfiConverterRustBuffer) converter).lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Parses a callback URL string into OAuth2CallbackParams from a single lowered string
     * argument. It uses the same hold, JmailException handler and null returns as the other OAuth2
     * helpers.
     */
    @Override
    public OAuth2CallbackParams oauth2ParseCallbackFfi(final String urlStr) {
        FfiConverterTypeOAuth2CallbackParams converter = FfiConverterTypeOAuth2CallbackParams.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler handler = JmailException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_oauth2_parse_callback_ffi(pointer,
                            FfiConverterString.INSTANCE.lower(urlStr), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                // Lifting runs after the hold is released. The RustBuffer result is converted
                // through the OAuth2CallbackParams converter and cast unchecked.
                return (OAuth2CallbackParams) ((FfiConverterRustBuffer) converter).lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /*
     * Wraps a native JmailCore handle, held as a JNA Pointer, and exposes its operations to Java.
     * Every synchronous method follows one pattern: reject null required strings, reserve a slot in
     * callCounter with a compare-and-set loop, clone the handle through uniffiClonePointer, call the
     * matching UniffiLib function with a fresh UniffiRustCallStatus, check that status, release the
     * slot in a finally block, then lift the returned RustBuffer into a Java value. Methods taking a
     * Continuation hand off at once to static $suspendImpl helpers. callCounter starts at 1, and the
     * registration made in the constructor, whose action is UniffiCleanAction, is cleaned when the
     * counter drops to 0.
     */
    /**
     * The object owns this.pointer for its whole life. No native method receives that field directly:
     * each call gets a fresh clone from uniffiClonePointer, so the stored handle is only ever handed
     * to the clone function and to UniffiCleanAction.
     */

    @Override
    public OAuth2TokenBundle oauth2ParseTokenResponseFfi(String str) {
        // getClass() throws NullPointerException for a null token response before any counter
        // change, so a null input never reserves a call slot.
        str.getClass();
        FfiConverterTypeOAuth2TokenBundle bundle = FfiConverterTypeOAuth2TokenBundle.INSTANCE;
        // The loop exists only for the compare-and-set; each pass rereads the counter, so losing a
        // race with another thread just means trying again with the new value.
        while (true) {
            long current = this.callCounter.get();
            // A count of 0 means the object has been torn down; breaking out leads to the "already
            // destroyed" report after the loop instead of touching freed native memory.
            if (current == 0) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE and make the count
            // meaningless, so the call is refused and null is returned.
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            // Succeeds only if no other thread changed the count since it was read. Example: two
            // threads both read 1; one moves it to 2, the other's compare fails and it loops,
            // reads 2 and moves it to 3.
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    // The clone is taken inside the try, so the slot reserved above is released by
                    // the finally block even if cloning fails.
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_oauth2_parse_token_response_ffi(pointer, ffiConverterString.lower(str), callStatus);
                    // Turns a failure recorded in callStatus into the JmailException handler's
                    // error. It runs inside the try, so the counter is still released when it
                    // does.
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Releases the slot whatever the outcome. The count reaches 0 here only if the
                    // baseline 1 was already taken away while this call ran; the last call to
                    // finish is then the one that cleans.
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                // Lifting happens after the slot is released. It reads only ffiResult, not
                // this.pointer, so a clean run in the finally block does not affect it.
                return (OAuth2TokenBundle) bundle.lift(ffiResult);
            }
        }
        // Reached only through the break on a zero count; null is returned after the check call.
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public OAuth2Pkce oauth2PkcePairFfi() {
        // The PKCE pair takes no arguments, so there are no null checks and the native call
        // receives only the cloned handle and the status.
        FfiConverterTypeOAuth2Pkce pkce = FfiConverterTypeOAuth2Pkce.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    // Status is checked with UniffiNullRustCallStatusErrorHandler rather than
                    // JmailException.ErrorHandler, so failures here go through that handler
                    // instead.
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_oauth2_pkce_pair_ffi(pointer, callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (OAuth2Pkce) pkce.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public PgpDecrypted pgpDecryptText(String str, String str2, String str3, String str4) {
        // Only the first three strings are required. str4 is not checked because it is lowered
        // through FfiConverterOptionalString, where null is an allowed value.
        str.getClass();
        str2.getClass();
        str3.getClass();
        FfiConverterTypePgpDecrypted decrypted = FfiConverterTypePgpDecrypted.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    // Argument order to the native function matches the Java parameters one for
                    // one; the fourth is the optional one.
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_decrypt_text(pointer, ffiConverterString.lower(str), ffiConverterString.lower(str2), ffiConverterString.lower(str3), FfiConverterOptionalString.INSTANCE.lower(str4), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (PgpDecrypted) decrypted.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpDeleteKey(String str, Continuation<? super Unit> continuation) {
        return pgpDeleteKey$suspendImpl(this, str, continuation);
    }

    @Override
    public String pgpEncryptText(String str, String str2, String str3, String str4) {
        // Here the optional parameter is str3, so str4 is checked instead; the null checks differ
        // from pgpDecryptText even though both take four strings.
        str.getClass();
        str2.getClass();
        str4.getClass();
        // The same converter serves both to lower the arguments and to lift the encrypted text at
        // the end, because the result is a plain string.
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString2 = FfiConverterString.INSTANCE;
                    // str3 goes through FfiConverterOptionalString, so passing null is valid and
                    // lowers to the optional's empty case.
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_encrypt_text(pointer, ffiConverterString2.lower(str), ffiConverterString2.lower(str2), FfiConverterOptionalString.INSTANCE.lower(str3), ffiConverterString2.lower(str4), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return ffiConverterString.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpExportPublicKey(String str, Continuation<? super PgpKeyRecord> continuation) {
        return pgpExportPublicKey$suspendImpl(this, str, continuation);
    }

    @Override
    public PgpKeypairGenerated pgpGenerateKeypair(String str, String str2, String str3) {
        // All three strings are required, so a null in any of them throws before the counter is
        // touched.
        str.getClass();
        str2.getClass();
        str3.getClass();
        FfiConverterTypePgpKeypairGenerated keypairGenerated = FfiConverterTypePgpKeypairGenerated.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_generate_keypair(pointer, ffiConverterString.lower(str), ffiConverterString.lower(str2), ffiConverterString.lower(str3), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (PgpKeypairGenerated) keypairGenerated.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpImportPublicKey(String str, String str2, String str3, Continuation<? super PgpKeyImported> continuation) {
        return pgpImportPublicKey$suspendImpl(this, str, str2, str3, continuation);
    }

    @Override
    public Object pgpListKeys(Continuation<? super List<PgpKeyRecord>> continuation) {
        return pgpListKeys$suspendImpl(this, continuation);
    }

    @Override
    public AutocryptParsed pgpParseAutocrypt(String str) {
        // One required string in, one parsed record out; otherwise the same slot, clone, call,
        // check and release sequence as the methods above.
        str.getClass();
        FfiConverterTypeAutocryptParsed parsed = FfiConverterTypeAutocryptParsed.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_parse_autocrypt(pointer, ffiConverterString.lower(str), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (AutocryptParsed) parsed.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpStoreSecretKey(String str, String str2, Continuation<? super PgpKeyRecord> continuation) {
        return pgpStoreSecretKey$suspendImpl(this, str, str2, continuation);
    }

    @Override
    public Object proStatusFfi(Continuation<? super LicenseVerifyResult> continuation) {
        return proStatusFfi$suspendImpl(this, continuation);
    }

    @Override
    public Object processOutbox(long j, long j2, Continuation<? super Long> continuation) {
        return processOutbox$suspendImpl(this, j, j2, continuation);
    }

    @Override
    public Object proxyConfigGet(Continuation<? super String> continuation) {
        return proxyConfigGet$suspendImpl(this, continuation);
    }

    @Override
    public Object proxyConfigSet_gsW5C1k(String str, String str2, String str3, short s, String str4, String str5, Continuation<? super String> continuation) {
        return proxyConfigSet_gsW5C1k$suspendImpl(this, str, str2, str3, s, str4, str5, continuation);
    }

    @Override
    public Object proxyConfigTest(Continuation<? super String> continuation) {
        return proxyConfigTest$suspendImpl(this, continuation);
    }

    @Override
    public Object proxyStatus(Continuation<? super String> continuation) {
        return proxyStatus$suspendImpl(this, continuation);
    }

    @Override
    public Object refreshAttachments(long j, Continuation<? super List<AttachmentRecord>> continuation) {
        return refreshAttachments$suspendImpl(this, j, continuation);
    }

    @Override
    public Object registerDevice(long j, String str, String str2, Continuation<? super DeviceRegisterReport> continuation) {
        return registerDevice$suspendImpl(this, j, str, str2, continuation);
    }

    @Override
    public Object removeMasterPassword(String str, Continuation<? super Unit> continuation) {
        return removeMasterPassword$suspendImpl(this, str, continuation);
    }

    @Override
    public Object renameFolder(long j, String str, Continuation<? super Unit> continuation) {
        return renameFolder$suspendImpl(this, j, str, continuation);
    }

    @Override
    public Object resolveConflict(long j, KeepSide keepSide, Continuation<? super Boolean> continuation) {
        return resolveConflict$suspendImpl(this, j, keepSide, continuation);
    }

    @Override
    public Object restore(String str, String str2, Continuation<? super RestoreReport> continuation) {
        return restore$suspendImpl(this, str, str2, continuation);
    }

    @Override
    public Object retryOutboxItem(long j, Continuation<? super SendReceipt> continuation) {
        return retryOutboxItem$suspendImpl(this, j, continuation);
    }

    @Override
    public Object saveDraft(ComposeInput composeInput, Continuation<? super Long> continuation) {
        return saveDraft$suspendImpl(this, composeInput, continuation);
    }

    @Override
    public Object scheduleSend(ComposeInput composeInput, long j, Continuation<? super SendReceipt> continuation) {
        return scheduleSend$suspendImpl(this, composeInput, j, continuation);
    }

    @Override
    public Object searchThreads(String str, Long l, long j, long j2, Continuation<? super List<ThreadSummaryRecord>> continuation) {
        return searchThreads$suspendImpl(this, str, l, j, j2, continuation);
    }

    @Override
    public Object searchThreadsCount(String str, Long l, Continuation<? super Long> continuation) {
        return searchThreadsCount$suspendImpl(this, str, l, continuation);
    }

    @Override
    public Object sendMail(ComposeInput composeInput, Continuation<? super SendReceipt> continuation) {
        return sendMail$suspendImpl(this, composeInput, continuation);
    }

    @Override
    public Object sendMailWithAttachments(ComposeInput composeInput, List<MailAttachment> list, Continuation<? super SendReceipt> continuation) {
        return sendMailWithAttachments$suspendImpl(this, composeInput, list, continuation);
    }

    @Override
    public Object setContactPgpKey(long j, String str, Continuation<? super ContactRecord> continuation) {
        return setContactPgpKey$suspendImpl(this, j, str, continuation);
    }

    @Override
    public Object setFolderMapping(long j, SpecialUse specialUse, String str, Continuation<? super Unit> continuation) {
        return setFolderMapping$suspendImpl(this, j, specialUse, str, continuation);
    }

    @Override
    public Object setMasterPassword(String str, Continuation<? super Unit> continuation) {
        return setMasterPassword$suspendImpl(this, str, continuation);
    }

    @Override
    public Object setMessageFlags(long j, long j2, Continuation<? super Unit> continuation) {
        return setMessageFlags$suspendImpl(this, j, j2, continuation);
    }

    @Override
    public Object setMessageLabels(long j, List<Long> list, Continuation<? super Long> continuation) {
        return setMessageLabels$suspendImpl(this, j, list, continuation);
    }

    @Override
    public Object setPgpMissingKeyPolicy(String str, Continuation<? super Unit> continuation) {
        return setPgpMissingKeyPolicy$suspendImpl(this, str, continuation);
    }

    @Override
    public Object setRuleEnabled(long j, boolean z, Continuation<? super Unit> continuation) {
        return setRuleEnabled$suspendImpl(this, j, z, continuation);
    }

    @Override
    public Object snoozeThread(long j, long j2, Continuation<? super Unit> continuation) {
        return snoozeThread$suspendImpl(this, j, j2, continuation);
    }

    @Override
    public Object startIdle(long j, Continuation<? super Boolean> continuation) {
        return startIdle$suspendImpl(this, j, continuation);
    }

    @Override
    public Object stopIdle(long j, Continuation<? super Boolean> continuation) {
        return stopIdle$suspendImpl(this, j, continuation);
    }

    @Override
    public Object syncAccount(long j, SyncProgressCallback syncProgressCallback, Continuation<? super SyncReport> continuation) {
        return syncAccount$suspendImpl(this, j, syncProgressCallback, continuation);
    }

    @Override
    public Object syncAccountPop3(long j, SyncProgressCallback syncProgressCallback, Continuation<? super SyncReport> continuation) {
        return syncAccountPop3$suspendImpl(this, j, syncProgressCallback, continuation);
    }

    @Override
    public Object testConnection(AccountConfig accountConfig, String str, Continuation<? super ConnectionTestRecord> continuation) {
        return testConnection$suspendImpl(this, accountConfig, str, continuation);
    }

    /**
     * Asks the native side for a second handle to the same object. Callers run this only while
     * holding a counter slot, which keeps this.pointer from being freed during the clone.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
        Pointer source = this.pointer;
        // Fails with NullPointerException for an instance built from NoPointer, so such an object
        // cannot reach any native method.
        source.getClass();
        Pointer pointer = companion.uniffi_jmail_api_fn_clone_jmailcore(source, callStatus);
        // Uses the handler for calls with no declared error type; a failed clone surfaces here
        // before the caller's native call starts.
        Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
        return pointer;
    }

    @Override
    public Object unsnoozeThread(long j, Continuation<? super Unit> continuation) {
        return unsnoozeThread$suspendImpl(this, j, continuation);
    }

    @Override
    public Object updateAccountSecret(long j, String str, Continuation<? super Unit> continuation) {
        return updateAccountSecret$suspendImpl(this, j, str, continuation);
    }

    @Override
    public Object updateDraft(long j, ComposeInput composeInput, Continuation<? super Long> continuation) {
        return updateDraft$suspendImpl(this, j, composeInput, continuation);
    }

    @Override
    public Object updateRule(long j, RuleInput ruleInput, Continuation<? super RuleRecord> continuation) {
        return updateRule$suspendImpl(this, j, ruleInput, continuation);
    }

    @Override
    public Object upsertContact(long j, String str, String str2, Continuation<? super ContactRecord> continuation) {
        return upsertContact$suspendImpl(this, j, str, str2, continuation);
    }

    @Override
    public Object upsertIdentity(IdentityInput identityInput, Continuation<? super IdentityRecord> continuation) {
        return upsertIdentity$suspendImpl(this, identityInput, continuation);
    }

    @Override
    public LicenseVerifyResult verifyLicenseFfi(String str) {
        str.getClass();
        // Picked up before the loop, so the converter lookup does not depend on whether a slot was
        // reserved.
        FfiConverterTypeLicenseVerifyResult verifyResult = FfiConverterTypeLicenseVerifyResult.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_verify_license_ffi(pointer, ffiConverterString.lower(str), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (LicenseVerifyResult) verifyResult.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sets the baseline count of 1 so the object is usable at once, then registers a clean action
     * that holds its own copy of the pointer. That action never refers back to this instance.
     */
    public JmailCore(Pointer pointer) {
        pointer.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        // Starts at 1, not 0: 0 is the destroyed state, and every synchronous call would refuse to
        // run.
        this.callCounter = new AtomicLong(1L);
        this.pointer = pointer;
        this.cleanable = UniffiLib.Companion_2.getCLEANER$app().register(this, new UniffiCleanAction(pointer));
    }

    /**
     * Builds an instance with no native handle. The registered UniffiCleanAction gets null, so
     * running it frees nothing.
     */
    public JmailCore(NoPointer noPointer) {
        noPointer.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = null;
        this.cleanable = UniffiLib.Companion_2.getCLEANER$app().register(this, new UniffiCleanAction(null));
    }

    /**
     * Frees the native handle. It keeps only the pointer, not the JmailCore, so holding it does
     * not keep the wrapper reachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer freeing = this.pointer;
            // A null pointer comes from the NoPointer constructor; skipping the free avoids
            // handing null to the native free function.
            if (freeing != null) {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_free_jmailcore(freeing, callStatus);
                // A failure while freeing is reported through the handler for calls with no
                // declared error type, not as a JmailException.
                Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
            }
        }
    }


    /*
     * Operations whose helpers or suspend implementation no piece of this class held:
     * listAccounts, importEmls, keystoreKind, getPgpMissingKeyPolicy, isIdleRunning and
     * listConflicts (lambdas and suspendImpl), and the four lambdas of listContacts. They follow
     * their siblings: the counter guard around the native start call, then uniffiRustCallAsync with
     * four bridge objects.
     */
    private static final Unit listAccounts$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listAccounts$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit listAccounts$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List listAccounts$lambda$4(RustBuffer.ByValue value) {
        return (List) FfiConverterSequenceTypeAccountSummaryRecord.INSTANCE.lift(value);
    }

    /**
     * Lists every account as AccountSummaryRecords through the native list_accounts call.
     */
    public static Object listAccounts$suspendImpl(JmailCore core, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_accounts(
                        core.uniffiClonePointer()
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 40),
                    new AsyncReadTag((byte) 40),
                    new AsyncResultTag((byte) 40),
                    new AsyncResultTag((byte) 41),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit importEmls$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue importEmls$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit importEmls$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final ImportEmlsRecord importEmls$lambda$4(RustBuffer.ByValue value) {
        return FfiConverterTypeImportEmlsRecord.INSTANCE.lift(value);
    }

    /**
     * Imports raw .eml files into the folder folderId; the record counts the imported files and names the failed ones.
     */
    public static Object importEmls$suspendImpl(JmailCore core, long folderId, List<ImportEmlFile> files, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_import_emls(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(folderId),
                        FfiConverterSequenceTypeImportEmlFile.INSTANCE.lower(files)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 41),
                    new AsyncReadTag((byte) 41),
                    new AsyncResultTag((byte) 42),
                    new AsyncResultTag((byte) 43),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit keystoreKind$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue keystoreKind$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit keystoreKind$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final String keystoreKind$lambda$4(RustBuffer.ByValue value) {
        return FfiConverterString.INSTANCE.lift(value);
    }

    /**
     * Names the kind of key store that protects the data, as a top-level string.
     */
    public static Object keystoreKind$suspendImpl(JmailCore core, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_keystore_kind(
                        core.uniffiClonePointer()
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 42),
                    new AsyncReadTag((byte) 42),
                    new AsyncResultTag((byte) 44),
                    new AsyncResultTag((byte) 45),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final String getPgpMissingKeyPolicy$lambda$4(RustBuffer.ByValue value) {
        return FfiConverterString.INSTANCE.lift(value);
    }

    /**
     * Reads the policy for recipients without a PGP key, as a top-level string.
     */
    public static Object getPgpMissingKeyPolicy$suspendImpl(JmailCore core, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_get_pgp_missing_key_policy(
                        core.uniffiClonePointer()
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 43),
                    new AsyncReadTag((byte) 43),
                    new AsyncResultTag((byte) 46),
                    new AsyncResultTag((byte) 47),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit isIdleRunning$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final byte isIdleRunning$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(future, status);
    }

    private static final Unit isIdleRunning$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(future);
        return Unit.INSTANCE;
    }

    private static final boolean isIdleRunning$lambda$4(byte value) {
        return FfiConverterBoolean.INSTANCE.lift(value);
    }

    /**
     * Tells whether the IDLE listener of the account runs; like startIdle and stopIdle it completes with an i8.
     */
    public static Object isIdleRunning$suspendImpl(JmailCore core, long accountId, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_is_idle_running(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(accountId)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 44),
                    new AsyncReadTag((byte) 44),
                    new AsyncResultTag((byte) 48),
                    new AsyncResultTag((byte) 49),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit listConflicts$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listConflicts$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit listConflicts$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List listConflicts$lambda$4(RustBuffer.ByValue value) {
        return (List) FfiConverterSequenceTypeConflictRecord.INSTANCE.lift(value);
    }

    /**
     * Lists a page of sync conflicts (limit, then offset) through the native list_conflicts call.
     */
    public static Object listConflicts$suspendImpl(JmailCore core, long limit, long offset, Continuation continuation) {
        long currentCount;
        while (true) {
            currentCount = core.callCounter.get();
            if (currentCount == 0L) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(currentCount, (currentCount + 1L))) {
                long callResult;
                try {
                    callResult = UniffiLib.Companion.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_list_conflicts(
                        core.uniffiClonePointer(),
                        FfiConverterLong.INSTANCE.lower(limit),
                        FfiConverterLong.INSTANCE.lower(offset)
                    );
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                return Jmail_apiKt.uniffiRustCallAsync(
                    callResult,
                    new AsyncWriteTag((byte) 45),
                    new AsyncReadTag((byte) 45),
                    new AsyncResultTag((byte) 50),
                    new AsyncResultTag((byte) 51),
                    JmailException.ErrorHandler,
                    continuation
                );
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final Unit listContacts$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listContacts$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit listContacts$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List listContacts$lambda$4(RustBuffer.ByValue value) {
        return (List) FfiConverterSequenceTypeContactRecord.INSTANCE.lift(value);
    }


    /*
     * Public entries for the lambda steps that the bridge classes in unnamed reach and that no
     * piece of this class exposed, in the Poll, Complete, Free and Lift naming of the entries at
     * the top of the class.
     */
    public static String backupLift(RustBuffer.ByValue value) {
        return backup$lambda$4(value);
    }

    public static Unit changeMasterPasswordLift(Unit value) {
        return changeMasterPassword$lambda$4(value);
    }

    public static FolderRecord createFolderLift(RustBuffer.ByValue value) {
        return createFolder$lambda$4(value);
    }

    public static Unit deactivateProFfiPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return deactivateProFfi$lambda$1(handle, callback, callbackData);
    }

    public static PgpMessageDecrypted decryptMessageInnerLift(RustBuffer.ByValue value) {
        return decryptMessageInner$lambda$4(value);
    }

    public static Unit deleteAccountFree(long handle) {
        return deleteAccount$lambda$3(handle);
    }

    public static Unit deleteContactPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return deleteContact$lambda$1(handle, callback, callbackData);
    }

    public static Unit deleteDraftPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return deleteDraft$lambda$1(handle, callback, callbackData);
    }

    public static List deleteFolderLift(RustBuffer.ByValue value) {
        return deleteFolder$lambda$4(value);
    }

    public static long deleteLabelLift(long value) {
        return deleteLabel$lambda$4(value);
    }

    public static Unit fetchLatestUpdateJsonFree(long handle) {
        return fetchLatestUpdateJson$lambda$3(handle);
    }

    public static RustBuffer.ByValue fetchRemoteImageComplete(long handle, UniffiRustCallStatus status) {
        return fetchRemoteImage$lambda$2(handle, status);
    }

    public static Unit freeAccountLimitFree(long handle) {
        return freeAccountLimit$lambda$3(handle);
    }

    public static Unit getAttachmentBase64Free(long handle) {
        return getAttachmentBase64$lambda$3(handle);
    }

    public static String getPgpMissingKeyPolicyLift(RustBuffer.ByValue value) {
        return getPgpMissingKeyPolicy$lambda$4(value);
    }

    public static boolean isIdleRunningLift(byte value) {
        return isIdleRunning$lambda$4(value);
    }

    public static RustBuffer.ByValue listConflictsComplete(long handle, UniffiRustCallStatus status) {
        return listConflicts$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue listDevicesComplete(long handle, UniffiRustCallStatus status) {
        return listDevices$lambda$2(handle, status);
    }

    public static List listDevicesLift(RustBuffer.ByValue value) {
        return listDevices$lambda$4(value);
    }

    public static Unit listDraftsFree(long handle) {
        return listDrafts$lambda$3(handle);
    }

    public static RustBuffer.ByValue listFoldersComplete(long handle, UniffiRustCallStatus status) {
        return listFolders$lambda$2(handle, status);
    }

    public static List listScheduledLift(RustBuffer.ByValue value) {
        return listScheduled$lambda$4(value);
    }

    public static Unit listSnoozedPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listSnoozed$lambda$1(handle, callback, callbackData);
    }

    public static Unit listThreadMessagesFree(long handle) {
        return listThreadMessages$lambda$3(handle);
    }

    public static Unit listThreadsCountFree(long handle) {
        return listThreadsCount$lambda$3(handle);
    }

    public static String masterPasswordModeLift(RustBuffer.ByValue value) {
        return masterPasswordMode$lambda$4(value);
    }

    public static Unit messageLabelsFree(long handle) {
        return messageLabels$lambda$3(handle);
    }

    public static List messageLabelsLift(RustBuffer.ByValue value) {
        return messageLabels$lambda$4(value);
    }

    public static Unit pgpDeleteKeyPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return pgpDeleteKey$lambda$1(handle, callback, callbackData);
    }

    public static Unit pgpExportPublicKeyPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return pgpExportPublicKey$lambda$1(handle, callback, callbackData);
    }

    public static RustBuffer.ByValue pgpStoreSecretKeyComplete(long handle, UniffiRustCallStatus status) {
        return pgpStoreSecretKey$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue proStatusFfiComplete(long handle, UniffiRustCallStatus status) {
        return proStatusFfi$lambda$2(handle, status);
    }

    public static Unit removeMasterPasswordComplete(long handle, UniffiRustCallStatus status) {
        return removeMasterPassword$lambda$2(handle, status);
    }

    public static Unit renameFolderComplete(long handle, UniffiRustCallStatus status) {
        return renameFolder$lambda$2(handle, status);
    }

    public static Unit retryOutboxItemPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return retryOutboxItem$lambda$1(handle, callback, callbackData);
    }

    public static RustBuffer.ByValue searchThreadsComplete(long handle, UniffiRustCallStatus status) {
        return searchThreads$lambda$2(handle, status);
    }

    public static RustBuffer.ByValue sendMailWithAttachmentsComplete(long handle, UniffiRustCallStatus status) {
        return sendMailWithAttachments$lambda$2(handle, status);
    }

    public static Unit setFolderMappingPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return setFolderMapping$lambda$1(handle, callback, callbackData);
    }

    public static Unit setMasterPasswordPoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return setMasterPassword$lambda$1(handle, callback, callbackData);
    }

    public static Unit setMasterPasswordComplete(long handle, UniffiRustCallStatus status) {
        return setMasterPassword$lambda$2(handle, status);
    }

    public static Unit setMasterPasswordLift(Unit value) {
        return setMasterPassword$lambda$4(value);
    }

    public static Unit startIdleFree(long handle) {
        return startIdle$lambda$3(handle);
    }

    public static Unit stopIdlePoll(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return stopIdle$lambda$1(handle, callback, callbackData);
    }

    public static Unit updateAccountSecretComplete(long handle, UniffiRustCallStatus status) {
        return updateAccountSecret$lambda$2(handle, status);
    }

    public static Unit upsertIdentityFree(long handle) {
        return upsertIdentity$lambda$3(handle);
    }
}
