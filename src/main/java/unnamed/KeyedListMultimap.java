/*
 * Maps keys to non-empty immutable value lists and records the total number of values across all
 * keys. MultimapBuilder gathers values per key in an insertion-ordered LinkedHashMap of mutable
 * lists. build freezes those lists into ImmutableList2 copies inside a map whose shape depends on
 * how many keys remain, and passes the summed size to the constructor. Java serialization writes a
 * count-prefixed nested layout; readObject validates it, rebuilds the same map shapes, and sets
 * the final fields reflectively.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Immutable multimap holding an immutable list of values for each key.
 */
public class KeyedListMultimap<K, V> extends BaseMultimap<K, V> {
    private static final long serialVersionUID = 0L;

    /** Creates a new, empty builder. */
    public static <K, V> MultimapBuilder<K, V> builder() {
        return new MultimapBuilder<K, V>();
    }

    /** Returns the values for the given key, or an empty list if there are none. */
    @SuppressWarnings("unchecked")
    public final ImmutableList2<V> getValues(String key) {
        KeyedListMultimap<K, V> self = this;
        // A key that is absent from the map yields null here; it is answered with the shared empty
        // list instead of a newly allocated one.
        ImmutableList2<V> list = self.map.get(key);
        if (list == null) {
            int characteristics = ImmutableList2.CHARACTERISTICS;
            list = (ImmutableList2<V>) ArrayImmutableList2.EMPTY;
        }
        return list;
    }

    /**
     * size is the total number of values over all keys, not the key count; build and readObject
     * both compute it as a sum of list lengths.
     */
    public KeyedListMultimap(ImmutableMapBase<K, ImmutableList2<V>> map, int size) {
        super(map, size);
    }

