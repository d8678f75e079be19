/*
 * c: the companion of the layout node (ComposeUiNode), which the screens check before emitting one.
 */
package unnamed.mailcompose;

import androidx.compose.ui.node.ComposeUiNode;

public final class yo {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private yo() {
    }
}
