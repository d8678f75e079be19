/*
 * R: the icon of one action-sheet row (mark unread).
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MailOutlineKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static ImageVector R() {
        return MailOutlineKt.getMailOutline(Icons.Filled.INSTANCE);
    }
}
