/*
 * Exposes a native jmail_api core object to Java as a handle whose operations run asynchronously:
 * PGP key listing and storing, a license status query, outbox processing, and proxy configuration
 * get, set, test and status. Each entry point takes a reference on callCounter and clones the
 * native pointer. It then calls the native start function to obtain a future handle, releases the
 * reference, and hands the handle to Jmail_apiKt.uniffiRustCallAsync together with the caller's
 * continuation. Whichever release drops callCounter to zero runs the cleanable, so every in-flight
 * call shares that counter. Private static helpers poll, complete, free and lift the native
 * futures, and public invoke methods forward to helpers of this kind.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;
import java.util.concurrent.atomic.AtomicLong;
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
import unnamed.vy;
import unnamed.AsyncWriteTag;
import unnamed.AsyncHandleTag;
import unnamed.yn2;
import unnamed.AsyncResultTag;

/**
 * Handle over one native object; it implements AutoCloseable and Disposable, and every async
 * method below follows the same sequence: acquire a reference, start the call, release, then
 * await.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
    /**
     * Count of live references to the native object. A value of 0 means destroyed, so no new call
     * may start; Long.MAX_VALUE is refused because one more increment would wrap to a negative
     * value.
     */
    private final AtomicLong callCounter;
    /**
     * Native object pointer; the methods here never pass it directly, they pass the value returned
     * by uniffiClonePointer instead.
     */
    private final Pointer pointer;
    /**
     * Run from a method's finally block when that method's release brings callCounter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Starts the native key-listing call and returns the result of uniffiRustCallAsync. If the
     * object is destroyed or the counter is saturated, it reports through CallChecks.error and
     * returns null instead.
     */
    public static Object pgpListKeys$suspendImpl(JmailCore jmailCore, vy continuation) {
        // Take a call reference unless the object is destroyed (counter 0) or the counter is saturated.
        while (true) {
            // The loop re-reads the counter on every pass, because a failed compareAndSet means
            // another thread changed it between this read and the update.
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            // Checked before incrementing: incrementing Long.MAX_VALUE would give Long.MIN_VALUE,
            // which no longer reads as a positive live count.
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            // Example: the counter reads 1, so this call sets it to 2. If a concurrent call moved
            // it to 2 first, the CAS fails and the next pass retries from 2 to 3.
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys;
                try {
                    // Cloning happens while the reference is held, so the object cannot be cleaned
                    // in the middle of the clone.
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys(clonedPointer);
                } finally {
                    // The reference is released here, before the future is awaited, so it covers
                    // only the synchronous start. If the owner's reference was dropped meanwhile,
                    // for example 1 going to 0, this call runs the cleanup itself.
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // The native start returns a long future handle. The four tag objects,
                // JmailException.ErrorHandler and the continuation go to uniffiRustCallAsync, and
                // its return value becomes this method's return value.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys, new AsyncStartTag((byte) 19), new AsyncLowerTag((byte) 20), new AsyncSizeTag((byte) 9), new AsyncSizeTag((byte) 10), JmailException.ErrorHandler, continuation);
            }
        }
        // Reached only through the break, meaning the counter was 0 when read.
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Same reference pattern as the key listing. Both strings are lowered inside the try, so a
     * failure during conversion still releases the reference in finally.
     */
    public static Object pgpStoreSecretKey$suspendImpl(JmailCore jmailCore, String str, String str2, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    // The two strings are lowered in argument order, str before str2; the native
                    // function receives them positionally after the cloned pointer.
                    uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key(clonedPointer, FfiConverterString.INSTANCE.lower(str), FfiConverterString.INSTANCE.lower(str2));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Uses JmailException.ErrorHandler, the same handler as the key listing, with its
                // own tag values.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key, new AsyncWriteTag((byte) 3), new AsyncReadTag((byte) 4), new AsyncHandleTag((byte) 4), new AsyncHandleTag((byte) 5), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the buffer-returning future j, passing the continuation callback and the data value
     * j2. It returns yn2.a only so the helper has a value to return.
     */
    private static final yn2 pgpStoreSecretKey$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    /**
     * Completes future j, filling status with the native call outcome, and returns the raw result
     * buffer; the buffer still has to be lifted.
     */
    private static final RustBuffer.ByValue pgpStoreSecretKey$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    /**
     * Frees future j. It must run after completion, because the handle is not valid to use
     * afterwards.
     */
    private static final yn2 pgpStoreSecretKey$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

    /**
     * Lifts the completed buffer into a PgpKeyRecord through the record's buffer converter.
     */
    private static final PgpKeyRecord pgpStoreSecretKey$lambda$4(RustBuffer.ByValue it) {
        return (PgpKeyRecord) ((FfiConverterRustBuffer) FfiConverterTypePgpKeyRecord.INSTANCE).lift(it);
    }

    /**
     * Same pattern with no arguments beyond the pointer. It is the first method here to pass
     * UniffiNullRustCallStatusErrorHandler rather than JmailException.ErrorHandler.
     */
    public static Object proStatusFfi$suspendImpl(JmailCore jmailCore, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Passes the null status handler, so no JmailException handler is applied to this
                // call's status.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi, new AsyncWriteTag((byte) 19), new AsyncReadTag((byte) 19), new AsyncResultTag((byte) 5), new AsyncResultTag((byte) 6), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Polls the buffer future for the status query in the same way as the other buffer-returning
     * methods.
     */
    private static final yn2 proStatusFfi$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    /**
     * Returns the raw buffer and records the outcome in status.
     */
    private static final RustBuffer.ByValue proStatusFfi$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    /**
     * Releases the native future j once it is no longer needed.
     */
    private static final yn2 proStatusFfi$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

    /**
     * Decodes the buffer into a LicenseVerifyResult.
     */
    private static final LicenseVerifyResult proStatusFfi$lambda$4(RustBuffer.ByValue it) {
        return (LicenseVerifyResult) ((FfiConverterRustBuffer) FfiConverterTypeLicenseVerifyResult.INSTANCE).lift(it);
    }

    /**
     * Both long arguments are lowered through FfiConverterLong inside the try, and the future
     * carries a 64-bit integer rather than a buffer.
     */
    public static Object processOutbox$suspendImpl(JmailCore jmailCore, long j, long j2, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_process_outbox;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    // j and j2 keep their order; any long, including negatives and zero, is passed
                    // through the converter unchanged in range.
                    uniffi_jmail_api_fn_method_jmailcore_process_outbox = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_process_outbox(clonedPointer, FfiConverterLong.INSTANCE.lower(j), FfiConverterLong.INSTANCE.lower(j2));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Uses the Uniffi void argument objects instead of the Async tag classes, with
                // JmailException.ErrorHandler.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_process_outbox, new UniffiVoidCallbackArg((byte) 14), new UniffiVoidCompleteArg((byte) 14), new UniffiVoidFreeArg((byte) 27), new UniffiVoidFreeArg((byte) 28), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    /**
     * Uses the i64 poll function rather than the buffer one, matching the integer future returned
     * by the outbox start.
     */
    private static final yn2 processOutbox$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(j, continuation, j2);
        return yn2.a;
    }

    /**
     * Completes the integer future and returns its value directly; no buffer is involved.
     */
    private static final long processOutbox$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(j, status);
    }

    /**
     * Frees the i64 future; pairing it with the buffer free function would mismatch the future
     * type.
     */
    private static final yn2 processOutbox$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(j);
        return yn2.a;
    }

    /**
     * Lifts the native long through FfiConverterLong, giving a Java long.
     */
    private static final long processOutbox$lambda$4(long j) {
        return FfiConverterLong.INSTANCE.lift(j);
    }

    /**
     * Reads the proxy configuration; like the status query it takes only the pointer and uses the
     * null status handler.
     */
    public static Object proxyConfigGet$suspendImpl(JmailCore jmailCore, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_config_get;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_proxy_config_get = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_config_get(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Error handling goes through UniffiNullRustCallStatusErrorHandler, so only the
                // tag values and start function differ from the status query.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_config_get, new AsyncWriteTag((byte) 26), new AsyncReadTag((byte) 27), new AsyncResultTag((byte) 22), new AsyncResultTag((byte) 23), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final yn2 proxyConfigGet$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    private static final RustBuffer.ByValue proxyConfigGet$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final yn2 proxyConfigGet$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

    /**
     * Decodes the result buffer as a String.
     */
    private static final String proxyConfigGet$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Takes three required strings, a 16-bit value in s and two strings str4 and str5, which go
     * through the optional converter and so may be null.
     */
    public static Object proxyConfigSet_gsW5C1k$suspendImpl(JmailCore jmailCore, String str, String str2, String str3, short s, String str4, String str5, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_config_set;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    // s is lowered with the unsigned 16-bit converter. A value such as 60000 is
                    // carried in the Java short as -5536, and the converter lowers it back to the
                    // unsigned 16-bit value. The arguments must match the native parameter order
                    // exactly.
                    uniffi_jmail_api_fn_method_jmailcore_proxy_config_set = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_config_set(clonedPointer, FfiConverterString.INSTANCE.lower(str), FfiConverterString.INSTANCE.lower(str2), FfiConverterString.INSTANCE.lower(str3), FfiConverterUShort.INSTANCE.lower_xj2QHRw(s), FfiConverterOptionalString.INSTANCE.lower(str4), FfiConverterOptionalString.INSTANCE.lower(str5));
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Failures go through JmailException.ErrorHandler, unlike the get and status
                // calls.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_config_set, new AsyncStartTag((byte) 27), new AsyncLowerTag((byte) 28), new AsyncSizeTag((byte) 23), new AsyncSizeTag((byte) 25), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final yn2 proxyConfigSet_gsW5C1k$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    private static final RustBuffer.ByValue proxyConfigSet_gsW5C1k$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final yn2 proxyConfigSet_gsW5C1k$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

    /**
     * The set call's result is lifted as a String, just as the get call's is.
     */
    private static final String proxyConfigSet_gsW5C1k$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Pointer-only proxy test that reports errors through JmailException.ErrorHandler.
     */
    public static Object proxyConfigTest$suspendImpl(JmailCore jmailCore, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_config_test;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_proxy_config_test = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_config_test(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Mixes an AsyncErrorTag with an AsyncSizeTag in the last two tag positions.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_config_test, new AsyncStartTag((byte) 15), new AsyncLowerTag((byte) 16), new AsyncErrorTag((byte) 29), new AsyncSizeTag((byte) 0), JmailException.ErrorHandler, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final yn2 proxyConfigTest$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    private static final RustBuffer.ByValue proxyConfigTest$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final yn2 proxyConfigTest$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

    /**
     * Lifts the test's result buffer into a String.
     */
    private static final String proxyConfigTest$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Pointer-only proxy status query that uses the null status handler.
     */
    public static Object proxyStatus$suspendImpl(JmailCore jmailCore, vy continuation) {
        while (true) {
            long currentValue = jmailCore.callCounter.get();
            if (currentValue == 0) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                CallChecks.error(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
                return null;
            }
            if (jmailCore.callCounter.compareAndSet(currentValue, currentValue + 1)) {
                long uniffi_jmail_api_fn_method_jmailcore_proxy_status;
                try {
                    Pointer clonedPointer = jmailCore.uniffiClonePointer();
                    uniffi_jmail_api_fn_method_jmailcore_proxy_status = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_proxy_status(clonedPointer);
                } finally {
                    if (jmailCore.callCounter.decrementAndGet() == 0) {
                        jmailCore.cleanable.clean();
                    }
                }
                // Uses AsyncErrorTag for both of the last two tag positions.
                return Jmail_apiKt.uniffiRustCallAsync(uniffi_jmail_api_fn_method_jmailcore_proxy_status, new AsyncStartTag((byte) 9), new AsyncLowerTag((byte) 10), new AsyncErrorTag((byte) 19), new AsyncErrorTag((byte) 20), UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        CallChecks.error(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
        return null;
    }

    private static final yn2 proxyStatus$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    private static final RustBuffer.ByValue proxyStatus$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    private static final yn2 proxyStatus$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

    /**
     * Decodes the status buffer as a String.
     */
    private static final String proxyStatus$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterString.INSTANCE.lift(it);
    }

    // Static entry points that expose this class's private lambda bodies to the lambda holder classes.
    public static yn2 invokeMoveMessageLambda4(yn2 yn) {
        // Passes yn2 through unchanged to the move-message lift helper.
        return moveMessage$lambda$4(yn);
    }

    public static yn2 invokeRenameFolderLambda4(yn2 yn) {
        return renameFolder$lambda$4(yn);
    }

    /**
     * Completes the public-key import future and returns its raw buffer, with the outcome written
     * to status.
     */
    public static RustBuffer.ByValue invokePgpImportPublicKeyLambda2(long l, UniffiRustCallStatus status) {
        return pgpImportPublicKey$lambda$2(l, status);
    }

    public static RustBuffer.ByValue invokeCheckRecipientsEncryptableLambda2(long l, UniffiRustCallStatus status) {
        return checkRecipientsEncryptable$lambda$2(l, status);
    }

    /**
     * Polls the thread-count future with the given callback and data value.
     */
    public static yn2 invokeSearchThreadsCountLambda1(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return searchThreadsCount$lambda$1(l, callback, l1);
    }

    /**
     * Lifts a completed buffer into a SendReceipt for an outbox retry.
     */
    public static SendReceipt invokeRetryOutboxItemLambda4(RustBuffer.ByValue value) {
        return retryOutboxItem$lambda$4(value);
    }

    public static yn2 invokeListThreadsLambda1(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return listThreads$lambda$1(l, callback, l1);
    }

    public static RestoreReport invokeRestoreLambda4(RustBuffer.ByValue value) {
        return restore$lambda$4(value);
    }

    public static yn2 invokeSearchThreadsLambda3(long l) {
        return searchThreads$lambda$3(l);
    }

    public static yn2 invokeDeleteIdentityLambda4(yn2 yn) {
        return deleteIdentity$lambda$4(yn);
    }

    public static yn2 invokeFolderStatsLambda3(long l) {
        return folderStats$lambda$3(l);
    }

    /**
     * Despite taking a status like the buffer completers, this one returns yn2, so the completion
     * yields no payload value.
     */
    public static yn2 invokeDeleteIdentityLambda2(long l, UniffiRustCallStatus status) {
        return deleteIdentity$lambda$2(l, status);
    }

    public static String invokeFolderSyncStateLambda4(RustBuffer.ByValue value) {
        return folderSyncState$lambda$4(value);
    }

    public static yn2 invokeGetAttachmentBytesLambda1(long l, UniffiRustFutureContinuationCallback callback, long l1) {
        return getAttachmentBytes$lambda$1(l, callback, l1);
    }

    public static yn2 invokePgpDeleteKeyLambda4(yn2 yn) {
        return pgpDeleteKey$lambda$4(yn);
    }

    /**
     * Lifts a completed buffer into a ConnectionTestRecord.
     */
    public static ConnectionTestRecord invokeTestConnectionLambda4(RustBuffer.ByValue value) {
        return testConnection$lambda$4(value);
    }

    /**
     * Polls the attachment-refresh future, which is buffer-backed like most calls here.
     */
    private static final yn2 refreshAttachments$lambda$1(long j, UniffiRustFutureContinuationCallback continuation, long j2) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(j, continuation, j2);
        return yn2.a;
    }

    /**
     * Completes the attachment-refresh future, returning the raw buffer and filling status.
     */
    private static final RustBuffer.ByValue refreshAttachments$lambda$2(long j, UniffiRustCallStatus status) {
        return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(j, status);
    }

    /**
     * Frees the attachment-refresh future after completion.
     */
    private static final yn2 refreshAttachments$lambda$3(long j) {
        UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(j);
        return yn2.a;
    }

}
