/*
 * Read-only list that answers membership from a set, and positional reads and size from a list.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ImmutableSubList<E> extends AbstractImmutableList<E> {
    public final Set<?> backingSet;
    public final ImmutableList2<E> backingList;

    public ImmutableSubList(HashSet hashSet, ImmutableList2 immutableList) {
        this.backingSet = hashSet;
        this.backingList = immutableList;
    }

    /**
     * Looks up obj in backingSet, not backingList, so it agrees with get and size only while both
     * hold the same elements.
     */
    @Override 
    public final boolean contains(Object obj) {
        return this.backingSet.contains(obj);
    }

    @Override 
    public final E get(int i) {
        return this.backingList.get(i);
    }

    @Override 
    public final boolean isPartialView() {
        return false;
    }

    @Override 
    public final int size() {
        return this.backingList.size();
    }
}
