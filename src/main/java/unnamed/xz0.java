/*
 * Icons of the thread header (E previous, F next) and coerceIn (p).
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class xz0 {
    private xz0() {
    }

    public static ImageVector E() {
        return KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE);
    }

    public static ImageVector F() {
        return KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);
    }

    public static int p(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
