/*
 * The OnBackPressedDispatcherOwner in effect (LocalOnBackPressedDispatcherOwner.current), or null.
 */
package unnamed.mailcompose;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;

public final class ho0 {
    private ho0() {
    }

    public static r21 a(Composer composer) {
        // The current owner is read with no change flags (0); outside any provider this local can
        // yield null.
        OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
        // A null owner stays null instead of being wrapped, so callers must test the r21 for null
        // before use.
        return owner == null ? null : new r21(owner);
    }
}
