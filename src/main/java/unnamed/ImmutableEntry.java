/*
 * Key-value pair built on AbstractMap.SimpleImmutableEntry, so setValue throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    private static final long serialVersionUID = 0;

    public ImmutableEntry(K k, V v, EntryMarker marker) {
        super(k, v);
    }
}
