/*
 * Shared state for iterators over a HashStore. cursor is the next slot to visit, last is the slot
 * most recently returned, and stamp is the store's modCount this iterator expects. advance skips
 * slots whose key is negative, hasNext compares the cursor with the store size, and remove deletes
 * the last slot. shortAt reuses the same fields to read from a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class HashIteratorBase {
    public int cursor;
    public int last;
    public int stamp;
    public Object data;

    /**
     * Creates the Registry singleton the first time any iterator is constructed.
     */
    public HashIteratorBase() {
        Registry registry = Registry.instance;
        if (registry == null) {
            Registry.instance = new Registry();
        }
    }

    /**
     * Reads a short at last plus offset only when offset is below stamp; otherwise it returns 0.
     * For example, with last 4, stamp 10 and offset 2, it reads the bytes at 6 and 7.
     */
    public int shortAt(int offset) {
        if (offset < this.stamp) {
            return ((ByteBuffer) this.data).getShort(this.last + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((HashStore) this.data).modCount != this.stamp) {
            throw new ConcurrentModificationException();
        }
    }

    public void advance() {
        while (true) {
            int i = this.cursor;
            HashStore store = (HashStore) this.data;
            if (i < store.size && store.keys[i] < 0) {
                this.cursor = i + 1;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        return this.cursor < ((HashStore) this.data).size;
    }

    public void remove() {
        HashStore store = (HashStore) this.data;
        checkForComodification();
        // A last value of -1 means there is no current element, so a second remove in a row fails.
        if (this.last == -1) {
            CoroutineErrors.fail("Call next() before removing element from the iterator.");
            return;
        }
        store.checkModCount();
        store.removeAt(this.last);
        this.last = -1;
        // Refreshing stamp stops this iterator's own removal from tripping checkForComodification.
        this.stamp = store.modCount;
    }

    public HashIteratorBase(int ignored) {
    }
}
