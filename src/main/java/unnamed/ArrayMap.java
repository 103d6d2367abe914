/*
 * Adds the Map views on top of ArrayMap2's storage. keySet, values and entrySet are created on
 * first request through one shared ArrayMapCollections and reused afterwards, so repeated calls
 * return the same view objects.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends ArrayMap2<K,V> implements Map<K, V> {

    /**
     * Created lazily by whichever view accessor is called first, and null until then.
     */
    public ArrayMapCollections collections;

    public ArrayMap(){
        super();
    }


    public ArrayMap(int capacity) {
        super( capacity );
    }

    /**
     * A null source gives an empty map instead of throwing.
     */
    public ArrayMap(ArrayMap map) {
        super();
        if( map != null ){

            putAllFrom( map );
        }
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        if (this.collections == null) {
            this.collections = new ArrayMapCollections(this);
        }
        MapCollections s = this.collections;
        if (s.entrySet == null) {
            s.entrySet = s.new EntrySet();
        }
        return s.entrySet;
    }

    @Override
    public final Set<K> keySet() {
        if (this.collections == null) {
            this.collections = new ArrayMapCollections(this);
        }
        MapCollections s = this.collections;
        if (s.keySet == null) {
            s.keySet = s.new KeySet();
        }
        return s.keySet;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> source) {
        // Requests room for both sizes up front so the loop of put calls does not have to grow
        // storage step by step. If keys overlap, fewer entries are added than were reserved.
        ensureCapacity(  this.size+source.size() );
        for (Map.Entry<? extends K, ? extends V> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection<V> values() {
        if (this.collections == null) {
            this.collections = new ArrayMapCollections(this);
        }
        MapCollections s = this.collections;
        if (s.values == null) {
            s.values = s.new ValuesCollection();
        }
        return s.values;
    }


}
