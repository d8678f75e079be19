/*
 * An iterable over a tree rooted at an object, where the mode byte chooses which iterator class
 * walks it. The root and order are exposed to that iterator.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileTreeIterable implements ItemSequence {
    public final byte mode;
    public final Object root;
    public final Object order;

    public FileTreeIterable(Object obj, ElementFunction function, byte b) {
        this.mode = b;
        this.root = obj;
        this.order = function;
    }

    @Override // unnamed.ItemSequence
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new TopDownIterator(this);
            case 1:
                return new BottomUpIterator(this);
            case 2:
                return new LeafIterator(this);
            default:
                // Any mode other than 0, 1 or 2 falls back to WalkIterator.
                return new WalkIterator(this);
        }
    }

    public FileTreeIterable(File rootDir) {
        this.mode = (byte) 1;
        // A null directory throws NullPointerException here, before anything is stored.
        rootDir.getClass();
        this.root = rootDir;
        // The File constructor always pairs mode 1 with TreeOrder.BOTTOM_UP.
        this.order = TreeOrder.BOTTOM_UP;
    }
}
