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
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteLambdas;
import unnamed.AsyncFinishLambdas;
import unnamed.AsyncPollLambdas;
import unnamed.CallChecks;
import unnamed.FutureCompleteBridges;
import unnamed.FutureFinishBridges;
import unnamed.FutureLiftBridges;
import unnamed.FuturePollBridges;
import unnamed.ObjectDescriber;
import unnamed.RustFutureCompleteLambdas;
import unnamed.RustFutureFinishLambdas;
import unnamed.RustFuturePollLambdas;
import unnamed.h00;
import unnamed.vy;
import unnamed.yn2;

/**
 * Its suspend implementations are static and take the JmailCore as their first argument, so all
 * shared state is read through that parameter rather than through this.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface
{
    /**
     * Nonzero while the native object may still be used. Each call raises it only while it starts
     * its native future. Zero marks the object as destroyed and makes every later call fail.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle for the object; the calls shown get their pointer from uniffiClonePointer
     * rather than reading this field directly.
     */
    private final Pointer pointer;
    /**
     * Cleaned exactly when a decrement of callCounter reaches zero, so the thread that ends the
     * last active call is the one that releases the native object.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Like every public Poll, Complete, Free and Lift helper in this class, it adds no logic and
     * only forwards to the numbered private step of the same method, which makes that step
     * reachable from outside the class.
     */
    public static yn2 listDevicesFree(long $handle) {
        return listDevices$lambda$3($handle);
    }

    /**
     * Poll helpers take the handle, the continuation callback and the future, and return yn2
     * because polling produces no value of its own.
     */
    public static yn2 syncAccountPop3Poll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return syncAccountPop3$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * Complete helpers return the raw native result unchanged: a RustBuffer.ByValue, a long, a
     * byte or yn2, depending on the method; nothing is decoded at this stage.
     */
    public static RustBuffer.ByValue listAccountsComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listAccounts$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 resolveConflictPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return resolveConflict$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 deleteAccountPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return deleteAccount$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 getPgpMissingKeyPolicyPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return getPgpMissingKeyPolicy$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 cancelScheduledFree(long $handle) {
        return cancelScheduled$lambda$3($handle);
    }

    public static yn2 getAttachmentBytesFree(long $handle) {
        return getAttachmentBytes$lambda$3($handle);
    }

    public static yn2 renameFolderPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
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

    public static yn2 backupPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return backup$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 updateDraftFree(long $handle) {
        return updateDraft$lambda$3($handle);
    }

    public static RustBuffer.ByValue pgpExportPublicKeyComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return pgpExportPublicKey$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 listOutboxCountPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return listOutboxCount$lambda$1($handle, callback, $rustFuture);
    }

    public static long listOutboxCountComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listOutboxCount$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 effectiveAccountLimitFfiFree(long $handle) {
        return effectiveAccountLimitFfi$lambda$3($handle);
    }

    public static yn2 listMessagesByLabelFree(long $handle) {
        return listMessagesByLabel$lambda$3($handle);
    }

    public static RustBuffer.ByValue exportEmlComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return exportEml$lambda$2($handle, uniffi_out_err);
    }

    public static RustBuffer.ByValue doSendMailComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return doSendMail$lambda$2($handle, uniffi_out_err);
    }

    /**
     * For calls with no result, the complete step returns yn2 instead of a value, following the
     * same void pattern as cancelOutboxItem$lambda$2 below.
     */
    public static yn2 deleteRuleComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return deleteRule$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 deactivateDeviceComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return deactivateDevice$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 deleteIdentityPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return deleteIdentity$lambda$1($handle, callback, $rustFuture);
    }

    public static long processOutboxComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return processOutbox$lambda$2($handle, uniffi_out_err);
    }

    public static RustBuffer.ByValue createFolderComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return createFolder$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 proxyConfigTestFree(long $handle) {
        return proxyConfigTest$lambda$3($handle);
    }

    public static yn2 setPgpMissingKeyPolicyPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return setPgpMissingKeyPolicy$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 updateAccountSecretFree(long $handle) {
        return updateAccountSecret$lambda$3($handle);
    }

    public static IdentityRecord upsertIdentityLift(RustBuffer.ByValue it) {
        return upsertIdentity$lambda$4(it);
    }

    public static yn2 setRuleEnabledFree(long $handle) {
        return setRuleEnabled$lambda$3($handle);
    }

    public static yn2 pgpListKeysPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return pgpListKeys$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 resolveConflictFree(long $handle) {
        return resolveConflict$lambda$3($handle);
    }

    public static RustBuffer.ByValue proxyStatusComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return proxyStatus$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 saveDraftFree(long $handle) {
        return saveDraft$lambda$3($handle);
    }

    public static yn2 keystoreKindPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return keystoreKind$lambda$1($handle, callback, $rustFuture);
    }

    public static AttachmentSaved downloadAttachmentLift(RustBuffer.ByValue it) {
        return downloadAttachment$lambda$4(it);
    }

    public static yn2 exportEmlFree(long $handle) {
        return exportEml$lambda$3($handle);
    }

    public static RustBuffer.ByValue getAttachmentBytesComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return getAttachmentBytes$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 copyMessageFree(long $handle) {
        return copyMessage$lambda$3($handle);
    }

    public static RustBuffer.ByValue setContactPgpKeyComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return setContactPgpKey$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 deleteContactFree(long $handle) {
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

    public static yn2 createRulePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return createRule$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * Void calls still have a lift step; it takes and returns yn2, as cancelOutboxItem$lambda$4
     * does.
     */
    public static yn2 deactivateDeviceLift(yn2 it) {
        return deactivateDevice$lambda$4(it);
    }

    public static yn2 syncAccountPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return syncAccount$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 setMessageFlagsLift(yn2 it) {
        return setMessageFlags$lambda$4(it);
    }

    public static yn2 syncAccountFree(long $handle) {
        return syncAccount$lambda$3($handle);
    }

    public static yn2 deactivateDevicePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return deactivateDevice$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 retryOutboxItemFree(long $handle) {
        return retryOutboxItem$lambda$3($handle);
    }

    public static yn2 setPgpMissingKeyPolicyFree(long $handle) {
        return setPgpMissingKeyPolicy$lambda$3($handle);
    }

    public static yn2 restorePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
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
     * the future to the native poll function and returns the fixed yn2.a value.
     */
    private static yn2 activateProFfi$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($handle, callback, $rustFuture);
        return yn2.a;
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
    private static yn2 activateProFfi$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer($handle);
        return yn2.a;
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
    public static Object activateProFfi$suspendImpl(JmailCore core, String licenseKey, vy continuation) {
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
    private static yn2 addAccount$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64($handle, callback, $rustFuture);
        return yn2.a;
    }

    private static long addAccount$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64($handle, uniffi_out_err);
    }

    private static yn2 addAccount$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64($handle);
        return yn2.a;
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
    public static Object addAccount$suspendImpl(JmailCore core, AccountConfig config, String secret, vy continuation) {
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
    private static yn2 appendSentCopy$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64($handle, callback, $rustFuture);
        return yn2.a;
    }

    private static long appendSentCopy$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64($handle, uniffi_out_err);
    }

    private static yn2 appendSentCopy$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64($handle);
        return yn2.a;
    }

    private static long appendSentCopy$lambda$4(long it) {
        return FfiConverterLong.INSTANCE.lift(it);
    }

    /**
     * Both ids are lowered through the same FfiConverterLong instance before the native
     * append_sent_copy call.
     */
    public static Object appendSentCopy$suspendImpl(JmailCore core, long accountId, long messageId, vy continuation) {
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
     * Free helpers release their native future and return yn2; each must run at most once per
     * handle.
     */
    public static yn2 listIdentitiesFree(long $handle) {
        return listIdentities$lambda$3($handle);
    }

    public static yn2 createRuleFree(long $handle) {
        return createRule$lambda$3($handle);
    }

    public static yn2 setFolderMappingFree(long $handle) {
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

    public static yn2 deleteRuleLift(yn2 it) {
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

    public static yn2 moveMessagePoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return moveMessage$lambda$1($handle, callback, $rustFuture);
    }

    /**
     * The backup steps use the rust_buffer native variants because the call yields a string
     * carried in a buffer.
     */
    private static yn2 backup$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer($handle, callback, $rustFuture);
        return yn2.a;
    }

    private static RustBuffer.ByValue backup$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer($handle, uniffi_out_err);
    }

    private static yn2 backup$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer($handle);
        return yn2.a;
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
    public static Object backup$suspendImpl(JmailCore core, String path, String passphrase, vy continuation) {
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
     * Like every void lift, it returns yn2 and carries no data.
     */
    public static yn2 setRuleEnabledLift(yn2 it) {
        return setRuleEnabled$lambda$4(it);
    }

    public static yn2 cancelOutboxItemLift(yn2 it) {
        return cancelOutboxItem$lambda$4(it);
    }

    public static RustBuffer.ByValue deleteFolderComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return deleteFolder$lambda$2($handle, uniffi_out_err);
    }

    /**
     * freeAccountLimit uses the same Poll, Complete, Free and Lift split as every other async
     * method here.
     */
    public static yn2 freeAccountLimitPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return freeAccountLimit$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 listMessagesByLabelPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return listMessagesByLabel$lambda$1($handle, callback, $rustFuture);
    }

    public static RustBuffer.ByValue listDraftsComplete(long $handle, UniffiRustCallStatus uniffi_out_err) {
        return listDrafts$lambda$2($handle, uniffi_out_err);
    }

    public static yn2 deactivateDeviceFree(long $handle) {
        return deactivateDevice$lambda$3($handle);
    }

    public static yn2 getOutboxItemPoll(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        return getOutboxItem$lambda$1($handle, callback, $rustFuture);
    }

    public static yn2 exportMboxFree(long $handle) {
        return exportMbox$lambda$3($handle);
    }

    /**
     * The cancelOutboxItem steps use the void native variants because the call returns nothing.
     */
    private static yn2 cancelOutboxItem$lambda$1(long $handle, UniffiRustFutureContinuationCallback callback, long $rustFuture) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void($handle, callback, $rustFuture);
        return yn2.a;
    }

    private static yn2 cancelOutboxItem$lambda$2(long $handle, UniffiRustCallStatus uniffi_out_err) {
        // complete_void returns nothing, so this step returns yn2.a once the native call has
        // filled uniffi_out_err.
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void($handle, uniffi_out_err);
        return yn2.a;
    }

    private static yn2 cancelOutboxItem$lambda$3(long $handle) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void($handle);
        return yn2.a;
    }

    /**
     * Ignores its input, because a void call has no value to decode.
     */
    private static yn2 cancelOutboxItem$lambda$4(yn2 it) {
        return yn2.a;
    }

    /**
     * Unlike the methods above, it does not return the async result directly; it inspects it
     * first.
     */
    public static Object cancelOutboxItem$suspendImpl(JmailCore core, long itemId, vy continuation) {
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
                if (result == h00.COROUTINE_SUSPENDED) {
                    return result;
                }
                // When the call finished without suspending, the raw result is dropped and yn2.a
                // is returned, because the native method yields no value.
                return yn2.a;
            }
        }
        // Reached only after a zero count; a method with no result still fails this way once the
        // object is destroyed.
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }
}
