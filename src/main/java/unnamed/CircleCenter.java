/*
 * Mutable integer point with value equality on x and y; both start at zero.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CircleCenter {
    public int x;
    public int y;

    public CircleCenter() {
        x = 0;
        y = 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "CircleCenter(x=" + x + ", y=" + y + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CircleCenter)) return false;
        CircleCenter other = (CircleCenter) o;
        if (x != other.x) return false;
        if (y != other.y) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the coordinates as x*31+y, so (2,3) gives 65; changing x or y afterwards
        // changes the hash.
        return x * 31 + y;
    }
}
