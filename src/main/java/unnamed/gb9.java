/*
 * Read-only list iterator over a fixed number of positions, taking elements from the backing list
 * of the BackedListIterator it is cast to. The cursor sits between elements, from 0 to size; next
 * reads at the cursor then advances, previous steps back then reads. Every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * An immutable implementation of {@link ListIterator}.
 *
 */

public abstract class gb9 extends AbstractIndexedList implements ListIterator {

    public final int size;
    public int cursor;

    public gb9(int size, int cursor) {
        // The cursor may equal size, which starts iteration at the end so only previous succeeds;
        // size 3 accepts cursors 0 through 3.
        if (cursor < 0 || cursor > size) {
            throw new IndexOutOfBoundsException(AppUtils3.badPositionIndexMessage(cursor, size, "index"));
        }
        this.size = size;
        this.cursor = cursor;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = cursor++;
        return ((BackedListIterator) this).backingList.get(index);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrement before reading: at cursor 2, previous returns element 1 and leaves the cursor
        // at 1, so a following next returns that same element.
        int index = --cursor;
        return ((BackedListIterator) this).backingList.get(index);
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    public final void setUnsupported(Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    public final void addUnsupported(Object element) {
        throw new UnsupportedOperationException();
    }
}
