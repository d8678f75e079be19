/*
 * The activity that hosts the screens (MainActivity): the privacy accept asks it for the
 * notification permission.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public abstract class HostActivity extends ComponentActivity {
}
