/*
 * Predicate that tests whether an item is in a captured collection. Mode 0 does a plain Collection
 * lookup, and any other mode does a Set lookup.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

public final class ContainsPredicate implements Predicate {
    public final int mode;
    public final Collection collection;

    public ContainsPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.mode) {
            case 0:
                return this.collection.contains(item);
            default:
                // Any non-zero mode casts to Set, so the collection must then be a Set or a
                // ClassCastException follows.
                return ((Set) this.collection).contains(item);
        }
    }
}
