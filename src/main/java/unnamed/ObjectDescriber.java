/*
 * Stands in for the helper class that the uniffi bindings call ObjectDescriber: the message of a
 * failed call ("<simple class name><text>", as in "JmailCore object has already been destroyed"),
 * and the list steps of the sequence converters: collecting the element sizes, and writing the
 * element count before the elements are iterated.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class ObjectDescriber {
    private ObjectDescriber() {
    }

    public static String describe(Object object, String text) {
        return object.getClass().getSimpleName() + text;
    }

    public static String j(Object object, String text) {
        return describe(object, text);
    }

    public static String withClassName(Object object, String text) {
        return describe(object, text);
    }

    public static void add(long size, List<Long> sizes) {
        sizes.add(size);
    }

    public static void addLong(long size, List<Long> sizes) {
        sizes.add(size);
    }

    public static <T> Iterator<T> iterator(List<T> list, ByteBuffer buf) {
        buf.putInt(list.size());
        return list.iterator();
    }

    public static <T> Iterator<T> putSizeAndIterate(List<T> list, ByteBuffer buf) {
        return iterator(list, buf);
    }
}
