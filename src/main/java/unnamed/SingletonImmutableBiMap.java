/*
 * Bimap holding exactly one key/value pair. Lookups compare the argument with the stored key or
 * value using equals, and the entry and key views are single-element sets. inverse() returns the
 * map passed to the second constructor. Otherwise it builds a map with key and value swapped,
 * caches it, and points that map's inverse back at this one.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;

public final class SingletonImmutableBiMap<K, V> extends ImmutableBiMapBase<K, V> {
    public final transient K key;
    public final transient V value;
    public final transient ImmutableBiMapBase<V, K> inverse;

    public transient SingletonImmutableBiMap cachedInverse;

    /**
     * Passes the pair to StringUtils2.checkEntryNotNull before storing, and leaves inverse empty
     * so it is built later if asked for.
     */
    public SingletonImmutableBiMap(K key, V value) {
        StringUtils2.checkEntryNotNull(key, value);
        this.key = key;
        this.value = value;
        this.inverse = null;
    }

    /**
     * Does no entry check; inverse() uses it with this map as the back reference.
     */
    public SingletonImmutableBiMap(K key, V value, ImmutableBiMapBase<V, K> inverse) {
        this.key = key;
        this.value = value;
        this.inverse = inverse;
    }

    @Override
    public final V get(Object key) {
        // A key that does not match gives null rather than an exception.
        return this.key.equals(key) ? value : null;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.key.equals(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.value.equals(value);
    }

    @Override
    public final void validate() {}

    @Override
    public final ImmutableSetBase<Map.Entry<K, V>> createEntrySet() {
        BiMapEntry entry = new BiMapEntry<>(key, value);
        // Touches ImmutableSetBase so that its static state is initialized.
        int characteristics = ImmutableSetBase.CHARACTERISTICS;
        return new SingleElementSet<>(entry);
    }

    @Override
    public final ImmutableSetBase<K> createKeySet() {
        // Touches ImmutableSetBase so that its static state is initialized.
        int characteristics = ImmutableSetBase.CHARACTERISTICS;
        return new SingleElementSet<>(key);
    }

    @Override
    public final ImmutableBiMapBase<V, K> inverse() {
        ImmutableBiMapBase<V, K> result = inverse;
        if (result != null) {
            return result;
        }
        SingletonImmutableBiMap cache = this.cachedInverse;
        // Because the new map's inverse is this one, inverting twice returns this exact object
        // with no further allocation.
        return (cache == null)
                ? (this.cachedInverse = new SingletonImmutableBiMap<>(value, key, this))
                : cache;
    }
    
    @Override
    public final void forEach(BiConsumer<? super K, ? super V> action) {
        // The action runs exactly once, with the single pair.
        action.accept(key, value);
    }
}
