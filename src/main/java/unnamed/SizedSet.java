/*
 * Set base whose size() is answered by the subclass's elementCount(), so subclasses supply the
 * count and AbstractSet provides the rest.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, CountedCollection {
    public SizedSet() {
    }

    @Override
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    public SizedSet(int i) {
    }
}
