/*
 * Adapts a one-argument Predicate to a BiPredicate by ignoring the first argument and testing only
 * the second.
 */
package unnamed;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class SecondArgumentPredicate implements BiPredicate {
    public final Predicate predicate;

    public SecondArgumentPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object first, Object second) {
        return this.predicate.test(second);
    }
}
