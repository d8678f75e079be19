/*
 * a: the theme's typography (LocalTypography), read as b02.
 */
package unnamed.mailcompose;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

public final class d02 {
    public static final e00 a = new e00(TypographyKt.getLocalTypography(), value -> new b02((Typography) value));

    private d02() {
    }
}
