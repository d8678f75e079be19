/*
 * Stands in for the helper class that the uniffi bindings call StringUtil: concat builds the
 * message of a failed call, "<simple class name><text>".
 */
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(Object object, String text) {
        return object.getClass().getSimpleName() + text;
    }
}
