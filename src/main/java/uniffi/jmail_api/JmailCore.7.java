/*
 * Exposes list queries on a native mail core object to Kotlin-style coroutine callers, with each
 * call returning a native future that a shared async driver completes. Every public `$suspendImpl`
 * method follows the same path. It takes a slot on the shared atomic call counter and clones the
 * native pointer. It then calls the matching FFI start function with its `long` arguments lowered,
 * releases the slot, and passes the returned future handle to `Jmail_apiKt.uniffiRustCallAsync`.
 * The private lambda groups wrap the poll, complete and free FFI functions for buffer or `i64`
 * results, and lift a returned buffer into a list of records.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteTag;
import unnamed.AsyncLiftTag;
import unnamed.AsyncFreeTag;
import unnamed.CallChecks;
import unnamed.ObjectDescriber;
import unnamed.AsyncLowerTag;
import unnamed.AsyncErrorTag;
import unnamed.AsyncSizeTag;
import unnamed.AsyncReadTag;
import unnamed.AsyncStartTag;
import unnamed.Continuation;
import unnamed.AsyncWriteTag;
import unnamed.AsyncHandleTag;
import unnamed.Unit;
import unnamed.AsyncResultTag;
import unnamed.AsyncPollTag;

/**
 * Keeps the native object alive only while the call counter stays above zero. Once the counter
 * reaches zero, the cleanable is run, and any later call fails with the "already been destroyed"
 * message instead of touching the pointer.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface
{

    /**
     * Shared across threads. A value of 0 is read as "destroyed", and `Long.MAX_VALUE` is refused
     * before an increment. Every method changes it only with a compare-and-set increment followed
     * by a decrement in a `finally` block, so each successful entry is balanced by exactly one
     * exit.
     */
    private final AtomicLong callCounter;
    private final Pointer pointer;
    /**
     * Run from the `finally` block of whichever call drops the counter to zero. That call releases
     * the native object, even if it was only a method call in flight.
     */
    private final UniffiCleaner.Cleanable cleanable;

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

}
