/*
 * rememberSaveable: y(inputs) { init() } for a state, z with a saver (a scroll state), A with a saver
 * and defaults (the navigation controller). The state comes back as the type the screens cast it to.
 */
package unnamed.mailcompose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.navigation.NavHostController;

public final class qa1 {
    private qa1() {
    }

    public static Object y(Object[] inputs, c70 init, Composer composer) {
        Object value = RememberSaveableKt.rememberSaveable(inputs, init, composer, 0);
        if (value instanceof MutableLongState) {
            return new c61((MutableLongState) value);
        }
        if (value instanceof MutableIntState) {
            return new b61((MutableIntState) value);
        }
        return value instanceof State ? new hx0((State) value) : value;
    }

    public static Object z(Object[] inputs, Saver saver, c70 init, Composer composer, int changed) {
        Object value = RememberSaveableKt.rememberSaveable(inputs, saver, init, composer, 0);
        return value instanceof ScrollState ? new mi1((ScrollState) value) : value;
    }

    public static Object A(Object[] inputs, vc0 saver, c70 init, Composer composer, int changed, int defaults) {
        Object value = RememberSaveableKt.rememberSaveable(inputs, saver.v, null, init, composer, 0, 4);
        return value instanceof NavHostController ? new yy0((NavHostController) value) : value;
    }
}
