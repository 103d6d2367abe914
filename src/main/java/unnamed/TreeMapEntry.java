/*
 * Mutable key-value entry belonging to a BackingMap, ordered by its Comparable key. equals and
 * hashCode follow the Map.Entry rules, so it matches any Map.Entry with an equal key and value.
 * setValue calls the owning map's checkWritable before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class TreeMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final BackingMap owner;
    public Object value;

    public TreeMapEntry(BackingMap backingMap, Comparable comparable, Object value) {
        this.owner = backingMap;
        this.key = comparable;
        this.value = value;
    }

    @Override 
    public final int compareTo(Object obj) {
        // Compares keys only; obj must be a TreeMapEntry, and a null key on this entry throws
        // NullPointerException.
        return this.key.compareTo(((TreeMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Entries of other Map implementations can be equal too, since only getKey and getValue
        // are compared.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Comparable comparable = this.key;
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object currentValue = this.value;
            Object value = entry.getValue();
            if (currentValue == null ? value == null : currentValue.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final Object getKey() {
        return this.key;
    }

    @Override 
    public final Object getValue() {
        return this.value;
    }

    @Override 
    public final int hashCode() {
        Object obj = this.value;
        int valueHash = 0;
        int hashCode = this.key == null ? 0 : this.key.hashCode();
        if (obj != null) {
            valueHash = obj.hashCode();
        }
        // Key hash xor value hash, with null counting as 0; for example, a key hash of 5 with a
        // null value gives 5.
        return hashCode ^ valueHash;
    }

    @Override 
    public final Object setValue(Object obj) {
        int i = BackingMap.SENTINEL;
        // Runs before the value changes, so if it throws, the entry keeps its old value.
        this.owner.checkWritable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override 
    public final String toString() {
        return MediaCodecHelper.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
