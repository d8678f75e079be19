/*
 * kotlin.Result in the raw form that the decompiled coroutine bodies receive and return: the value
 * itself, or a failure holding the exception (the standard library's own helpers, which Kotlin
 * code of another module cannot call).
 */
package unnamed;

import kotlin.ResultKt;

public final class Results {
    private Results() {
    }

    /** Throws the exception of a failure; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The exception of a failure; null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** The raw failure holding exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
