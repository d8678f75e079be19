/*
 * d0: the first element of a list, or null; isBlank: whether a text is empty or white space only.
 */
package unnamed;

import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static Object d0(List values) {
        return values.isEmpty() ? null : values.get(0);
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
