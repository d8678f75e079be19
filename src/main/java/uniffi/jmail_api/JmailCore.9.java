/*
 * Exposes a native mail core object to Java through an opaque pointer, with each async method
 * following the same path. The method takes a slot on the shared call counter by compare-and-set
 * and starts a native future from a cloned pointer, which yields a long handle. It then releases
 * the slot, running the cleanable if the count reaches zero, and passes the handle to
 * uniffiRustCallAsync with tag objects and an error handler. Each method has four private helpers
 * that poll, complete, free and lift the future's result. Public static forwarders let shared
 * lambda classes reach those private helpers.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteTag;
import unnamed.AsyncLiftTag;
import unnamed.CallChecks;
import unnamed.CoroutineSingletons;
import unnamed.ObjectDescriber;
import unnamed.AsyncLowerTag;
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
 * All public operations shown are static suspend implementations that take the instance as an
 * explicit first argument and guard every pointer use with callCounter.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
    /**
     * Zero means the object can no longer be used. Every call raises it by one while it clones the
     * pointer, then lowers it again.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle for this object. The methods shown never read it directly; they always go
     * through uniffiClonePointer so the native side receives its own copy.
     */
    private final Pointer pointer;
    /**
     * Runs the native release. It is called from a call's finally block only when the decrement
     * there brings callCounter to exactly zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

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
        return Unit.a;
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
        return Unit.a;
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
        return Unit.a;
    }

    private static final RustBuffer.ByValue messageLabels$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit messageLabels$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.a;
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
        return Unit.a;
    }

    /**
     * Returns Unit after completion. Any error is conveyed only through the call status, not
     * through a return value.
     */
    private static final Unit moveMessage$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(j, uniffiRustCallStatus);
        return Unit.a;
    }

    /**
     * Frees a void future. The native function differs from the buffer variant, so the two free
     * steps cannot be swapped.
     */
    private static final Unit moveMessage$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(j);
        return Unit.a;
    }

    /**
     * Lift for a void result: checks the value is non-null and always yields Unit.a.
     */
    private static final Unit moveMessage$lambda$4(Unit unit) {
        unit.getClass();
        return Unit.a;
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
                // actually suspends. Otherwise the void result is replaced by Unit.a.
                return uniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsync : Unit.a;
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
     * and return Unit.a.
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
        return Unit.a;
    }

    private static final Unit pgpDeleteKey$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(j, uniffiRustCallStatus);
        return Unit.a;
    }

    private static final Unit pgpDeleteKey$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(j);
        return Unit.a;
    }

    /**
     * The void lift is needed so that every method can supply all four steps, even when there is
     * no value.
     */
    private static final Unit pgpDeleteKey$lambda$4(Unit unit) {
        unit.getClass();
        return Unit.a;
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
                return uniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsync : Unit.a;
            }
        }
    }

    private static final Unit pgpExportPublicKey$lambda$1(long j, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long j2) {
        uniffiRustFutureContinuationCallback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, uniffiRustFutureContinuationCallback, j2);
        return Unit.a;
    }

    private static final RustBuffer.ByValue pgpExportPublicKey$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit pgpExportPublicKey$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.a;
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
        return Unit.a;
    }

    private static final RustBuffer.ByValue pgpImportPublicKey$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit pgpImportPublicKey$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.a;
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
        return Unit.a;
    }

    private static final RustBuffer.ByValue pgpListKeys$lambda$2(long j, UniffiRustCallStatus uniffiRustCallStatus) {
        uniffiRustCallStatus.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, uniffiRustCallStatus);
    }

    private static final Unit pgpListKeys$lambda$3(long j) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return Unit.a;
    }

    /**
     * Lifts the buffer as a sequence of PgpKeyRecord values and returns them as a List.
     */
    private static final List pgpListKeys$lambda$4(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return (List) FfiConverterSequenceTypePgpKeyRecord.INSTANCE.lift(byValue);
    }
}
