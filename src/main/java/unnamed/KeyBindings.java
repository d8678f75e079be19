/*
 * The main screen's hardware keys, as Compose packs a key (its Android key code in the high word),
 * and matches(). The plain letters are those keys; the *_UPPER bindings are the keys that stand
 * beside them: F5 refreshes, Escape goes back, Delete acts on the selection, Enter opens.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyBindings {
    public static final long KEY_N = key(KeyEvent.KEYCODE_N);
    public static final long KEY_J = key(KeyEvent.KEYCODE_J);
    public static final long KEY_K_UPPER = key(KeyEvent.KEYCODE_F5);
    public static final long KEY_A_UPPER = key(KeyEvent.KEYCODE_ESCAPE);
    public static final long KEY_Z = key(KeyEvent.KEYCODE_Z);
    public static final long KEY_Y = key(KeyEvent.KEYCODE_Y);
    public static final long KEY_V_UPPER = key(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long KEY_K = key(KeyEvent.KEYCODE_K);
    public static final long KEY_P = key(KeyEvent.KEYCODE_P);
    public static final long KEY_Q = key(KeyEvent.KEYCODE_Q);
    public static final long KEY_O = key(KeyEvent.KEYCODE_O);
    public static final long KEY_X = key(KeyEvent.KEYCODE_X);
    public static final long KEY_L_UPPER = key(KeyEvent.KEYCODE_ENTER);
    public static final long KEY_M = key(KeyEvent.KEYCODE_M);
    public static final long KEY_E = key(KeyEvent.KEYCODE_E);
    public static final long KEY_D = key(KeyEvent.KEYCODE_D);

    private KeyBindings() {
    }

    static long key(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static boolean matches(long key, long binding) {
        return key == binding;
    }
}
