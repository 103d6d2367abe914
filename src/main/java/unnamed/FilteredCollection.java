/*
 * Presents a live, filtered view of another collection: every read walks or queries the backing
 * collection and keeps only elements the predicate accepts, and every write goes straight to that
 * backing collection. Additions must pass the predicate, while removals are combined with it so
 * that elements hidden by the view are left alone. Nothing is cached, so size, emptiness and
 * membership follow the backing collection's current contents.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * A view of a collection that exposes only the elements accepted by the predicate.
 */
public class FilteredCollection<E> extends AbstractCollection<E> {
    public final Collection<E> unfilteredCollection;

    public final ElementPredicate<? super E> predicate;

    public FilteredCollection(Collection<E> unfiltered, ElementPredicate<? super E> predicate) {
        this.unfilteredCollection = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(E element) {
        // An element the predicate rejects fails the argument check before the backing collection
        // is called.
        Checks.checkArgument(predicate.apply(element));
        return unfilteredCollection.add(element);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // The whole input is checked before the backing collection is touched.
        for (E element : collection) {
            Checks.checkArgument(predicate.apply(element));
        }
        return unfilteredCollection.addAll(collection);
    }

    @Override
    public final void clear() {
        // Removes only the elements the view shows; elements the predicate rejects stay in the
        // backing collection.
        Iterable<E> unfiltered = this.unfilteredCollection;
        if (unfiltered instanceof Collection) {
            ((Collection<E>) unfiltered).removeIf(predicate);
        } else {
            Iterator<E> iterator = unfiltered.iterator();
            Objects.requireNonNull(predicate);
            while (iterator.hasNext()) {
                if (predicate.apply(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final boolean contains(Object object) {
        Collection<E> unfiltered = this.unfilteredCollection;
        Objects.requireNonNull(unfiltered);
        boolean z = false;
        try {
            z = unfiltered.contains(object);
        } catch (ClassCastException | NullPointerException e) {
            // an element of an unsupported type is treated as absent
        }
        // A present element must also pass the predicate: with a backing {1, 2, 3} and an
        // even-number predicate, contains(3) finds 3 but returns false.
        if (z) {
            return predicate.apply((E) object);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        for (Object object : collection) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void forEach(Consumer<? super E> consumer) {
        Objects.requireNonNull(consumer);
        unfilteredCollection.forEach((Consumer<? super E>) (element) -> {
            if (predicate.apply(element)) {
                consumer.accept(element);
            }
        });
    }

    @Override
    public final boolean isEmpty() {
        Iterator<E> iterator = unfilteredCollection.iterator();
        Checks.checkNotNull(predicate, "predicate");
        int index = -1;
        // The loop stops at the first accepted element, so the view counts as empty only if index
        // is still -1 after the whole walk.
        for (int i = 0; iterator.hasNext(); i++) {
            if (predicate.apply(iterator.next())) {
                index = i;
                break;
            }
        }
        return index == -1;
    }

    @Override
    public final Iterator<E> iterator() {
        Iterator<E> iterator = unfilteredCollection.iterator();
        Objects.requireNonNull(iterator);
        Objects.requireNonNull(predicate);
        return (Iterator<E>) new FilteredIterator(iterator, predicate);
    }

    @Override
    public final Spliterator<E> spliterator() {
        Spliterator<E> spliterator = unfilteredCollection.spliterator();
        Objects.requireNonNull(spliterator);
        Objects.requireNonNull(predicate);
        return (Spliterator<E>) new FilteredSpliterator(spliterator, predicate);
    }

    @Override
    public final boolean removeIf(Predicate<? super E> predicate) {
        Objects.requireNonNull(predicate);
        // Both conditions must hold, so the caller's predicate cannot remove elements the view
        // hides; removeAll and retainAll depend on this.
        return unfilteredCollection.removeIf(element -> this.predicate.apply(element) && predicate.test(element));
    }

    @Override
    public final int size() {
        // Counts by a full walk on every call, taking time linear in the backing collection's
        // size.
        int size = 0;
        for (E element : unfilteredCollection) {
            if (predicate.apply(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public final Object[] toArray() {
        // Built from iterator(), so the array goes through the same FilteredIterator path as
        // iteration.
        Iterator<E> iterator = iterator();
        ArrayList<E> result = new ArrayList<>();
        IteratorUtils.copyInto(result, iterator);
        return result.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        Iterator<E> iterator = iterator();
        ArrayList<E> result = new ArrayList<>();
        IteratorUtils.copyInto(result, iterator);
        return result.toArray(array);
    }

    @Override
    public final boolean remove(Object object) {
        // contains runs first, so an element hidden by the predicate is reported as not removed
        // and stays in place.
        return contains(object) && unfilteredCollection.remove(object);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        return removeIf(collection::contains);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        // Only visible elements missing from the given collection are removed; hidden ones survive
        // whatever the argument holds.
        return removeIf(element -> !collection.contains(element));
    }
}
