/*
 * a: the theme's colour scheme (LocalColorScheme), read as fs.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class hs {
    public static final u80 a = new u80(ColorSchemeKt.getLocalColorScheme(), scheme -> new fs((ColorScheme) scheme));

    private hs() {
    }

    /** The scheme's colour for a colour role (ColorSchemeKeyTokens), packed. */
    public static long c(fs scheme, Object role) {
        return ColorSchemeKt.fromToken(scheme.v, (androidx.compose.material3.tokens.ColorSchemeKeyTokens) role);
    }
}
