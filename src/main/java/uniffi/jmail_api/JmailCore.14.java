/*
 * Wraps a native object reached through a JNA Pointer and exposes its asynchronous operations to
 * Java callers. Each suspendImpl method reserves a slot on the shared callCounter, clones the
 * pointer, starts a native future with lowered arguments, then releases the slot, running the
 * cleanable when the count falls to zero. It then hands the future handle to
 * Jmail_apiKt.uniffiRustCallAsync, which drives it through four steps supplied as lambda objects:
 * poll with a continuation callback, complete into a raw value, free the future, and lift the raw
 * value into a Java type. JmailException.ErrorHandler handles failure status, and the public
 * static poll, complete, free and lift wrappers give code outside the class access to the private
 * per-operation steps.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CompleteLambdas;
import unnamed.ConnectionCompleteLambdas;
import unnamed.ContactCompleteLambdas;
import unnamed.ContactFreeLiftLambdas;
import unnamed.ContactPollLambdas;
import unnamed.CoroutineState;
import unnamed.DraftFreeLiftLambdas;
import unnamed.DraftRuleCompleteLambdas;
import unnamed.DraftRulePollLambdas;
import unnamed.FreeLiftLambdas;
import unnamed.IdentityPollLambdas;
import unnamed.PollLambdas;
import unnamed.RuleFreeLiftLambdas;
import unnamed.SecretFreeLiftLambdas;
import unnamed.StateErrors;
import unnamed.StringUtil;
import unnamed.SuspendContinuation;
import unnamed.UnitValue;

/**
 * Holds one native handle together with its lifetime bookkeeping, and implements Disposable,
 * AutoCloseable and JmailCoreInterface; every native call below goes through the same counter
 * protocol, so the handle is not released while a call is still setting up.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
    /**
     * Counts live users of the pointer. Zero means the object is destroyed and every method
     * refuses to run, and Long.MAX_VALUE is the ceiling past which no call is admitted; each call
     * raises it by one with compareAndSet and lowers it again in a finally block.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle; the methods shown never pass it directly to a native call, they pass the
     * result of uniffiClonePointer instead.
     */
    private final Pointer pointer;
    /**
     * Release action, run by whichever call's decrement brings callCounter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Converts a returned RustBuffer into a PgpKeyImported by delegating to the private lift step
     * of pgpImportPublicKey.
     */
    public static PgpKeyImported liftPgpKeyImported(RustBuffer.ByValue value) {
        return pgpImportPublicKey$lambda$4(value);
    }

    /**
     * Lift step for listSnoozed; the buffer is decoded into a raw List whose element type is fixed
     * by that private step.
     */
    public static List liftListSnoozed(RustBuffer.ByValue value) {
        return listSnoozed$lambda$4(value);
    }

    /**
     * Frees the native future started by importEmls, through that operation's private free step.
     */
    public static UnitValue freeImportEmls(long future) {
        return importEmls$lambda$3(future);
    }

    /**
     * Poll step for fetchLatestUpdateJson, forwarding the continuation callback and its
     * callbackData unchanged to the private step.
     */
    public static UnitValue pollFetchLatestUpdateJson(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return fetchLatestUpdateJson$lambda$1(future, callback, callbackData);
    }

    // Lambdas for testConnection: 1 polls the future, 2 completes it, 3 frees it, 4 lifts the result.
    private static final UnitValue testConnection$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        // getClass() acts as a null check: a null callback throws NullPointerException here,
        // before any native call is made.
        callback.getClass();
        // Uses the rust_buffer family of poll, the same family as the complete and free steps
        // below, which matches the RustBuffer result that the lift step decodes.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    /**
     * Completion step: takes the finished future's result as a RustBuffer, while status records
     * success or error for the error handler to inspect.
     */
    private static final RustBuffer.ByValue testConnection$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Releases the native future; the UnitValue return only satisfies the lambda's return type.
     */
    private static final UnitValue testConnection$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return UnitValue.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a ConnectionTestRecord; the cast is needed because lift is
     * reached through the raw FfiConverterRustBuffer type.
     */
    private static final ConnectionTestRecord testConnection$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (ConnectionTestRecord) ((FfiConverterRustBuffer) FfiConverterTypeConnectionTestRecord.INSTANCE)
                .lift(value);
    }

    /**
     * Starts the native test_connection call with a lowered config and secret. It returns whatever
     * uniffiRustCallAsync returns, either the lifted ConnectionTestRecord or a suspension marker
     * that is passed on through continuation.
     */
    public static Object testConnection$suspendImpl(JmailCore core, AccountConfig config, String secret,
            SuspendContinuation continuation) {
        // Take a call slot on the object; a count of zero means it has already been destroyed.
        while (true) {
            // Re-read on every pass, because a failed compareAndSet means another thread changed
            // the count, and the zero and overflow checks must then run again on the fresh value.
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            // Refuses to increment at Long.MAX_VALUE, since one more would wrap the count to a
            // negative number.
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            // Example: a count of 1 becomes 2 for the duration of the native call, and the finally
            // block returns it to 1. If some other path lowered the count in the meantime, so that
            // this decrement reaches 0, this call is the one that runs cleanable.clean().
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_test_connection;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    // Lowers config into a RustBuffer and secret through the string converter,
                    // then starts the native call, which returns a future handle as a long rather
                    // than the result itself.
                    uniffi_jmail_api_fn_method_jmailcore_test_connection = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_test_connection(pointer,
                            ((FfiConverterRustBuffer) FfiConverterTypeAccountConfig.INSTANCE).lower((Object) config),
                            FfiConverterString.INSTANCE.lower(secret));
                } finally {
                    // Runs in finally, so a failure while lowering arguments or starting the call
                    // still gives the slot back; the slot covers only this setup, not the await
                    // below.
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The await runs outside the counted section: only the future handle is passed on,
                // together with the poll, complete, free and lift objects and the shared
                // JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_test_connection,
                        new PollLambdas((byte) 29), new ConnectionCompleteLambdas((byte) 0),
                        new FreeLiftLambdas((byte) 25), new FreeLiftLambdas((byte) 26),
                        JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only when the loop saw a count of zero, so the object is reported as already
        // destroyed and null is returned.
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Completion step for messageLabels; the result stays a raw RustBuffer until the matching lift
     * step decodes it.
     */
    public static RustBuffer.ByValue completeMessageLabels(long future, UniffiRustCallStatus status) {
        return messageLabels$lambda$2(future, status);
    }

    /**
     * Frees the native future of proxyStatus through its private free step.
     */
    public static UnitValue freeProxyStatus(long future) {
        return proxyStatus$lambda$3(future);
    }

    /**
     * Poll step for fetchRemoteImage, passing the callback and callbackData through unchanged.
     */
    public static UnitValue pollFetchRemoteImage(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return fetchRemoteImage$lambda$1(future, callback, callbackData);
    }

    public static UnitValue pollListDevices(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return listDevices$lambda$1(future, callback, callbackData);
    }

    /**
     * Lift step for listRules, producing a raw List from the completed buffer.
     */
    public static List liftListRules(RustBuffer.ByValue value) {
        return listRules$lambda$4(value);
    }

    public static UnitValue pollProxyStatus(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return proxyStatus$lambda$1(future, callback, callbackData);
    }

    public static UnitValue freeListSnoozed(long future) {
        return listSnoozed$lambda$3(future);
    }

    /**
     * Lift step for proxyConfigTest; the result is decoded from a RustBuffer into a String.
     */
    public static String liftProxyConfigTest(RustBuffer.ByValue value) {
        return proxyConfigTest$lambda$4(value);
    }

    private static final UnitValue unsnoozeThread$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        // Same null check as the other poll steps; the void variant matches an operation that
        // returns no value.
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    /**
     * Completes the void future; there is no value, so only status carries the outcome.
     */
    private static final UnitValue unsnoozeThread$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue unsnoozeThread$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return UnitValue.INSTANCE;
    }

    /**
     * Lift step for a void result: it only null-checks value and returns the unit singleton.
     */
    private static final UnitValue unsnoozeThread$lambda$4(UnitValue value) {
        value.getClass();
        return UnitValue.INSTANCE;
    }

    /**
     * Same counter protocol as testConnection, but it lowers threadId as a long and discards the
     * async result, returning UnitValue once the call finishes.
     */
    public static Object unsnoozeThread$suspendImpl(JmailCore core, long threadId, SuspendContinuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread(pointer,
                            FfiConverterLong.INSTANCE.lower(threadId));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // The result is held in o rather than returned directly, because on completion
                // this method reports unit instead of whatever value uniffiRustCallAsync produced.
                Object o = Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread,
                        new PollLambdas((byte) 21), new CompleteLambdas((byte) 21),
                        new FreeLiftLambdas((byte) 10), new FreeLiftLambdas((byte) 11),
                        JmailException.ErrorHandler, continuation);
                // A suspension marker must be passed up unchanged so the caller suspends as well;
                // returning UnitValue here would report completion before the native future
                // finished.
                if (o == CoroutineState.COROUTINE_SUSPENDED) {
                    return o;
                }
                return UnitValue.INSTANCE;
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final UnitValue updateAccountSecret$lambda$1(long future,
            UniffiRustFutureContinuationCallback callback, long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue updateAccountSecret$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(future, status);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue updateAccountSecret$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(future);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue updateAccountSecret$lambda$4(UnitValue value) {
        value.getClass();
        return UnitValue.INSTANCE;
    }

    /**
     * Sends an account id and a new secret string to the native side. The operation is void, so
     * the suspended-or-unit handling matches unsnoozeThread.
     */
    public static Object updateAccountSecret$suspendImpl(JmailCore core, long id, String secret,
            SuspendContinuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_update_account_secret;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_update_account_secret = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_update_account_secret(pointer,
                            FfiConverterLong.INSTANCE.lower(id), FfiConverterString.INSTANCE.lower(secret));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // This void call is completed through the same CompleteLambdas and PollLambdas
                // classes as unsnoozeThread, while freeing and lifting go through
                // SecretFreeLiftLambdas.
                Object o = Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_update_account_secret,
                        new PollLambdas((byte) 10), new CompleteLambdas((byte) 10),
                        new SecretFreeLiftLambdas((byte) 18), new SecretFreeLiftLambdas((byte) 19),
                        JmailException.ErrorHandler, continuation);
                if (o == CoroutineState.COROUTINE_SUSPENDED) {
                    return o;
                }
                return UnitValue.INSTANCE;
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final UnitValue updateDraft$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        // Uses the i64 family of poll, complete and free, because this operation's future resolves
        // to a 64-bit integer instead of a buffer.
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    private static final long updateDraft$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        // Completion yields the raw i64 directly, so no buffer has to be decoded or freed
        // separately.
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(future, status);
    }

    private static final UnitValue updateDraft$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(future);
        return UnitValue.INSTANCE;
    }

    /**
     * Passes the long through FfiConverterLong, so the caller receives a plain long.
     */
    private static final long updateDraft$lambda$4(long value) {
        return FfiConverterLong.INSTANCE.lift(value);
    }

    /**
     * Lowers id as a long and input as a ComposeInput buffer, then returns the async result or the
     * suspension marker without any wrapping.
     */
    public static Object updateDraft$suspendImpl(JmailCore core, long id, ComposeInput input,
            SuspendContinuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_update_draft;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_update_draft = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_update_draft(pointer,
                            FfiConverterLong.INSTANCE.lower(id),
                            ((FfiConverterRustBuffer) FfiConverterTypeComposeInput.INSTANCE).lower((Object) input));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Uses the Draft-specific lambda classes for every step, so the i64 result flows
                // through the long lift step.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_update_draft,
                        new DraftRulePollLambdas((byte) 7), new DraftRuleCompleteLambdas((byte) 8),
                        new DraftFreeLiftLambdas((byte) 14), new DraftFreeLiftLambdas((byte) 15),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final UnitValue updateRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    private static final RustBuffer.ByValue updateRule$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final UnitValue updateRule$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return UnitValue.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a RuleRecord through the rule converter.
     */
    private static final RuleRecord updateRule$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (RuleRecord) ((FfiConverterRustBuffer) FfiConverterTypeRuleRecord.INSTANCE).lift(value);
    }

    /**
     * Same flow as updateDraft, except that it lowers a RuleInput and resolves to a RuleRecord
     * decoded from a RustBuffer.
     */
    public static Object updateRule$suspendImpl(JmailCore core, long id, RuleInput input,
            SuspendContinuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_update_rule;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_update_rule = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_update_rule(pointer,
                            FfiConverterLong.INSTANCE.lower(id),
                            ((FfiConverterRustBuffer) FfiConverterTypeRuleInput.INSTANCE).lower((Object) input));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Shares the DraftRule poll and complete classes with updateDraft but frees and
                // lifts through RuleFreeLiftLambdas.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_update_rule,
                        new DraftRulePollLambdas((byte) 17), new DraftRuleCompleteLambdas((byte) 18),
                        new RuleFreeLiftLambdas((byte) 4), new RuleFreeLiftLambdas((byte) 5),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final UnitValue upsertContact$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    private static final RustBuffer.ByValue upsertContact$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final UnitValue upsertContact$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return UnitValue.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a ContactRecord.
     */
    private static final ContactRecord upsertContact$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (ContactRecord) ((FfiConverterRustBuffer) FfiConverterTypeContactRecord.INSTANCE).lift(value);
    }

    /**
     * Creates or updates a contact for accountId. email goes through the plain string converter,
     * while name goes through the optional-string converter, so name may be null.
     */
    public static Object upsertContact$suspendImpl(JmailCore core, long accountId, String email, String name,
            SuspendContinuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_upsert_contact;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_upsert_contact = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_upsert_contact(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), FfiConverterString.INSTANCE.lower(email),
                            ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) name));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Contact-specific lambda objects drive the future; the result comes back as a
                // ContactRecord.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_upsert_contact,
                        new ContactPollLambdas((byte) 29), new ContactCompleteLambdas((byte) 2),
                        new ContactFreeLiftLambdas((byte) 4), new ContactFreeLiftLambdas((byte) 5),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    private static final UnitValue upsertIdentity$lambda$1(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        callback.getClass();
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(future, callback, callbackData);
        return UnitValue.INSTANCE;
    }

    private static final RustBuffer.ByValue upsertIdentity$lambda$2(long future, UniffiRustCallStatus status) {
        status.getClass();
        return UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(future, status);
    }

    private static final UnitValue upsertIdentity$lambda$3(long future) {
        UniffiLib.Companion.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(future);
        return UnitValue.INSTANCE;
    }

    /**
     * Decodes the completed buffer into an IdentityRecord.
     */
    private static final IdentityRecord upsertIdentity$lambda$4(RustBuffer.ByValue value) {
        value.getClass();
        return (IdentityRecord) ((FfiConverterRustBuffer) FfiConverterTypeIdentityRecord.INSTANCE).lift(value);
    }

    /**
     * Takes a single IdentityInput, lowered into a RustBuffer, and resolves to an IdentityRecord
     * through the same counter protocol.
     */
    public static Object upsertIdentity$suspendImpl(JmailCore core, IdentityInput input,
            SuspendContinuation continuation) {
        while (true) {
            long get = core.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                StateErrors.raise(StringUtil.concat(core, " call counter would overflow"));
                return null;
            }
            if (core.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_jmail_api_fn_method_jmailcore_upsert_identity;
                try {
                    Pointer pointer = core.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_upsert_identity = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_upsert_identity(pointer,
                            ((FfiConverterRustBuffer) FfiConverterTypeIdentityInput.INSTANCE).lower((Object) input));
                } finally {
                    if (core.callCounter.decrementAndGet() == 0L) {
                        core.cleanable.clean();
                    }
                }
                // Polls through IdentityPollLambdas but reuses the Contact classes for complete,
                // free and lift.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_upsert_identity,
                        new IdentityPollLambdas((byte) 4), new ContactCompleteLambdas((byte) 5),
                        new ContactFreeLiftLambdas((byte) 9), new ContactFreeLiftLambdas((byte) 10),
                        JmailException.ErrorHandler, continuation);
            }
        }
        StateErrors.raise(StringUtil.concat(core, " object has already been destroyed"));
        return null;
    }

    /**
     * Lift step for syncAccount, decoding a SyncReport from the buffer.
     */
    public static SyncReport liftSyncAccount(RustBuffer.ByValue value) {
        return syncAccount$lambda$4(value);
    }

    public static UnitValue freePgpDeleteKey(long future) {
        return pgpDeleteKey$lambda$3(future);
    }

    public static UnitValue freeSetContactPgpKey(long future) {
        return setContactPgpKey$lambda$3(future);
    }

    /**
     * Lift for deleteDraft, which is void, so it only yields UnitValue.
     */
    public static UnitValue liftDeleteDraft(UnitValue value) {
        return deleteDraft$lambda$4(value);
    }

    /**
     * Lift for updateDraft, returning the long unchanged through FfiConverterLong.
     */
    public static long liftUpdateDraft(long value) {
        return updateDraft$lambda$4(value);
    }

    /**
     * Completion step for deleteContact; a void result, so only status carries the outcome.
     */
    public static UnitValue completeDeleteContact(long future, UniffiRustCallStatus status) {
        return deleteContact$lambda$2(future, status);
    }

    public static UnitValue pollListOutbox(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return listOutbox$lambda$1(future, callback, callbackData);
    }

    public static UnitValue pollSetMessageLabels(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return setMessageLabels$lambda$1(future, callback, callbackData);
    }

    public static UnitValue freePgpListKeys(long future) {
        return pgpListKeys$lambda$3(future);
    }

    /**
     * Completion step for upsertContact, returning the raw buffer that liftable ContactRecord data
     * is decoded from.
     */
    public static RustBuffer.ByValue completeUpsertContact(long future, UniffiRustCallStatus status) {
        return upsertContact$lambda$2(future, status);
    }

    public static RuleRecord liftUpdateRule(RustBuffer.ByValue value) {
        return updateRule$lambda$4(value);
    }

    /**
     * Lift for addAccount, whose future resolves to a long.
     */
    public static long liftAddAccount(long value) {
        return addAccount$lambda$4(value);
    }

    public static List liftRefreshAttachments(RustBuffer.ByValue value) {
        return refreshAttachments$lambda$4(value);
    }

    public static List liftListMessagesByLabel(RustBuffer.ByValue value) {
        return listMessagesByLabel$lambda$4(value);
    }

    public static UnitValue pollSnoozeThread(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return snoozeThread$lambda$1(future, callback, callbackData);
    }

    /**
     * Completion for updateDraft, returning the raw i64 produced by the i64 complete call.
     */
    public static long completeUpdateDraft(long future, UniffiRustCallStatus status) {
        return updateDraft$lambda$2(future, status);
    }

    /**
     * Lift for registerDevice, decoding a DeviceRegisterReport.
     */
    public static DeviceRegisterReport liftRegisterDevice(RustBuffer.ByValue value) {
        return registerDevice$lambda$4(value);
    }

    /**
     * Lift for startIdle takes a byte, the form in which the native side returns this boolean, and
     * converts it into a Java boolean.
     */
    public static boolean liftStartIdle(byte value) {
        return startIdle$lambda$4(value);
    }

    public static RustBuffer.ByValue completePgpListKeys(long future, UniffiRustCallStatus status) {
        return pgpListKeys$lambda$2(future, status);
    }

    /**
     * Lift for setPgpMissingKeyPolicy, a void operation that yields UnitValue.
     */
    public static UnitValue liftSetPgpMissingKeyPolicy(UnitValue value) {
        return setPgpMissingKeyPolicy$lambda$4(value);
    }

    /**
     * Poll step for updateRule, the same private step that updateRule$suspendImpl relies on when
     * it drives the future.
     */
    public static UnitValue pollUpdateRule(long future, UniffiRustFutureContinuationCallback callback,
            long callbackData) {
        return updateRule$lambda$1(future, callback, callbackData);
    }
}
