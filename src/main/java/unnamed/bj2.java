/*
 * Text (b), with the screens' arguments and default mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Java entry for Text. changed and changed1 are accepted but not used, and defaults is passed on
 * as the mask.
 */
public final class bj2 {
    private bj2() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        // A style wrapped in sj2 is unwrapped to its v. Any other style, null included, passes as
        // it is, and null falls back to the local text style.
        WjComposablesKt.text(composer, text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style instanceof sj2 ? ((sj2) style).v : style, defaults);
    }
}
