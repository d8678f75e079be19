/*
 * The theme's Typography as the wj0 screens read it: h titleMedium, j bodyLarge.
 */
package unnamed;

import androidx.compose.material3.Typography;

public final class in2 {
    public final sj2 h;
    public final sj2 j;

    public in2(Typography typography) {
        this.h = new sj2(typography.getTitleMedium());
        this.j = new sj2(typography.getBodyLarge());
    }
}
