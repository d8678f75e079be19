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
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteTag;
import unnamed.AsyncLiftTag;
import unnamed.CallChecks;
import unnamed.ObjectDescriber;
import unnamed.AsyncLowerTag;
import unnamed.AsyncErrorTag;
import unnamed.AsyncSizeTag;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;
import unnamed.UniffiVoidFreeArg;
import unnamed.AsyncReadTag;
import unnamed.AsyncStartTag;
import unnamed.Continuation;
import unnamed.AsyncWriteTag;
import unnamed.AsyncHandleTag;
import unnamed.Unit;
import unnamed.AsyncPollTag;

/**
 * Implements Disposable and AutoCloseable alongside JmailCoreInterface, so an instance has an
 * explicit end of life. Every native call here is gated on callCounter being nonzero and may run
 * cleanable when it releases the last reference.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {

    private final Pointer pointer;
    /**
     * Count of live references to the native object. Zero means no new call may start, and each
     * method then fails with "object has already been destroyed". Long.MAX_VALUE is the ceiling at
     * which a call fails instead of incrementing, so the count never wraps.
     */
    private final AtomicLong callCounter;
    /**
     * Release action for the native object; in the methods shown it is invoked only from a finally
     * block whose decrement of callCounter reaches zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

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
}
