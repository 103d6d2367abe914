/*
 * Base for list iterators that refuse every change: set, add and remove all throw
 * UnsupportedOperationException, so subclasses supply only the read methods.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ImmutableListIterator implements ListIterator, Iterator {
   @Override
   @Deprecated
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void remove() {
      this.throwUnsupported();
      throw null;
   }

   @Deprecated
   public final void throwUnsupported() {
      throw new UnsupportedOperationException();
   }
}
