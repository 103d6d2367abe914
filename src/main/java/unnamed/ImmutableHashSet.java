/*
 * A read-only hash set backed by two arrays: a dense table holding the elements in order, and an
 * open-addressed hash table used only for lookups. Iteration, list views and copying all read the
 * dense table, while contains probes the hash table. The hash code is precomputed and passed in,
 * so the constructor's arguments must agree with each other.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends ImmutableSetBase {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * Shared empty instance; its zero-length hash table makes contains return false without
    * hashing.
    */
   public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, ImmutableHashSet.EMPTY_ARRAY, ImmutableHashSet.EMPTY_ARRAY);
   public final transient Object[] hashTable;
   public final transient Object[] table;
   public final transient int hash;
   /**
    * Bit mask applied to probe indexes so that stepping past the last slot wraps to slot 0.
    */
   public final transient int mask;
   public final transient int size;

   public ImmutableHashSet(int hash, int mask, int size, Object[] table, Object[] hashTable) {
      this.table = table;
      this.hash = hash;
      this.hashTable = hashTable;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int getOffset() {
      return 0;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final boolean contains(Object element) {
      if (element != null) {
         if (this.hashTable.length == 0) {
            return false;
         }

         // smeared hash code, then linear probing until an empty slot
         int index = this.mask & (int) (Integer.rotateLeft((int) (element.hashCode() * -862048943L), 15) * 461845907L);

         // The loop stops only on a null slot or a match, so the hash table must always keep at
         // least one empty slot or a missing element would probe forever.
         while(true) {
            Object candidate = this.hashTable[index];
            if (candidate == null) {
               return false;
            }

            if (candidate.equals(element)) {
               return true;
            }

            index = index + 1 & this.mask;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final Iterator iterator() {
      // Builds the list view once and stores it in the inherited cache, so later iterators reuse
      // the same wrapper.
      ImmutableListBase list = this.cachedList;
      if (list == null) {
         list = this.asList();
         this.cachedList = list;
      }
      return list.listIterator(0);
   }

   @Override
   public final Object[] internalArray() {
      return this.table;
   }

   public final ArrayBackedList asList() {
      ReadOnlyListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
      int size = this.size;
      // An empty set returns the shared empty list instead of wrapping the table.
      return size == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(this.table, size);
   }

   @Override
   public final void copyInto(Object[] target) {
      int size = this.size;
      // Copies only the first size entries from index 0, matching getOffset; the target must have
      // room for size elements.
      System.arraycopy(this.table, 0, target, 0, size);
   }

   @Override
   public final AbstractIndexedList listIterator() {
      ImmutableListBase list = this.cachedList;
      if (list == null) {
         list = this.asList();
         this.cachedList = list;
      }
      return list.listIterator(0);
   }
}
