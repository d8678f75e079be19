/*
 * Shared helpers for calls across the native boundary. They pick the library name, check the
 * contract version, and turn a UniffiRustCallStatus filled by a native call into a return value or
 * a thrown exception. Each call hands a fresh status to its action, and uniffiCheckCallStatus
 * inspects it before the result is released. Callbacks running the other way record failures in
 * the status instead of throwing.
 */
package uniffi.jmail_model;

import com.sun.jna.Library;

import unnamed.ComposableAction;
import unnamed.ComposableLambda;
import unnamed.ExceptionThrower;

public final class Jmail_modelKt {
    /**
     * These are the byte values of UniffiRustCallStatus.code; uniffiTraitInterfaceCall writes the
     * value 2 directly.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    static final synchronized String findLibraryName(String componentName) {
        // A system property named uniffi.component.<componentName>.libraryOverride wins when set.
        // Otherwise every component resolves to "jmail_api".
        String libOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        if (libOverride != null) {
            return libOverride;
        }
        return "jmail_api";
    }

    // Only usable when inlined with a reified type; a direct call always fails
    private static final <Lib extends Library> Lib loadIndirect(String componentName) {
        findLibraryName(componentName);
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    static final void uniffiCheckContractApiVersion(UniffiLib lib) {
        // The loaded library must report contract version 26. Any other value is reported through
        // ExceptionThrower.throwError.
        if (26 != lib.ffi_jmail_model_uniffi_contract_version()) {
            String message = "UniFFI contract version mismatch: try cleaning and rebuilding your project";
            ExceptionThrower.throwError(message);
        }
    }

    /**
     * No checksums are compared here; the body is empty.
     */
    static final void uniffiCheckApiChecksums(UniffiLib lib) {
    }

    /**
     * The action receives the status and fills it during the native call. With the null handler,
     * an error status still passes through the same checks below.
     */
    private static final <U> U uniffiRustCall(ComposableAction composableActionUniffiRustCall) throws Throwable {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object returnValue = composableActionUniffiRustCall.invoke(status);
        // The status is checked before the cast, so a value from a failed call is never returned.
        uniffiCheckCallStatus(errorHandler, status);
        return (U) returnValue;
    }

    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, ComposableAction composableActionUniffiRustCallWithError) throws Throwable {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object returnValue = composableActionUniffiRustCallWithError.invoke(status);
        uniffiCheckCallStatus(errorHandler, status);
        return (U) returnValue;
    }

    /**
     * Checks run in the order success, error, panic. An error status is lifted by the handler into
     * its exception, and a panic becomes InternalException. Any other code falls through to the
     * unknown-status exception.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) throws Throwable {
        if (status.isSuccess()) {
            return;
        }
        if (status.isError()) {
            throw (Throwable) errorHandler.lift(status.error_buf);
        }
        if (status.isPanic()) {
            // A panic with a non-empty error buffer carries its message as a string. An empty
            // buffer gives the generic "Rust panic" text.
            if (status.error_buf.len > 0) {
                String messageString = FfiConverterString.INSTANCE.lift(status.error_buf);
                throw new InternalException(messageString);
            } else {
                String messageString2 = "Rust panic";
                throw new InternalException(messageString2);
            }
        }
        byte statusCode = status.code;
        StringBuilder sb = new StringBuilder();
        // For example, a code of 5 produces "Unknown rust call status: 5".
        throw new InternalException(sb.append("Unknown rust call status: ").append(statusCode).toString());
    }

    /**
     * Runs a callback for native code: the lambda's value is passed to the call action. Any
     * Exception is stored in the status instead of thrown, while other Throwables still propagate.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus uniffiRustCallStatus, ComposableLambda composableLambdaValue, ComposableAction composableActionMakeCall) throws Throwable {
        try {
            composableActionMakeCall.invoke(composableLambdaValue.getValue());
        } catch (Exception e) {
            // Code 2 is UNIFFI_CALL_UNEXPECTED_ERROR; the exception's toString text is lowered
            // into the error buffer.
            uniffiRustCallStatus.code = (byte) 2;
            uniffiRustCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
        }
    }

    // Only usable when inlined with a reified error type; a failing call cannot be lowered here
    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus uniffiRustCallStatus, ComposableLambda composableLambdaValue, ComposableAction composableActionMakeCall, ComposableAction composableActionLowerError) {
        try {
            composableActionMakeCall.invoke(composableLambdaValue.getValue());
        } catch (Exception error) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    /**
     * Runs the block with t, then destroys t even if the block throws; a null t is skipped. Any
     * Throwable from destroy is dropped, so it cannot hide the block's result or exception.
     */
    public static final <T extends Disposable, R> R use(T t, ComposableAction composableActionBlock) {
        try {
            return (R) composableActionBlock.invoke(t);
        } finally {
            if (t != null) {
                try {
                    t.destroy();
                } catch (Throwable th) {
                }
            }
        }
    }
}
