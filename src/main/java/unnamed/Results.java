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

    /** The raw failure holding exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
