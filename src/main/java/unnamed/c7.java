/*
 * Facades of the wj0 screens: rememberComposableLambda (M), list helpers (D listOf one, r a list
 * builder, m its build), material3 Button (g: onClick, enabled and content; the rest its defaults).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Collections;
import java.util.List;

public final class c7 {
    private c7() {
    }

    public static eu M(int key, Object block, Composer composer) {
        return eu.remember(key, block, composer);
    }

    public static List D(long value) {
        return Collections.singletonList(value);
    }

    public static h21 r() {
        return new h21();
    }

    public static h21 m(h21 builder) {
        return builder;
    }

    public static void g(Callback onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object content, Composer composer, int changed, int defaults) {
        WjComposablesKt.button(composer, onClick, modifier, enabled, content);
    }
}
