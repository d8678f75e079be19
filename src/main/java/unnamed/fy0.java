/*
 * Modifier.weight(weight, fill) inside a Row or Column.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class fy0 extends vc1 {
    public fy0(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
