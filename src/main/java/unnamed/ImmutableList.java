/*
 * Persistent singly linked list in which each node holds a head value, a tail list and a size
 * fixed at construction. Nodes never change, so removal rebuilds only the nodes before the removed
 * item and shares the rest. Iteration walks the tail links until it reaches a size-zero node.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableList<E> implements Iterable<E> {

    public final int size;
    public final E head;
    public final ImmutableList<E> tail;
    public static final ImmutableList<Object> EMPTY = new ImmutableList<>();
    public static final class ImmutableListIterator<E> implements Iterator<E> {
        public ImmutableList<E> current;
        public ImmutableListIterator(ImmutableList<E> list) {
            this.current = list;
        }
        @Override
        public final boolean hasNext() {
            return current.size > 0;
        }
        @Override
        public final E next() {
            final E val = current.head;
            current = current.tail;
            return val;
        }
        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public ImmutableList() {
        size = 0;
        head = null;
        tail = null;
    }

    /**
     * The tail must be non-null, because its size is read to compute this node's size.
     */
    public ImmutableList(E head, ImmutableList<E> tail) {
        this.head = head;
        this.tail = tail;
        size = this.tail.size + 1;
    }

    @Override
    public final Iterator<E> iterator() {
        return new ImmutableListIterator<>(nodeAt(0));
    }

    /**
     * Follows tail links index times. An index equal to size is allowed and returns the empty end
     * node, so for a list of 3, nodeAt(3) yields a size-0 list.
     */
    public final ImmutableList<E> nodeAt(int index) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException();
        }
        if (index == 0) {
            return this;
        } else {
            return tail.nodeAt(index-1);
        }
    }

    /**
     * Drops only the first element equal to item. If nothing matches, the same instance comes
     * back, and the == check uses that to skip rebuilding. Removing b from [a, b, c] gives a new a
     * node that points at the existing c node.
     */
    public final ImmutableList<E> remove2(Object item) {
        if (size == 0) {
            return this;
        } else if (head.equals(item)) {
            return tail;
        } else {
            final ImmutableList<E> newTail = tail.remove2(item);
            if (newTail == tail) {
                return this; // no change
            } else {
                return new ImmutableList<>(head, newTail);
            }
        }
    }
}
