/*
 * Helpers of the Kotlin coroutine runtime used by the decompiled coroutine bodies.
 */
package unnamed;

import kotlin.ResultKt;

public final class CoroutineUtil {
    private CoroutineUtil() {}

    /** Rethrows the failure that a resumed result carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
