/*
 * Iterator that yields exactly one element, which may be null.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends AbstractIndexedList
{
    public boolean consumed;
    
    public final Object element;
    
    public SingletonIterator(final Object element) {
        this.element = element;
    }
    
    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }
    
    @Override
    public final Object next() {
        // The first call returns the element and sets consumed, and every later call throws
        // NoSuchElementException.
        if (!consumed) {
            consumed = true;
            return this.element;
        }
        throw new NoSuchElementException();
    }
}
