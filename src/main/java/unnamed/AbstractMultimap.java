/*
 * Defines the shared behaviour of a multimap on top of its asMap view. Equality, hashing, text
 * form and value lookup all go through asMap, while value iteration goes through valueIterator,
 * which each subclass supplies. The inner Values collection exposes every value as one flat
 * collection backed by the multimap, so its size and clear act on the multimap itself.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Spliterator;

public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {

  public transient Collection<V> valuesCollection;

  public abstract Iterator<V> valueIterator();

  /**
   * Scans every per-key collection in turn, so the cost grows with the total number of values, not
   * the number of keys.
   */
  public boolean containsValue(Object value) {
    for (Collection<V> collection : asMap().values()) {
      if (collection.contains(value)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any Multimap implementation with equal asMap views counts as equal, whatever its concrete
    // class.
    if (object instanceof Multimap) {
      Multimap<?, ?> that = (Multimap<?, ?>) object;
      return this.asMap().equals(that.asMap());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return asMap().hashCode();
  }

  @Override
  public final String toString() {
    return asMap().toString();
  }

  public Spliterator<V> valueSpliterator() {
    // Uses size() as the element count for the spliterator built over valueIterator.
    return SpliteratorFactory.ofIterator(valueIterator(), size());
  }
  public transient Set<K> keySet;
  public abstract Set<K> createKeySet();
  public transient Map<K, Collection<V>> asMapCache;
  public abstract Map<K, Collection<V>> createAsMap();
  
  public final class Values extends AbstractCollection<V> {
	    
	    @Override
	    public Iterator<V> iterator() {
	      return valueIterator();
	    }
	    
	    @Override
	    public Spliterator<V> spliterator() {
	      return valueSpliterator();
	    }
	    
	    @Override
	    public int size() {
	      return AbstractMultimap.this.size();
	    }
	    
	    @Override
	    public boolean contains(Object o) {
	      return containsValue(o);
	    }
	    
	    @Override
	    public void clear() {
	      AbstractMultimap.this.clear();
	    }
	  }
}
