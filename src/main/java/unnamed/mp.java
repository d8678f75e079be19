/*
 * materializeModifier: the modifier a new node gets, with its composed parts resolved.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

public final class mp {
    private mp() {
    }

    public static vc1 w(Composer composer, vc1 modifier) {
        return vc1.of(ComposedModifierKt.materializeModifier(composer, modifier.v));
    }
}
