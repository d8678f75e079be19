/*
 * The empty Modifier (Modifier.Companion), a: the start of every modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class sc1 extends vc1 {
    public static final sc1 a = new sc1();

    private sc1() {
        super(Modifier.Companion);
    }
}
