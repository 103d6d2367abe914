/*
 * Read-only ListIterator over positions 0 to size-1, where subclasses supply the element at a
 * position through get. The index is a cursor between elements: next reads at the cursor and then
 * moves it up, previous moves it down and then reads. add and set always end in
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class ListIteratorAdapter<E> extends ReadOnlyIterator<Object> implements ListIterator<Object> {
    /**
     * Stays within 0..size; the constructor checks the starting value with
     * Checks.checkPositionIndex.
     */
    public int index;
    public final int size;

    public abstract E get(int i);

    public ListIteratorAdapter(int size, int index) {
        Checks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        // With index 1, next returns get(1) and leaves index at 2. A following previous returns
        // get(1) again and sets index back to 1.
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        // With size 3 and index 3, hasNext is false and previous returns get(2).
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Deprecated
    public final void addUnsupported(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        // addUnsupported always throws, so the throw null after it is never reached; set works the
        // same way.
        addUnsupported(e);
        throw null;
    }

    @Deprecated
    public final void setUnsupported(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        setUnsupported(e);
        throw null;
    }
}
