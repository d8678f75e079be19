/*
 * a: a dialog's surface (material3 Surface) around content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class xh1 {
    private xh1() {
    }

    public static void a(Object modifier, long color, long contentColor, Object border, eu content, Composer composer, int changed) {
        WjComposablesKt.surface(composer, modifier, content);
    }
}
