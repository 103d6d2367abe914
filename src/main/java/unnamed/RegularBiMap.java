/*
 * Immutable bidirectional map built on a shared entry list and two prebuilt maps, one for each
 * direction. get reads the forward map. The inverse is built lazily from the same two maps
 * swapped, with a list view that flips each entry.
 */
package unnamed;

import java.util.Map;

public final class RegularBiMap<K, V> extends ImmutableBiMap2<K, V> {
    public final transient ImmutableList2<Map.Entry<K, V>> entries;
    public final Map<K, V> forward;
    public final Map<V, K> backward;
    /**
     * Cached inverse, filled by inverse() and not serialized.
     */
    public transient RegularBiMap<V, K> inverse;

    /**
     * Read-only view over the outer entries that builds a swapped entry on each get, so (k, v) at
     * index 0 comes back as (v, k); nothing is copied ahead of time.
     */
    public final class EntryList extends ImmutableList2 {
        @Override
        public final boolean isPartialView() {
            return false;
        }

        @Override
        public final int size() {
            return RegularBiMap.this.entries.size();
        }

        @Override
        public final Object get(int index) {
            Map.Entry<K, V> entry = RegularBiMap.this.entries.get(index);
            return new MapEntry<>(entry.getValue(), entry.getKey());
        }
    }

    public RegularBiMap(ImmutableList2<Map.Entry<K, V>> entries, Map<K, V> forward, Map<V, K> backward) {
        this.entries = entries;
        this.forward = forward;
        this.backward = backward;
    }

    @Override
    public final V get(Object key) {
        return this.forward.get(key);
    }

    @Override
    public final int size() {
        return this.entries.size();
    }

    @Override
    public final ImmutableSet2<Map.Entry<K, V>> createEntrySet() {
        return new MapEntrySet.Regular<>(this, this.entries);
    }

    @Override
    public final ImmutableBiMap2<V, K> inverse() {
        RegularBiMap<V, K> inverse = this.inverse;
        if (inverse == null) {
            // The two instances point at each other, so inverse().inverse() returns this object
            // and neither side is rebuilt on later calls.
            inverse = new RegularBiMap<V, K>(new EntryList(), this.backward, this.forward);
            this.inverse = inverse;
            inverse.inverse = this;
        }
        return inverse;
    }

    @Override
    public final ImmutableSet2<K> createKeySet() {
        return new MapKeySet<>(this);
    }

    /**
     * Runs no checks on the entries or the two maps.
     */
    @Override
    public final void validate() {
    }
}
