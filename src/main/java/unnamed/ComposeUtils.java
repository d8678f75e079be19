/*
 * Icons of the action-sheet rows (the forward icon that StringResourceLambda builds once, and the
 * archive icon) and a key code packed as Compose packs a key.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeUtils {
    public static en0 forwardIcon;

    private ComposeUtils() {
    }

    public static ImageVector getArchiveIcon() {
        return DoneKt.getDone(Icons.Filled.INSTANCE);
    }

    public static long intToPackedLong(int keyCode) {
        return KeyBindings.key(keyCode);
    }
}
