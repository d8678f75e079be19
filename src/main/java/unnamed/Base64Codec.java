/*
 * Text helpers: n0 trims whitespace.
 */
package unnamed;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static CharSequence n0(String text) {
        return text.strip();
    }
}
