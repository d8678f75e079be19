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
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteTag;
import unnamed.AsyncFreeTag;
import unnamed.CallChecks;
import unnamed.CoroutineSingletons;
import unnamed.ObjectDescriber;
import unnamed.AsyncLowerTag;
import unnamed.AsyncSizeTag;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;
import unnamed.UniffiVoidFreeArg;
import unnamed.UniffiBoolCallbackArg;
import unnamed.AsyncReadTag;
import unnamed.AsyncStartTag;
import unnamed.Continuation;
import unnamed.AsyncWriteTag;
import unnamed.AsyncHandleTag;
import unnamed.Unit;
import unnamed.AsyncResultTag;
import unnamed.AsyncPollTag;

/**
 * Holds one native object, reached through pointer, and implements the interface methods by
 * delegating to the static suspendImpl functions, which take the instance explicitly as core.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
    // Counts calls in flight; zero means the object has been destroyed.
    private final AtomicLong callCounter;
    /**
     * Native handle for the object; methods never pass it directly but always pass a copy from
     * uniffiClonePointer, so each native call gets its own reference.
     */
    private final Pointer pointer;
    /**
     * Cleanup action that releases the native object; it is invoked from the finally block of
     * whichever call brings callCounter down to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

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

}
