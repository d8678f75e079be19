/*
 * A navigator that the main screen adds to its navigation controller (it adds none beyond the
 * composable and dialog navigators).
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

public abstract class ki1 extends Navigator<NavDestination> {
}
