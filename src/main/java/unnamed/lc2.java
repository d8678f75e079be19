/*
 * f0: isBlank. k0: trim.
 */
package unnamed;

public final class lc2 {
    private lc2() {
    }

    public static boolean f0(CharSequence text) {
        return text.toString().trim().isEmpty();
    }

    public static String k0(String text) {
        return text.trim();
    }
}
