/*
 * Entry-set view whose size, isEmpty and clear go straight to the backing map, reached through the
 * outer field after casting this to MapViews.EntryView.Impl. Subclasses must therefore be that
 * type, and they supply contains. The bulk removeAll and retainAll first try the superclass
 * versions. If those throw UnsupportedOperationException, removeAll falls back to removing
 * elements one at a time, and retainAll falls back to keeping matching keys in the backing map's
 * key set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class EntrySetBase<K, V> extends AbstractSetBase<Map.Entry<K, V>> {
   @Override
   public abstract boolean contains(Object element);

   @Override
   public final void clear() {
      ((MapViews.EntryView.Impl)this).outer.clear();
   }

   @Override
   public final boolean isEmpty() {
      return ((MapViews.EntryView.Impl)this).outer.isEmpty();
   }

   @Override
   public final boolean removeAll(Collection<?> collection) {
      boolean changed;
      try {
         Objects.requireNonNull(collection);
         changed = super.removeAll((Collection)collection);
      } catch (UnsupportedOperationException e) {
         // Each element goes through remove, and changed becomes true if any single removal
         // changed the set.
         Iterator iterator = collection.iterator();

         for(changed = false; iterator.hasNext(); changed |= ((MapViews.EntryView.Impl)this).remove(iterator.next())) {
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection<?> collection) {
      boolean changed;
      try {
         Objects.requireNonNull(collection);
         changed = super.retainAll((Collection)collection);
      } catch (UnsupportedOperationException e) {
         // Sizes the HashSet so every key fits without a rehash at the default 0.75 load factor.
         // For example, 10 elements give 10/0.75+1 = 14.33, which truncates to 14. Below 3 the
         // size is checked to be non-negative and then increased by one, and from 2^30 up it caps
         // at Integer.MAX_VALUE.
         int capacity = collection.size();
         if (capacity < 3) {
            CollectionChecks.checkNonNegative(capacity, "expectedSize");
            capacity++;
         } else if (capacity < 1073741824) {
            capacity = (int)((float)capacity / 0.75F + 1.0F);
         } else {
            capacity = Integer.MAX_VALUE;
         }

         HashSet keys = new HashSet(capacity);
         Iterator iterator = collection.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            // Only entries this set contains are kept, and their keys are collected, so retaining
            // by key on the backing map drops every other mapping.
            if (this.contains(element) && element instanceof Map.Entry) {
               keys.add(((Map.Entry)element).getKey());
            }
         }

         changed = ((MapViews.EntryView.Impl)this).outer.keySet().retainAll(keys);
      }

      return changed;
   }

   @Override
   public final int size() {
      return ((MapViews.EntryView.Impl)this).outer.size();
   }
}
