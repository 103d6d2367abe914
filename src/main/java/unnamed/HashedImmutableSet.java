/*
 * Immutable set that keeps its elements twice: in the plain array elements, which backs iteration,
 * size, copying and the list view, and in the probed hashTable, which only contains uses. The
 * creator supplies the hash code, and hashCode returns it unchanged. All fields are set once in
 * the constructor and, being transient, are skipped by Java serialization.
 */
package unnamed;

import java.util.Iterator;
import java.util.Spliterator;

public final class HashedImmutableSet<E> extends AppConstants.ImmutableSetBase<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty set with a zero hash code, a zero mask and the same empty array for both
     * tables.
     */
    public static final HashedImmutableSet<Object> EMPTY = new HashedImmutableSet<>(0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] hashTable;
    public final transient int hashMask;

    public HashedImmutableSet(int hashCode, int hashMask, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
    }

    @Override
    public final ImmutableList2<E> asList() {
        // An empty hashTable yields the shared EmptyList; otherwise the list view wraps this set
        // and its elements array.
        return this.hashTable.length == 0 ? EmptyList.INSTANCE : new RegularImmutableAsList<>(this, this.elements);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        Object[] src = this.elements;
        System.arraycopy(src, 0, dst, offset, src.length);
        return offset + src.length;
    }

    @Override
    public final boolean contains(Object o) {
        Object[] hashTable = this.hashTable;
        // Null is reported absent, and an empty table ends the lookup before any masking.
        if (o == null || hashTable.length == 0) {
            return false;
        }
        int h = StringUtils2.smearHash(o.hashCode());
        while (true) {
            // Probing is linear and the mask wraps it: with hashMask 7, a miss at slot 7 gives h =
            // 8, and 8 & 7 = 0. The loop ends only at an equal element or a null slot.
            int index = h & this.hashMask;
            Object[] hashTable2 = this.hashTable;
            Object e = hashTable2[index];
            if (e == null) {
                return false;
            }
            if (e.equals(o)) {
                return true;
            }
            h = index + 1;
        }
    }

    @Override
    public final ReadOnlyIterator<E> readOnlyIterator() {
        Object[] array = this.elements;
        int size = array.length;
        AppUtils3.checkArgument(size >= 0);
        AppUtils3.checkFromToIndex(0, size + 0, array.length);
        AppUtils3.checkPositionIndexes(0, size);
        // An empty set gets the shared empty iterator instead of a new one.
        return size == 0 ? ImmutableIterators.ArrayItr.EMPTY : new ImmutableIterators.ArrayItr<>(array, size, 0);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final Spliterator<E> spliterator() {
        return SpliteratorFactory.ofArray(this.elements);
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayLength() {
        return this.elements.length;
    }
}
