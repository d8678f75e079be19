/*
 * Icon(image, contentDescription, modifier, tint); bit 3 of the mask: the default tint.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class jm0 {
    private jm0() {
    }

    public static void a(Object image, String description, Object modifier, long tint, Composer composer, int changed, int defaults) {
        ImageVector vector = image instanceof en0 ? ((en0) image).v : (ImageVector) image;
        WjComposablesKt.icon(composer, vector, description, modifier, tint, defaults);
    }
}
