/*
 * Adapts a Set into a Predicate that tests true exactly when the set contains the value.
 */
package unnamed;

import java.util.Set;
import java.util.function.Predicate;

public final class SetContainsPredicate implements Predicate {
    public final Set set;

    public SetContainsPredicate(Set set) {
        this.set = set;
    }

    @Override
    public final boolean test(Object value) {
        return set.contains(value);
    }
}
