/*
 * Forwards each comparison to the held comparator, and takes equality, hash code and string form
 * from that comparator too, so two wrappers around equal comparators compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/** An ordering that wraps a {@code Comparator}. */
public final class ComparatorWrapper<T> extends hx4<T> implements Serializable {
    public final Comparator<T> c;

    public ComparatorWrapper(Comparator<T> comparator) {
        // A null comparator is rejected here with a NullPointerException, so no later call ever
        // sees a null c.
        this.c = Objects.requireNonNull(comparator);
    }

    @Override
    public final int compare(T a, T b) {
        return c.compare(a, b);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ComparatorWrapper) {
            // The type argument is ignored; only the wrapped comparators decide equality.
            ComparatorWrapper<?> that = (ComparatorWrapper<?>) object;
            return this.c.equals(that.c);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c.hashCode();
    }

    @Override
    public final String toString() {
        return c.toString();
    }

    private static final long serialVersionUID = 0;
}
