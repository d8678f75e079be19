/*
 * e: rememberDrawerState(Closed), as the k80 the main screen passes on.
 */
package unnamed;

import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;

public final class hi1 {
    private hi1() {
    }

    public static k80 e(Composer composer) {
        return new k80(NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 6, 2));
    }
}
