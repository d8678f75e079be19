/*
 * Exposes one native mail-core object to coroutine callers. Each suspend entry point takes a
 * reference on callCounter, starts a native future and passes its handle to
 * Jmail_apiKt.uniffiRustCallAsync, which drives the future to completion. The static lambdas come
 * in groups of four: poll with a continuation callback, complete with a call status, free the
 * handle, and lift the raw result into a Java value. Each group matches the future's return kind:
 * void, i64 or RustBuffer. Error statuses from any call are handed to JmailException.ErrorHandler.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCleanupCallbacks;
import unnamed.AsyncCleanupFunctions;
import unnamed.AsyncCompleteCallbacks;
import unnamed.AsyncCompleteFunctions;
import unnamed.AsyncFreeLiftCallbacks;
import unnamed.AsyncFreeLiftFunctions;
import unnamed.AsyncPollCallbacks;
import unnamed.AsyncPollFunctions;
import unnamed.AsyncSizeTag;
import unnamed.CallChecks;
import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ObjectDescriber;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;
import unnamed.Unit;

/**
 * Implements AutoCloseable and Disposable, so it has an explicit end of life. Every method below
 * refuses to start a native call once callCounter has reached zero.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {

    /**
     * Native object handle; the calls below never pass it directly and instead obtain
     * uniffiClonePointer() inside each guarded section.
     */
    private final Pointer pointer;
    /**
     * Cleanup action run by the finally blocks below when callCounter drops to zero; after that
     * every method here takes the destroyed path and returns null.
     */
    private final UniffiCleaner.Cleanable cleanable;
    // Number of live references to the native object; 0 once it has been destroyed.
    private final AtomicLong callCounter;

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
        // CallChecks.log and null is returned instead of throwing.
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

}
