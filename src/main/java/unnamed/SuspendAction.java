/*
 * An action run with a callback, its state and the layout direction (ActionRunnable 1).
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface SuspendAction {
    void g(Callback callback, ActionState state, LayoutDirection direction);
}
