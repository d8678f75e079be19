/*
 * Text helpers: n0 trims whitespace; Y: whether text contains other (ignoring case or not); f0:
 * whether text is blank.
 */
package unnamed;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static CharSequence n0(String text) {
        return text.strip();
    }

    public static boolean Y(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean f0(String text) {
        return text.isBlank();
    }
}
