/*
 * Updater of a node being emitted: M sets a value through a setter when the node is new or the
 * value changed; H is the Updater over the composer (it holds nothing of its own).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class wy0 {
    private wy0() {
    }

    public static void M(su setter, Composer composer, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (kotlin.jvm.functions.Function2) setter);
        }
    }

    public static Composer H(Composer composer) {
        return composer;
    }
}
