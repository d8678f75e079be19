/*
 * The swipe-to-dismiss values (material3's SwipeToDismissBoxValue) in their order: of() turns the
 * library's value into this one.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxValue;

public enum SwipeValue implements SwipeState {
    StartToEnd, EndToStart, Settled;

    public static SwipeValue of(SwipeToDismissBoxValue value) {
        return values()[value.ordinal()];
    }
}
