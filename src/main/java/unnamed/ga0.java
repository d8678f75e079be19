/*
 * The empty list (e).
 */
package unnamed;

import java.util.AbstractList;

public final class ga0 extends AbstractList<Object> {
    public static final ga0 e = new ga0();

    private ga0() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
