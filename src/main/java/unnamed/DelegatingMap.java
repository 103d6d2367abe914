/*
 * Base for maps that forward each Map operation to the map returned by delegateMap, which
 * subclasses supply. delegateMap is called again on every operation rather than cached, so its
 * result is never stored here.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap<K, V> extends TypedResult implements Map<K, V> {
    public DelegatingMap() {
        super(2);
    }

    public abstract Map<K, V> delegateMap();

    @Override
    public final void clear() {
        delegateMap().clear();
    }

    @Override
    public boolean containsKey(Object obj) {
        return delegateMap().containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return delegateMap().containsValue(obj);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return delegateMap().entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        // The map equals itself or anything its delegate equals, so it compares true with any map
        // holding the same entries. hashCode follows the delegate to keep the two consistent.
        return obj == this || delegateMap().equals(obj);
    }

    @Override
    public V get(Object obj) {
        return delegateMap().get(obj);
    }

    @Override
    public int hashCode() {
        return delegateMap().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegateMap().isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return delegateMap().keySet();
    }

    /**
     * clear, put, putAll, remove and values are final. The queries, entrySet and keySet can still
     * be overridden by subclasses.
     */
    @Override
    public final V put(K k, V v) {
        return delegateMap().put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        delegateMap().putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        return delegateMap().remove(obj);
    }

    @Override
    public int size() {
        return delegateMap().size();
    }

    @Override
    public final Collection<V> values() {
        return delegateMap().values();
    }
}
