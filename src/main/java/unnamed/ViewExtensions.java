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

    /** The layout node of a draggable node. */
    public static CallbackParts.LayoutNodeRef requireLayoutNode(CallbackParts.DraggableLayoutNode node) {
        return node.layoutNode;
    }

    public static ImageVector R() {
        return MailOutlineKt.getMailOutline(Icons.Filled.INSTANCE);
    }
}
