/*
 * Walks an IndexedCollection by position. More elements remain while index is below the size read
 * once at construction, so later size changes go unseen.
 */
package unnamed;

public final class CollectionIterator extends IndexedCollection.BaseIterator {


    @Override
    public final boolean hasNext() {
        return (index < size);
    }

    public final IndexedCollection collection;
    public final int size;
    public int index = 0;


    public CollectionIterator(final IndexedCollection collection) {
        super();
        this.collection = collection;
        this.size = collection.size();
    }


}
