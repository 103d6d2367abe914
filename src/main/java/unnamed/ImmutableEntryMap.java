/*
 * Immutable map that keeps two structures. A hash map answers key lookups, and an entry list
 * drives size, forEach and the entry-set view, so both must describe the same entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class ImmutableEntryMap<K, V> extends ImmutableMapBase<K, V> {
    public final transient ImmutableList2<Map.Entry<K, V>> entries;
    public final transient Map<K, V> map;

    public ImmutableEntryMap(HashMap map, ImmutableList2 entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public final void init() {
    }

    @Override
    public final V get(Object key) {
        // Lookups go to the hash map only and yield null for an absent key.
        return this.map.get(key);
    }

    @Override
    public final int size() {
        // Size comes from the entry list, so duplicate keys in the list would make it exceed the
        // map's own size.
        return this.entries.size();
    }

    @Override
    public final AppConstants<Map.Entry<K, V>> createEntrySet() {
        return new ImmutableMapEntrySet.Impl<>(this, this.entries);
    }

    @Override
    public final void forEach(BiConsumer<? super K, ? super V> action) {
        // Calling getClass makes a null action throw NullPointerException before any entry is
        // visited.
        action.getClass();
        this.entries.forEach(new EntryConsumer(action));
    }

    @Override
    public final AppConstants<K> createKeySet() {
        return new ImmutableMapKeySet<>(this);
    }

    @Override
    public final ImmutableCollection<V> createValues() {
        return new MapValuesView<>(this);
    }
}
