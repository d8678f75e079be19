/*
 * The node setters (A measure policy, z locals, B key hash, y modifier) and two alignments (p
 * centred vertically, r start) of the wj0 screens' layouts.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class r4 {
    public static final su A = new su((byte) 20);
    public static final su z = new su((byte) 21);
    public static final su B = new su((byte) 22);
    public static final su y = new su((byte) 23);
    public static final uk p = new uk(Alignment.Companion.getCenterVertically());
    public static final HorizontalBias r = new HorizontalBias(-1f);

    private r4() {
    }
}
