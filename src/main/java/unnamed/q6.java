/*
 * B: launch a block in a scope.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class q6 {
    private q6() {
    }

    public static Job B(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext, so the scope's own context is used as is;
        // CoroutineStart.DEFAULT schedules the block at once, and the returned Job lets callers
        // cancel or join it.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
