/*
 * Declares an iterator over primitive longs with three methods, plus EMPTY, a shared instance that
 * holds no values.
 */
package unnamed;

import java.util.NoSuchElementException;

/** An primitive iterator specialized for longs. */
public interface LongIterator {
  boolean next();

  long currentValue();

  long nextValue();

  /** Iterator without any values. */
  LongIterator EMPTY =
      new LongIterator() {
        // Always returns false, and both value accessors throw NoSuchElementException.
        @Override
        public final boolean next() {
          return false;
        }

        @Override
        public final long currentValue() {
          throw new NoSuchElementException();
        }

        @Override
        public final long nextValue() {
          throw new NoSuchElementException();
        }
      };
}
