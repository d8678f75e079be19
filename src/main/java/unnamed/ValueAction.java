/*
 * A layout holder's size callbacks with its state and density (ActionRunnable 12 builds it).
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class ValueAction {
    public final ValueHolder state;
    public final Density density;
    public final ValueCallback offset;
    public final ValueCallback onSizeChanged;

    public ValueAction(ValueHolder state, Density density, ValueCallback offset, ValueCallback onSizeChanged) {
        this.state = state;
        this.density = density;
        this.offset = offset;
        this.onSizeChanged = onSizeChanged;
    }
}
