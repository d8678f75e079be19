/*
 * Facades of the wj0 screens: rememberComposableLambda (M), material3 Button (g: onClick, enabled
 * and content; the rest its defaults).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class c7 {
    private c7() {
    }

    public static eu M(int key, Object block, Composer composer) {
        return eu.remember(key, block, composer);
    }

    public static void g(Callback onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object content, Composer composer, int changed, int defaults) {
        WjComposablesKt.button(composer, onClick, modifier, enabled, content);
    }
}
