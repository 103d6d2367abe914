/*
 * Yields a SerialDescriptor's elements by index through get, front to back even though it counts
 * remaining down, and refuses removal.
 */
package unnamed;

import java.util.Iterator;

public final class ReverseIterator implements Iterator, KMappedIterator {
    public final SerialDescriptor source;
    public ReverseIterator(SerialDescriptor context) {
        this.source = context;
        this.remaining = context.size();
    }

    @Override
    public final boolean hasNext() {
        return remaining > 0;
    }

    @Override
    public final Object next() {
        // The index is size minus remaining before the decrement: for size 3, successive calls
        // read 0, 1, then 2.
        return source.get(source.size() - remaining--);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    public int remaining;
}
