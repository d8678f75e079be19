/*
 * Exposes asynchronous mail-core operations backed by a native object, each driven through one
 * fixed sequence. A call first takes a reference on the object's atomic call counter and passes
 * the native pointer plus its lowered arguments to a UniffiLib start function, which returns a
 * long future handle. It then releases the reference, and if that was the last one it runs the
 * cleanable. Finally it hands the handle to Jmail_apiKt.uniffiRustCallAsync with poll, complete,
 * free and lift objects and JmailException.ErrorHandler. The private static helpers show how poll,
 * complete, free and lift work for each result kind: rust buffer, void, i8 and i64.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CallChecks;
import unnamed.FutureCompleteActions;
import unnamed.FutureCompleteFunctions;
import unnamed.FutureCompleteHandlers;
import unnamed.FutureFinishActions;
import unnamed.FutureFinishFunctions;
import unnamed.FutureFinishHandlers;
import unnamed.FutureFinishOperations;
import unnamed.FutureFinishSteps;
import unnamed.FuturePollActions;
import unnamed.FuturePollFunctions;
import unnamed.FuturePollHandlers;
import unnamed.ObjectDescriber;
import unnamed.h00;
import unnamed.vy;
import unnamed.yn2;

/**
 * Every call made through an instance must follow the same counter protocol around the native
 * pointer, so a new method should copy one of the existing suspendImpl bodies rather than touch
 * the pointer directly.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
    /**
     * Reference count guarding the native object: zero means it is already destroyed, and
     * whichever decrement reaches zero must run cleanable.clean().
     */
    private final AtomicLong callCounter;
    private final Pointer pointer;
    /**
     * Run exactly once, by the call whose decrement takes callCounter to zero; no method here runs
     * it on any other path.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Lifts a returned RustBuffer into a List through the attachment-record sequence converter;
     * the cast to the raw List type is unchecked.
     */
    private static final List refreshAttachments$lambda$4(RustBuffer.ByValue value) {
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeAttachmentRecord.INSTANCE).lift(value);
    }

    public static Object refreshAttachments$suspendImpl(JmailCore core, long messageId, vy continuation) {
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
     * function and always returns yn2.a.
     */
    private static final yn2 registerDevice$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return yn2.a;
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
     * yn2.a.
     */
    private static final yn2 registerDevice$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return yn2.a;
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
            vy continuation) {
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
    private static final yn2 removeMasterPassword$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return yn2.a;
    }

    /**
     * The void complete function yields no value, so only the status can report failure, and this
     * helper returns yn2.a.
     */
    private static final yn2 removeMasterPassword$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return yn2.a;
    }

    /**
     * Releases a void-result future handle.
     */
    private static final yn2 removeMasterPassword$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return yn2.a;
    }

    /**
     * Ignores its argument and always returns yn2.a, since a void result carries nothing to lift.
     */
    private static final yn2 removeMasterPassword$lambda$4(yn2 unit) {
        return yn2.a;
    }

    /**
     * The new password is lowered as a plain string, so unlike the optional converter used by
     * restore it has no absent form.
     */
    public static Object removeMasterPassword$suspendImpl(JmailCore core, String newMasterPassword, vy continuation) {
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
                // The h00.COROUTINE_SUSPENDED marker has to be passed straight back unchanged;
                // replacing it would hide from the caller that the operation has not finished.
                if (result == h00.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Any completed result is discarded and yn2.a is returned in its place.
                return yn2.a;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Poll, complete, free and lift helpers for renameFolder repeat the void-result pattern of
     * removeMasterPassword.
     */
    private static final yn2 renameFolder$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return yn2.a;
    }

    private static final yn2 renameFolder$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return yn2.a;
    }

    private static final yn2 renameFolder$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return yn2.a;
    }

    private static final yn2 renameFolder$lambda$4(yn2 unit) {
        return yn2.a;
    }

    /**
     * The start call receives the account id as a lowered long and the folder id as a lowered
     * string, and nothing else.
     */
    public static Object renameFolder$suspendImpl(JmailCore core, long accountId, String folderId, vy continuation) {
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
                // any finished value becomes yn2.a.
                if (result == h00.COROUTINE_SUSPENDED) {
                    return result;
                }
                return yn2.a;
            }
        }
        CallChecks.fail(ObjectDescriber.describe(core, " object has already been destroyed"));
        return null;
    }

    private static final yn2 resolveConflict$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        // i8-result poll helper, forwarding to the native i8 poll function.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(future, callback, callbackData);
        return yn2.a;
    }

    private static final byte resolveConflict$lambda$2(long future, UniffiRustCallStatus status) {
        // Returns the raw byte produced by the native future; it is not turned into a boolean
        // here.
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(future, status);
    }

    private static final yn2 resolveConflict$lambda$3(long future) {
        // Releases an i8-result future handle.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(future);
        return yn2.a;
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
            vy continuation) {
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
    private static final yn2 restore$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return yn2.a;
    }

    private static final RustBuffer.ByValue restore$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final yn2 restore$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return yn2.a;
    }

    /**
     * Lifts the completed buffer into a RestoreReport.
     */
    private static final RestoreReport restore$lambda$4(RustBuffer.ByValue value) {
        return (RestoreReport) ((FfiConverterRustBuffer) FfiConverterTypeRestoreReport.INSTANCE).lift(value);
    }

    public static Object restore$suspendImpl(JmailCore core, String folderId, String currentMasterPassword,
            vy continuation) {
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
    private static final yn2 retryOutboxItem$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return yn2.a;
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
    private static final yn2 retryOutboxItem$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return yn2.a;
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
    public static Object retryOutboxItem$suspendImpl(JmailCore core, long outboxId, vy continuation) {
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
    public static yn2 pollFolderSyncState(long future, UniffiRustFutureContinuationCallback callback,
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
    public static yn2 liftSetFolderMapping(yn2 unit) {
        return setFolderMapping$lambda$4(unit);
    }

    /**
     * Forwards to getAttachmentBase64's poll helper.
     */
    public static yn2 pollGetAttachmentBase64(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return getAttachmentBase64$lambda$1(future, callback, callbackData);
    }

    /**
     * Frees moveMessage's native future through its free helper.
     */
    public static yn2 freeMoveMessage(long future) {
        return moveMessage$lambda$3(future);
    }

    /**
     * Frees markFolderUnread's native future through its free helper.
     */
    public static yn2 freeMarkFolderUnread(long future) {
        return markFolderUnread$lambda$3(future);
    }

    /**
     * Frees markFolderRead's native future through its free helper.
     */
    public static yn2 freeMarkFolderRead(long future) {
        return markFolderRead$lambda$3(future);
    }

    /**
     * i64-result poll helper for saveDraft.
     */
    private static final yn2 saveDraft$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, callback, callbackData);
        return yn2.a;
    }

    private static final long saveDraft$lambda$2(long future, UniffiRustCallStatus status) {
        // Returns the raw long produced by the native future.
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, status);
    }

    private static final yn2 saveDraft$lambda$3(long future) {
        // Releases an i64-result future handle.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return yn2.a;
    }

    private static final long saveDraft$lambda$4(long value) {
        // Passes the completed long through FfiConverterLong.lift to give saveDraft's result.
        return FfiConverterLong.INSTANCE.lift(value);
    }

    /**
     * The whole ComposeInput is serialized into a single RustBuffer, so the start call takes only
     * the pointer and that buffer.
     */
    public static Object saveDraft$suspendImpl(JmailCore core, ComposeInput composeInput, vy continuation) {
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
    private static final yn2 scheduleSend$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return yn2.a;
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
    private static final yn2 scheduleSend$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return yn2.a;
    }

    /**
     * Lifts the buffer into a SendReceipt with the same converter retryOutboxItem uses.
     */
    private static final SendReceipt scheduleSend$lambda$4(RustBuffer.ByValue value) {
        return (SendReceipt) ((FfiConverterRustBuffer) FfiConverterTypeSendReceipt.INSTANCE).lift(value);
    }
}
