/*
 * The theme's colours: a the colour scheme (LocalColorScheme, read as pl); a(scheme, colour) and
 * b(colour) the content colour for a background; c(scheme, role) a role's colour.
 */
package unnamed.mailcompose;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

public final class rl {
    public static final e00 a = new e00(ColorSchemeKt.getLocalColorScheme(), value -> new pl((ColorScheme) value));

    private rl() {
    }

    public static long a(pl scheme, long background) {
        return McThemeKt.contentColorFor(scheme.v, background);
    }

    public static long b(long background, Composer composer) {
        return McThemeKt.contentColorFor(composer.consume(ColorSchemeKt.getLocalColorScheme()), background, composer);
    }

    public static long c(pl scheme, ql role) {
        return role.color(scheme.v);
    }
}
