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
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import uniffi.jmail_model.SpecialUse;

import unnamed.CallChecks;
import unnamed.Continuation;
import unnamed.ContactKeyFreeLiftLambda;
import unnamed.CoroutineSingletons;
import unnamed.ObjectDescriber;
import unnamed.ScheduleSendCompleteLambda;
import unnamed.ScheduleSendFreeLiftLambda;
import unnamed.ScheduleSendPollLambda;
import unnamed.SearchThreadsCompleteLambda;
import unnamed.SearchThreadsFreeLiftLambda;
import unnamed.SearchThreadsPollLambda;
import unnamed.SendMailCompleteLambda;
import unnamed.SendMailFreeLiftLambda;
import unnamed.SendMailPollLambda;
import unnamed.SendWithAttachmentsCompleteLambda;
import unnamed.SendWithAttachmentsFreeLiftLambda;
import unnamed.SendWithAttachmentsPollLambda;
import unnamed.Unit;

public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface
{
    /**
     * Live references to the native object. Zero marks it as destroyed, so every call must raise
     * the count above zero before it uses the pointer, and lower it again afterwards.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle of the Rust-side object that the methods below operate on.
     */
    private final Pointer pointer;
    /**
     * Native cleanup action. The finally blocks below invoke it whenever a release brings
     * callCounter to exactly zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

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
}
