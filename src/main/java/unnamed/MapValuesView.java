/*
 * Collection view of an xq2 map's values that stores none of them itself: size asks the map,
 * iteration, contains and spliterator walk the map's entry set and take each value, and forEach
 * goes through the map's own forEach.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public final class MapValuesView<K, V> extends nq2<V> {
    public final xq2<K, V> map;

    @Override // unnamed.nq2
    public final hs7<V> vLskkcEOI2_3() {
        return new MapValuesIterator(this);
    }

    public MapValuesView(xq2<K, V> map) {
        this.map = map;
    }

    @Override // unnamed.nq2
    public final boolean contains(Object obj) {
        // A null argument returns false without scanning, so contains(null) is false whatever the
        // map holds.
        if (obj != null) {
            return cy2.F8qdfC7KDZ(obj, new MapValuesIterator(this));
        }
        return false;
    }

    @Override // unnamed.nq2
    public final void forEach(Consumer<? super V> consumer) {
        // Throws NullPointerException for a null consumer before the map is touched.
        consumer.getClass();
        this.map.forEach((key, value) -> consumer.accept(value));
    }

    @Override // unnamed.nq2
    public final tq2<V> yUlEn2vg80() {
        // The entry list is fetched once; get(i) returns the value of entry i, so the order
        // matches the entry set, e.g. if entry 1 maps "b" to 7, get(1) is 7.
        final tq2 list = this.map.entrySet().yUlEn2vg80();
        return new jq2<V>() {
            @Override // unnamed.jq2
            public final nq2<V> hRswiB6Npj(){
                return MapValuesView.this;
            }

            @Override // java.util.List
            public final V get(int i) {
                return (V) ((Map.Entry) list.get(i)).getValue();
            }
        };
    }

    @Override // unnamed.nq2, java.lang.Iterable, java.util.Collection
    public final Iterator<V> iterator() {
        return new MapValuesIterator(this);
    }

    @Override // unnamed.nq2
    public final boolean mlvrn4BMyU() {
        return true;
    }

    @Override // java.util.Collection, unnamed.nq2
    public final int size() {
        return this.map.size();
    }

    @Override // unnamed.nq2, java.util.Collection, java.lang.Iterable
    public final Spliterator<V> spliterator() {
        return (Spliterator<V>) xw.vZAIUmffYj(this.map.entrySet().spliterator(), new Function<Map.Entry<K, V>, V>() {
            @Override // java.util.function.Function
            public final V apply(Map.Entry<K, V> entry) {
                return entry.getValue();
            }
        });
    }
}
