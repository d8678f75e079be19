/*
 * b: the screen's surface (material3 Surface) with a modifier and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class u7 {
    private u7() {
    }

    public static void b(Object modifier, Object shape, eu content, Composer composer, int changed) {
        WjComposablesKt.surface(composer, modifier, content);
    }
}
