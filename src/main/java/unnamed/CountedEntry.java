/*
 * Immutable, serializable multiset entry that pairs an element with its count. The constructor
 * stores both fields and then passes the count to a non-negative check.
 */
package unnamed;

import java.io.Serializable;

public final class CountedEntry<E> extends AbstractMultisetEntry<E> implements Serializable {
    private static final long serialVersionUID = 0;
    public final int count;

    public final E element;

    public CountedEntry(E element, int count) {
        this.element = element;
        this.count = count;
        StringUtils2.checkNonnegative(count, "count");
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final E getElement() {
        return this.element;
    }
}
