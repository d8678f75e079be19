/*
 * E0: the priority a slider drag runs at (MutatePriority.UserInput).
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

public final class WrapperKt {
    public static final MutatePriority E0 = MutatePriority.UserInput;

    private WrapperKt() {
    }
}
