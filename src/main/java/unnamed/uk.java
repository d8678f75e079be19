/*
 * A vertical alignment (Alignment.Vertical).
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class uk {
    /**
     * Set once by the constructor without any copy or check, so a null stays null.
     */
    public final Alignment.Vertical v;

    public uk(Alignment.Vertical v) {
        this.v = v;
    }
}
