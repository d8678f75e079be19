/*
 * a: the theme's typography (LocalTypography), read as in2.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

public final class kn2 {
    public static final u80 a = new u80(TypographyKt.getLocalTypography(), typography -> new in2((Typography) typography));

    private kn2() {
    }
}
