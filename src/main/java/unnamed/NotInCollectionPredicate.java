/*
 * Predicate that accepts only values not found in the given collection.
 */
package unnamed;

import java.util.Collection;
import java.util.function.Predicate;

public final class NotInCollectionPredicate implements Predicate {

    public final Collection elements;

    public NotInCollectionPredicate(Collection elements) {
        this.elements = elements;
    }

    @Override
    public final boolean test(Object value) {
        // Membership follows the collection's own contains rules.
        return !elements.contains(value);
    }
}
