/*
 * Sends the clear, contains, containsAll, isEmpty, remove and size calls of a set view to the
 * wrapped object of MultisetViews.ElementSet. Each method casts this to that type, so it works
 * only on instances that are also an ElementSet; any other subclass gets a ClassCastException on
 * the first call. All six methods are final, so subclasses cannot change this routing.
 */
package unnamed;

import java.util.Collection;

public abstract class DelegatingCollection<E> extends SetViews.BaseSet<E> {
    @Override
    public final void clear() {
        ((MultisetViews.ElementSet) this).wrapped.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return ((MultisetViews.ElementSet) this).wrapped.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return ((MultisetViews.ElementSet) this).wrapped.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return ((MultisetViews.ElementSet) this).wrapped.isEmpty();
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes every occurrence of the element.
        return ((MultisetViews.ElementSet) this).wrapped.removeOccurrences(Integer.MAX_VALUE, obj) > 0;
    }

    /**
     * The count comes from the wrapped object's entry set, not from a size call on the wrapped
     * object itself.
     */
    @Override
    public final int size() {
        return ((MultisetViews.ElementSet) this).wrapped.entrySet().size();
    }
}
