package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator extends AbstractChannel {

    /**
     * Creates a new MapValuesIterator with the specified iterator
     */
    public MapValuesIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object transform(Object element) {
        // Every element must be a Map.Entry; anything else throws ClassCastException.
        return ((Map.Entry) element).getValue();
    }
}
