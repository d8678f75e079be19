/*
 * launch (launch, B: its job, to run a handler on completion) on a scope; getAction: a key event's Compose type (2 key down, 1 key up, 0
 * other); v: the icon of one action-sheet row.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return q6.B(scope, context, block, defaults);
    }

    public static Launched B(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new Launched(q6.B(scope, context, block, defaults));
    }

    /** A launched job; l() runs a handler when it completes. */
    public static final class Launched {
        public final Job v;

        Launched(Job v) {
            this.v = v;
        }

        public void l(CompletionHandler handler) {
            v.invokeOnCompletion(handler);
        }
    }

    /** Closes a stream after a failure, keeping the failure as the primary error. */
    public static void closeSuppressed(java.io.Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }

    public static int getAction(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static ImageVector v() {
        return WarningKt.getWarning(Icons.Filled.INSTANCE);
    }
}
