/*
 * Wraps a ConfigValue held in the worker field inherited from SyncState, so map views can show
 * entries holding LazyField as entries holding the value itself. LazyIterator wraps a map's entry
 * iterator and turns each entry whose value is a LazyField into a LazyEntry. LazyEntry reads
 * through getLazyValue and writes by swapping worker and setting modified. Equality, hashing and
 * string form all go through the held value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class LazyField extends SyncState {

  public ConfigValue getLazyValue() {
    if (worker == null) {
      synchronized (this) {
        if (worker == null) {
          // Nothing is parsed here; an unset value stays null.
          worker = null;
        }
      }
    }
    return worker;
  }

  public static final class LazyEntry<K> implements Map.Entry<K, Object> {
    public final Map.Entry<K, LazyField> entry;

    public LazyEntry(Map.Entry entry) {
      this.entry = entry;
    }

    @Override
    public K getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      LazyField field = entry.getValue();
      // A null map value reads as null rather than failing.
      if (field == null) {
        return null;
      }
      return field.getLazyValue();
    }

    @Override
    public Object setValue(Object value) {
      // Only ConfigValue instances are accepted; anything else, including null, throws before the
      // field is changed.
      if (!(value instanceof ConfigValue)) {
        throw new IllegalArgumentException(
            "LazyField now only used for MessageSet, "
                + "and the value of MessageSet must be an instance of MessageLite");
      }
      LazyField field = entry.getValue();
      ConfigValue newValue = (ConfigValue) value;
      ConfigValue oldValue = field.worker;
      field.worker = newValue;
      field.modified = true;
      // Returns the previous value, which may be null, as Map.Entry.setValue expects.
      return oldValue;
    }
  }

  public static final class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {
    public final Iterator<Map.Entry<K, Object>> iterator;

    public LazyIterator(Iterator<Map.Entry<K, Object>> iterator) {
      this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
      return iterator.hasNext();
    }

    @Override
    public Map.Entry<K, Object> next() {
      Map.Entry<K, Object> entry = iterator.next();
      // Entries holding anything other than a LazyField pass through unchanged; remove acts on the
      // underlying map.
      if (entry.getValue() instanceof LazyField) {
        return new LazyEntry<K>(entry);
      }
      return entry;
    }

    @Override
    public void remove() {
      iterator.remove();
    }
  }

  @Override
  public boolean equals(Object obj) {
    ConfigValue value = getLazyValue();
    // With no value, a field equals only itself; otherwise the comparison is delegated to the held
    // value.
    return value == null ? obj == this : value.equals(obj);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(getLazyValue());
  }

  @Override
  public String toString() {
    return String.valueOf(getLazyValue());
  }
}
