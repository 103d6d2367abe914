/*
 * Presents a non-empty EnumMap as an immutable map. Lookups, size, forEach and key spliterators go
 * straight to the wrapped map. Iterators are handed out inside the unmodifiable iterator types.
 * Serialization writes an EnumMapSerialForm that holds the map, and reading it back rebuilds this
 * class through the same constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.BiConsumer;

public final class EnumMapImmutableMap<K extends Enum<K>, V> extends ImmutableMapBase.IteratorBased<K, V> {
    /**
     * Transient because writeReplace substitutes the serial form, which carries the map itself.
     */
    public final transient EnumMap<K, V> map;

    @Override
    public final void checkNotMutable() {
    }

    @Override
    public final ImmutableEntryIterator entryIterator() {
        Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
        return new ImmutableEntryIterator(it);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Unwraps another instance so two wrappers compare by their EnumMaps; any other object is
        // handed to EnumMap.equals as is.
        if (obj instanceof EnumMapImmutableMap) {
            obj = ((EnumMapImmutableMap) obj).map;
        }
        return this.map.equals(obj);
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final void forEach(BiConsumer<? super K, ? super V> biConsumer) {
        this.map.forEach(biConsumer);
    }

    @Override
    public final V get(Object obj) {
        return this.map.get(obj);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Spliterator<K> keySpliterator() {
        return this.map.keySet().spliterator();
    }

    @Override
    public final UnmodifiableIterator<K> keyIterator() {
        Iterator<K> it = this.map.keySet().iterator();
        // Acts as a null check, since getClass on a null reference throws NullPointerException.
        it.getClass();
        if (it instanceof UnmodifiableIterator) {
            return (UnmodifiableIterator) it;
        }
        return new UnmodifiableIteratorAdapter(it);
    }

    @Override
    public Object writeReplace() {
        return new EnumMapSerialForm<>(this.map);
    }

    public static final class EnumMapSerialForm<K extends Enum<K>, V> implements Serializable {
        private static final long serialVersionUID = 0;
        public final EnumMap<K, V> map;

        public EnumMapSerialForm(EnumMap<K, V> enumMap) {
            this.map = enumMap;
        }

        public Object readResolve() {
            // Goes through the public constructor, so the non-empty check runs again when a map is
            // deserialized.
            return new EnumMapImmutableMap<>(this.map);
        }
    }

    public EnumMapImmutableMap(EnumMap<K, V> enumMap) {
        this.map = enumMap;
        // Rejects an empty EnumMap, but only after the field has been assigned.
        AppUtils3.checkArgument(!enumMap.isEmpty());
    }
}
