/*
 * A two-axis alignment by its biases (horizontal, vertical), as a Box aligns its content.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;

public final class vk {
    public final BiasAlignment v;

    public vk(float horizontalBias, float verticalBias) {
        this.v = new BiasAlignment(horizontalBias, verticalBias);
    }
}
