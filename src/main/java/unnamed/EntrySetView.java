/*
 * Presents a BackingMap as a set of Map.Entry objects. Reads, additions and removals go straight
 * through to the map, and iteration uses a CompositeEntryIterator over it. Membership is decided
 * by looking the key up in the map and comparing values.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
  public final BackingMap backingMap;
  @Override
  public final void clear() { this.backingMap.clear(); }

  @Override
  public final boolean add(Object obj) {
    final Map.Entry entry = (Map.Entry)obj;
    // Adding an entry already present with the same key and value returns false and changes
    // nothing. A key present with a different value is still passed to insert.
    if (!contains(entry)) {
      final Comparable k;
      // Keys must be Comparable, or this cast throws ClassCastException.
      k = (Comparable)entry.getKey();
      final Object v = entry.getValue();
      this.backingMap.insert(k, v);
      return true;
    }
    return false;
  }

  @Override
  public final boolean contains(Object obj) {
    Map.Entry entry;
    entry = (Map.Entry)obj;
    Object key;
    key = entry.getKey();
    Object object;
    object = this.backingMap.get(key);
    Object object2;
    object2 = entry.getValue();
    boolean result;
    result = true;
    // Equal references count as contained; both null only when the key is present. A null stored
    // value against a non-null entry value does not.
    if (object != object2) {
      if (object != null) {
        if (!object.equals(object2)) return false;
      } else {
        result = false;
      }
    } else if (object == null) {
      result = false;
      for (Iterator it = this.iterator(); it.hasNext();) {
        final Object other = ((Map.Entry)it.next()).getKey();
        if (key == null ? other == null : key.equals(other)) return true;
      }
    }
    return result;
  }


  @Override
  public final boolean remove(Object obj) {
    final Map.Entry entry2 = (Map.Entry)obj;
    // The key is removed only when both key and value match, so an entry carrying a different
    // value leaves the map unchanged.
    if (this.contains(entry2)) {
      this.backingMap.remove(entry2.getKey());
      return true;
    }
    return false;
  }

  @Override
  public final Iterator iterator() { return  new CompositeEntryIterator(this.backingMap);}

  @Override
  public final int size() { return this.backingMap.size(); }

  public EntrySetView(BackingMap backingMap) {
    super();
    this.backingMap = backingMap;
  }
}