    /** A builder for {@link KeyedListMultimap} instances. */
    public static final class MultimapBuilder<K, V>
            extends BaseMultimap.Builder<K, V>
    {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void putValues(
                String key,
                Object... values)
        {
            MultimapBuilder<K, V> self = this;
            // Arrays.asList wraps the varargs array; with no values and an unknown key, the method
            // returns before storing anything, so builder keys never start with empty lists.
            Collection<Object> valuesList =
                    Arrays.asList(values);
            LinkedHashMap builderMap = self.builderMap;
            Collection<Object> valueList = (Collection) builderMap.get(key);
            if (valueList != null) {
                // An existing key gets the new values appended in argument order, and each value
                // is checked with its key just before it is added.
                for (Object value : valuesList) {
                    StringUtils2.checkNotNullValue(key, value);
                    valueList.add(value);
                }
            } else {
                Iterator<Object> iterator = valuesList.iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                // For a new key, the list is filled completely and only then put into the builder
                // map.
                valueList = new ArrayList<>();
                while (iterator.hasNext()) {
                    Object value = iterator.next();
                    StringUtils2.checkNotNullValue(key, value);
                    valueList.add(value);
                }
                builderMap.put(key, valueList);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public final KeyedListMultimap<K, V> build() {
            MultimapBuilder<K, V> self = this;
            Collection<Map.Entry<K, Collection<V>>> entrySet =
                    self.builderMap.entrySet();
            KeyedListMultimap<K, V> result;
            // A builder with no keys returns the shared empty instance instead of allocating one.
            if (entrySet.isEmpty()) {
                KeyedListMultimap<K, V> empty =
                        (KeyedListMultimap<K, V>) EmptyKeyedListMultimap.INSTANCE;
                result = empty;
            } else {
                int i = 0;
                // The array is sized to the number of builder keys, which is an upper bound
                // because empty lists are skipped; i counts the filled slots.
                Map.Entry<K, ImmutableList2<V>>[]
                        entries = new Map.Entry[entrySet.size()];
                int size = 0;
                for (Map.Entry<K, Collection<V>> entry : entrySet) {
                    K key = entry.getKey();
                    Collection<V> values1 = entry.getValue();
                    ImmutableList2<V> list = ImmutableList2.copyOf(values1);
                    // Keys without values are left out.
                    if (!list.isEmpty()) {
                        int newSize = i + 1;
                        if (newSize > entries.length) {
                            entries = Arrays.copyOf(entries, ArrayUtils.Growth.grow(
                                    entries.length, newSize));
                        }
                        entries[i] = new KeyValueEntry<>(key, list);
                        // Example: builder keys a→[x, y] and b→[z] end with i = 2 and size = 3.
                        size += list.size();
                        i = newSize;
                    }
                }
                ImmutableMapBase map;
                // The map shape follows the number of kept keys: zero gives
                // ArrayImmutableMap.EMPTY, one a SingleEntryImmutableMap, and more an
                // ArrayImmutableMap built from only the first i slots.
                if (i != 0) {
                    if (i != 1) {
                        map = ArrayImmutableMap.fromEntries(i, entries);
                    } else {
                        Map.Entry<K, ImmutableList2<V>> entry = entries[0];
                        Objects.requireNonNull(entry);
                        K key = entry.getKey();
                        ImmutableList2<V> value = entry.getValue();
                        map = new SingleEntryImmutableMap<>(key, value);
                    }
                } else {
                    map = ArrayImmutableMap.EMPTY;
                }
                // Reached with i = 0 only when every builder list was empty; the result is then a
                // new instance of size 0, not the shared empty one.
                result = new KeyedListMultimap<K, V>(map, size);
            }
            return result;
        }
    }

    /** Writes the key count, then for each key: the key, its value count and its values. */
    private void writeObject(ObjectOutputStream stream)
            throws IOException
    {
        KeyedListMultimap<K, V> self = this;
        // defaultWriteObject comes first so that readObject's defaultReadObject reads from the
        // same position.
        stream.defaultWriteObject();
        stream.writeInt(self.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : self.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        stream.defaultReadObject();

        final int keyCount = stream.readInt();
        // A negative key count can only come from a corrupt stream and is rejected before any
        // entry is read; zero is allowed and yields the empty map.
        if (keyCount < 0) {
            throw new InvalidObjectException(
                    JsonUtils.formatMessage(29, "Invalid key count ", keyCount));
        }

        // Starts with four slots and grows through ArrayUtils.Growth.grow when full; for example,
        // the fifth key gives newSize 5 > 4, so the array is copied to a longer one.
        Map.Entry<K, ImmutableList2<V>>[] entries =
                (Map.Entry<K, ImmutableList2<V>>[]) new Map.Entry[4];
        int size = 0;
        int i = 0;

        for (int j = 0; j < keyCount; ++j) {
            // Keys and values are cast without a runtime check because of erasure, so objects of
            // the wrong type surface later as ClassCastException.
            K key = (K) stream.readObject();

            int valueCount = stream.readInt();
            // A value count of zero or less is rejected because a valid instance never stores a
            // key with no values.
            if (valueCount <= 0) {
                throw new InvalidObjectException(
                        JsonUtils.formatMessage(31, "Invalid value count ", valueCount));
            }

            int characteristics = ImmutableList2.CHARACTERISTICS;
            ImmutableList2.Builder<Object> valuesBuilder =
                    new ImmutableList2.Builder<Object>();
            for (int k = 0; k < valueCount; k++) {
                valuesBuilder.add(stream.readObject());
            }

            ImmutableList2<V> valueList =
                    (ImmutableList2<V>) valuesBuilder.build();
            int newSize = i + 1;
            if (newSize > entries.length) {
                entries = Arrays.copyOf(
                        entries, ArrayUtils.Growth.grow(entries.length, newSize));
            }
            entries[i] = new KeyValueEntry<>(key, valueList);
            // The declared count equals the number of values just read, so size matches the sum of
            // list lengths, as it does in build.
            size += valueCount;
            ++i;
        }

        ImmutableMapBase map;
        // Any IllegalArgumentException raised while building the map is rethrown as an
        // InvalidObjectException with the original as its cause, so callers see a deserialization
        // failure.
        try {
            if (i != 0) {
                if (i != 1) {
                    map = ArrayImmutableMap.fromEntries(i, entries);
                } else {
                    Map.Entry<K, ImmutableList2<V>> entry = entries[0];
                    Objects.requireNonNull(entry);
                    K key = entry.getKey();
                    ImmutableList2<V> value = entry.getValue();
                    map = new SingleEntryImmutableMap<>(key, value);
                }
            } else {
                map = ArrayImmutableMap.EMPTY;
            }
        } catch (IllegalArgumentException e) {
            throw (InvalidObjectException)
                    new InvalidObjectException(e.getMessage()).initCause(e);
        }

        // The final fields are restored reflectively.
        FIELD_SETTERS.map.set(this, map);
        final FieldAccessor2.FieldSetter sizeSetter =
                FIELD_SETTERS.size;
        // getClass() throws NullPointerException if the setter is missing, before any field is
        // written.
        sizeSetter.getClass();
        try {
            sizeSetter.field.set(this, size);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
