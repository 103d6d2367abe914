/*
 * Adapts an ArrayBackedList to BaseMap's index-based interface by treating each list element as
 * both key and value. Operations that need a real map or a separate value throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class ListBackedMap extends BaseMap<Object, Object> {
    public final ArrayBackedList list;

    public ListBackedMap(ArrayBackedList list) {
        this.list = list;
    }

    @Override public final int size() {
        return list.size;
    }

    @Override public final Map<Object, Object> getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override public final Object getValueAt(int index, Object key) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override public final int indexOfKey(Object key) {
        return list.indexOf(key);
    }

    /**
     * Values are searched among the same elements as keys, so this matches indexOfKey.
     */
    @Override public final int indexOfValue(Object value) {
        return list.indexOf(value);
    }

    /**
     * The column argument is ignored; both columns read the same element.
     */
    @Override public final Object getKeyAt(int index, int column) {
        return list.elements[index];
    }

    @Override public final void putEntry(Object key, Object value) {
        // The value argument is dropped; only the key is stored in the list.
        list.add(key);
    }

    @Override public final void removeAt(int index) {
        list.removeAt(index);
    }

    @Override public final void clearAll() {
        list.clear();
    }
}
