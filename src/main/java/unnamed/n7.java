/*
 * w: whether an interaction source is focused (collectIsFocusedAsState).
 */
package unnamed;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class n7 {
    private n7() {
    }

    public static vb2 w(Object interactionSource, Composer composer, int changed) {
        // The state is true while the source holds a focus interaction with no matching unfocus,
        // false otherwise; the caller's changed flags are replaced by 0.
        return new vb2((State) FocusInteractionKt.collectIsFocusedAsState((InteractionSource) interactionSource, composer, 0));
    }
}
