/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo. Each node
 * records its slot index and owner, so it can be removed from the middle. The count lives in a
 * volatile int accessed through Unsafe at an offset resolved at class load. add and removeAt rely
 * on swap to keep node indexes in step.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;

public abstract class BinaryHeap {
   /**
    * Allocated lazily with room for 4; slots below size hold nodes whose index field equals their
    * slot.
    */
   public HeapNode[] heap;
   // Element count, read and written only through Unsafe at sizeOffset
   private volatile int _size$volatile;
   public static final long sizeOffset;

   public final void add(HeapNode node) {
      node.setOwner((HeapOwner)this);
      HeapNode[] heap = this.heap;
      if(heap == null) {
         heap = new HeapNode[4];
         this.heap = heap;
      } else if(this.size() >= heap.length) {
         // Doubles capacity when full; for example, size 4 in a length-4 array grows to 8.
         heap = Arrays.copyOf(heap, this.size() * 2);
         this.heap = heap;
      }
      int index = this.size();
      UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, index + 1);
      heap[index] = node;
      node.index = index;
      this.siftUp(index);
   }

   public final int size() {
      return UnsafeAccess.unsafe.getIntVolatile(this, sizeOffset);
   }

   public final HeapNode removeAt(int i) {
      HeapNode[] heap = this.heap;
      // The size drops first, so this.size() now names the last slot. For size 5 and i 1, the node
      // from slot 4 moves into slot 1, and the removed node ends up in slot 4.
      UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, this.size() - 1);
      if(i < this.size()) {
         // Move the last node into the hole, then restore heap order
         this.swap(i, this.size());
         int parent = (i - 1) / 2;
         if(i > 0 && heap[i].compareTo(heap[parent]) < 0) {
            this.swap(i, parent);
            this.siftUp(parent);
         } else {
            while(true) {
               int left = i * 2 + 1;
               if(left >= this.size()) {
                  break;
               }

               HeapNode[] current = this.heap;
               int child = left + 1;
               if(child < this.size()) {
                  HeapNode rightNode = current[child];
                  HeapNode leftNode = current[left];
                  // Picks the smaller child, preferring the left one on ties.
                  if(rightNode.compareTo(leftNode) >= 0) {
                     child = left;
                  }
               } else {
                  child = left;
               }

               HeapNode node = current[i];
               HeapNode childNode = current[child];
               if(node.compareTo(childNode) <= 0) {
                  break;
               }

               this.swap(i, child);
               i = child;
            }
         }
      }

      // The removed node always ends here, whether it was swapped out or was already last, so its
      // owner and index are cleared and the slot is nulled.
      HeapNode removed = heap[this.size()];
      removed.setOwner((HeapOwner)null);
      removed.index = -1;
      heap[this.size()] = null;
      return removed;
   }

   public final void siftUp(int i) {
      while(i > 0) {
         HeapNode[] heap = this.heap;
         int parent = (i - 1) / 2;
         Comparable parentNode = heap[parent];
         HeapNode node = heap[i];
         // Stops on equal keys, so a node never climbs past a parent that compares equal.
         if(parentNode.compareTo(node) <= 0) {
            break;
         }

         this.swap(i, parent);
         i = parent;
      }

   }

   public final void swap(int i, int j) {
      HeapNode[] heap = this.heap;
      HeapNode t = heap[j];
      HeapNode other = heap[i];
      heap[i] = t;
      heap[j] = other;
      // Indexes are written back so each node keeps matching its slot.
      t.index = i;
      other.index = j;
   }

   static {
      // If the size field cannot be found, class initialization aborts with the original
      // throwable.
      try {
         sun.misc.Unsafe unsafe = UnsafeAccess.unsafe;
         Field sizeField = BinaryHeap.class.getDeclaredField("_size$volatile");
         sizeOffset = unsafe.objectFieldOffset(sizeField);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
