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
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteTag;
import unnamed.AsyncErrorTag;
import unnamed.AsyncFreeTag;
import unnamed.AsyncHandleTag;
import unnamed.AsyncLiftTag;
import unnamed.AsyncLowerTag;
import unnamed.AsyncPollTag;
import unnamed.AsyncReadTag;
import unnamed.AsyncResultTag;
import unnamed.AsyncStartTag;
import unnamed.AsyncWriteTag;
import unnamed.CallChecks;
import unnamed.Continuation;
import unnamed.ObjectDescriber;
import unnamed.Unit;
import unnamed.UniffiBoolCallbackArg;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;

/**
 * Implements JmailCoreInterface over one native object and exposes Disposable and AutoCloseable so
 * callers can end that object's life explicitly instead of waiting for the cleaner.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface
{

    /**
     * Number of live holds on the native object. Zero means it is gone, and every suspendImpl then
     * refuses to start. Long.MAX_VALUE is also refused so an increment can never wrap. The shown
     * code changes it only through compareAndSet increments and decrementAndGet, so concurrent
     * callers never lose an update.
     */
    private final AtomicLong callCounter;

    /**
     * JNA Pointer to the native object. The shown call paths do not read this field directly; they
     * get the pointer for each native call from uniffiClonePointer.
     */
    private final Pointer pointer;

    /**
     * Release hook for the native object. The shown code calls clean() only when a decrementAndGet
     * of callCounter returns zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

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

}
