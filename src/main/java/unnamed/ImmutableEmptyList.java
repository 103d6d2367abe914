/*
 * Immutable list over an array and a length. It reports start 0 and end length to its base class.
 * EMPTY wraps a zero-length array.
 */
package unnamed;

public final class ImmutableEmptyList extends ImmutableListView {
    public static final ImmutableEmptyList EMPTY = new ImmutableEmptyList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;
    @Override
    public final Object get(final int n) {
        // The index is checked against length rather than the array size, so slots past length are
        // never read.
        Logger3.checkIndex(n, length);
        final Object o = elements[n];
        // getClass throws NullPointerException if the element is null.
        o.getClass();
        return o;
    }

    public ImmutableEmptyList(final Object[] elements, final int length) {
        super();
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void copyIntoArray(final Object[] array) {
        final int length = this.length;
        // Copies only the first length elements, into the start of the target array.
        System.arraycopy(elements, 0, array, 0, length);
    }
}
