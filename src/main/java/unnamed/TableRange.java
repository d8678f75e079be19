/*
 * Iterable view of one group in a HashTable, identified by its index and by the table's modCount
 * when the view was created. Iterating first checks that modCount and then walks the group's
 * entries.
 */
package unnamed;

import java.util.Iterator;

public final class TableRange implements KeyedRange, Iterable, Sequence {
    public final HashTable table;
    public final int index;
    public final int modCount;

    public TableRange(HashTable table, int index, int modCount) {
        this.table = table;
        this.index = index;
        this.modCount = modCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TableRange)) {
            return false;
        }
        TableRange tableRange = (TableRange) obj;
        // Tables are compared by identity, and the saved modCount is part of equality. hashCode
        // uses only the table and the index, which stays consistent with this equality.
        return tableRange.index == this.index && tableRange.modCount == this.modCount && tableRange.table == this.table;
    }

    @Override
    public final int hashCode() {
        return this.table.hashCode() * 31 + this.index;
    }

    @Override
    public final Iterator iterator() {
        HashTable hashTable = this.table;
        // A different modCount means the table was edited after this range was created, so
        // concurrent modification is reported before any index is read.
        if (hashTable.modCount != this.modCount) {
            TableErrors.concurrentModification();
        }
        int start = this.index;
        // The iterator covers the entries after start, up to start plus the group's length. For
        // example, start 2 with length 3 gives bounds 3 and 5.
        hashTable.validateIndex(start);
        // entries take five ints each; the fourth one holds the entry's length
        return new clear(hashTable, start + 1, hashTable.table[(start * 5) + 3] + start);
    }
}
