/*
 * ArrayList that carries one extra value, read under the list's monitor with an unchecked cast.
 */
package unnamed;

import java.util.ArrayList;

public final class SynchronizedValueList<T> extends ArrayList<T> {
    public Object value;

    public final synchronized <V> V getValue() {
        return (V) this.value;
    }
}
