/*
 * List multimap backed by a map, with per-key lists made by a factory. Its key set and map views
 * follow the ordering of the backing map. Serialization writes the factory and then the map after
 * the default fields. Reading restores them in the same order and recounts the total number of
 * values.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class FactoryMultimap<K, V> extends MapBasedListMultimap<K, V> {
   private static final long serialVersionUID = 0L;
   public transient ValueFactory<? extends List<V>> factory;

   public FactoryMultimap(Map map, ListValueFactory factory) {
      super(map);
      this.factory = factory;
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // The read order must match writeObject: the factory first, then the backing map.
      this.factory = (ValueFactory) stream.readObject();
      Map map = this.map = (Map) stream.readObject();
      // totalSize is not written, so it is rebuilt by summing each key's collection. For example,
      // lists of sizes 2 and 3 give 5.
      this.totalSize = 0;

      for (Collection collection : (Collection<Collection>) map.values()) {
         // Every key in a restored map must map to a non-empty collection, or the check fails and
         // reading stops.
         Checks.checkArgument(!collection.isEmpty());
         this.totalSize += collection.size();
      }

   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeObject(this.factory);
      stream.writeObject(this.map);
   }

   @Override
   public final Set<K> createKeySet() {
      Map<K, Collection<V>> map = this.map;
      // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap. In
      // the reverse order the navigable view would never be chosen.
      return map instanceof NavigableMap ? new MapViews.NavigableKeySet((NavigableMap) this.map) : (map instanceof SortedMap ? new MapViews.SortedKeySet((SortedMap) this.map) : new MapViews.KeySet(this.map));
   }

   @Override
   public final Map<K, Collection<V>> createAsMap() {
      Map<K, Collection<V>> map = this.map;
      return map instanceof NavigableMap ? new MapViews.NavigableAsMap((NavigableMap) this.map) : (map instanceof SortedMap ? new MapViews.SortedAsMap((SortedMap) this.map) : new MapViews.AsMap(this.map));
   }
}
