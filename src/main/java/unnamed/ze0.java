/*
 * A FocusRequester; release() (CoroutineTask kind 16 calls it so) requests the focus.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class ze0 {
    public final FocusRequester v = new FocusRequester();

    public static void release(ze0 handle) {
        WjComposablesKt.requestFocusOf(handle.v);
    }
}
