/*
 * weight(weight, fill) of a row's or column's child, as a modifier the k80 screens hold.
 */
package unnamed.mailcompose;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class jk0 extends av0 {
    public jk0(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
