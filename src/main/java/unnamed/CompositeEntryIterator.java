/*
 * Walks a BackingMap's list by index and then its map's entry set, with hasNext, next and remove
 * sharing one position counter, a remove flag and one lazily created entry-set iterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates the owner's list entries first, then the entries of its map.
 */
public final class CompositeEntryIterator implements Iterator {

    public final BackingMap owner;
    public Iterator entrySetIterator;
    /**
     * Starts at -1 so the first next() pre-increments to index 0; once past the list it keeps
     * growing while the map iterator serves elements.
     */
    public int position;
    public boolean canRemove;

    public CompositeEntryIterator(BackingMap owner) {
        this.owner = owner;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        // The map is checked for emptiness first, so an empty map never creates the entry-set
        // iterator.
        return position + 1 < owner.list.size() || (!owner.map.isEmpty() && entrySetIterator().hasNext());
    }

    @Override
    public final Object next() {
        canRemove = true;
        if (++position < owner.list.size()) {
            return owner.list.get(position);
        }
        return entrySetIterator().next();
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new  IllegalStateException("remove() was called before next()");
        }

        canRemove = false;
        owner.checkInvariants();

        if (position < owner.list.size()) {
            // Decrementing after removal makes the next call read the element that shifted into
            // the freed slot; for example, removing at position 2 leaves position 1, and next()
            // reads index 2 again.
            owner.removeFromList(position--);
        } else {
            entrySetIterator().remove();
        }
    }

    public final Iterator entrySetIterator() {
        // Created once and reused, so removals through it apply to the same pass over the entries.
        if (entrySetIterator == null) {
            entrySetIterator = owner.map.entrySet().iterator();
        }
        return entrySetIterator;
    }
}
