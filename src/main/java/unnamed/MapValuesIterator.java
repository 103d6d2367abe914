/*
 * Yields a MapValuesView's values by walking the backing map's entry-set iterator and returning
 * each entry's value; hasNext delegates directly.
 */
package unnamed;

import java.util.Map;

public final class MapValuesIterator extends hs7 {
    public final hs7 entries;

    public MapValuesIterator(MapValuesView mapValuesView) {
        this.entries = mapValuesView.map.entrySet().vLskkcEOI2_3();
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) this.entries.next()).getValue();
    }
}
