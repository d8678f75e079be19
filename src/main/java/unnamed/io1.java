/*
 * PaddingValues as the wj0 screens pass them.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public final class io1 {
    public final PaddingValues v;

    public io1(PaddingValues v) {
        this.v = v;
    }
}
