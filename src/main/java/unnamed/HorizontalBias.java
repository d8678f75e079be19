/*
 * An alignment across a Column by its bias (-1 start, 0 centre, 1 end).
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;

public class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public BiasAlignment.Horizontal horizontal() {
        return new BiasAlignment.Horizontal(bias);
    }
}
