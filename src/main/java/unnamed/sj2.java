/*
 * A TextStyle as the wj0 screens pass it.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class sj2 {
    public final TextStyle v;

    public sj2(TextStyle v) {
        this.v = v;
    }
}
