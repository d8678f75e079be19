/*
 * f0: isBlank.
 */
package unnamed;

public final class lc2 {
    private lc2() {
    }

    public static boolean f0(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
