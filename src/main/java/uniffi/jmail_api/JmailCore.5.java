/*
 * Wraps a native jmail_api core object behind a Java handle and exposes its asynchronous
 * operations as methods that take a Continuation. Each $suspendImpl method takes a call reference
 * on the shared callCounter and lowers its arguments through FfiConverter singletons. It then
 * starts a native future and keeps its long handle, drops the reference, and hands the handle to
 * Jmail_apiKt.uniffiRustCallAsync. The private lambdas show the poll, complete, free and lift
 * steps for each native return type: i64, rust_buffer or void. The call that brings the counter
 * down to zero is the one that runs cleanable.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.AsyncErrorTag;
import unnamed.AsyncHandleTag;
import unnamed.AsyncLowerTag;
import unnamed.AsyncReadTag;
import unnamed.AsyncResultTag;
import unnamed.AsyncStartTag;
import unnamed.AsyncWriteTag;
import unnamed.CallChecks;
import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ObjectDescriber;
import unnamed.Unit;
import unnamed.UniffiBoolCallbackArg;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;
import unnamed.UniffiVoidFreeArg;

/**
 * Every method below must hold a callCounter reference while it touches the native pointer, so the
 * native object cannot be released during a call.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface
{
    /**
     * Native object handle; the methods here reach it through uniffiClonePointer while they hold a
     * call reference.
     */
    private final Pointer pointer;
    /**
     * Zero means the object is destroyed and Long.MAX_VALUE is the ceiling; any other value
     * permits a new call, which raises it by one for the call's duration.
     */
    private final AtomicLong callCounter;
    /**
     * Runs the native release; it is invoked by whichever call decrements callCounter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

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
}
