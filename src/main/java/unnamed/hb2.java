/*
 * r: writes a node's composite key hash when the node is new or the hash changed; v: navigates to a
 * route.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class hb2 {
    private hb2() {
    }

    public static void r(int keyHash, Composer composer, su setter, Composer updater) {
        wy0.M(setter, composer, keyHash);
    }

    public static void v(ug1 navController, String route) {
        navController.a(route, null);
    }
}
