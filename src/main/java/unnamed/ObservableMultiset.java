/*
 * Multiset that keeps, under one lock, a count per element, a list of every added occurrence in
 * insertion order, and a set of distinct elements. The list and set are never changed in place:
 * add and remove copy them, change the copy and store an unmodifiable wrapper. Callers of iterator
 * and getUniqueItems therefore hold snapshots that later changes leave untouched. mode 0 runs each
 * body inline, while any other mode calls a private helper with the same body, so both give the
 * same results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ObservableMultiset implements Iterable {
    /**
     * Only selects the inline path (0) or the helper path (any other value); it does not change
     * any result.
     */
    public final int mode;
    /**
     * Guards counts and the replacement of items and uniqueItems; reading a returned snapshot
     * needs no lock.
     */
    public final Object lock;
    /**
     * Mutable map from element to occurrence count; a missing element is absent from the map
     * rather than mapped to 0.
     */
    public final HashMap<Object, Integer> counts;
    public Set<Object> uniqueItems;
    public List<Object> items;

    public ObservableMultiset(int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.lock = new Object();
                this.counts = new HashMap<>();
                this.uniqueItems = Collections.emptySet();
                this.items = Collections.emptyList();
                break;
            case 1:
                this.lock = new Object();
                this.counts = new HashMap<>();
                this.uniqueItems = Collections.emptySet();
                this.items = Collections.emptyList();
                break;
        }
    }

    public final int count(Object object) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    // Elements never added, or fully removed, report 0.
                    Integer count = this.counts.containsKey(object) ? this.counts.get(object) : 0;
                    return count;
                }
            default:
                return countLocked(object);
        }
    }

    private int countLocked(Object object) {
        synchronized (lock) {
            Integer count = this.counts.containsKey(object) ? this.counts.get(object) : 0;
            return count;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    // Returns an iterator over the current unmodifiable list, so its remove throws
                    // and later adds are not seen.
                    return this.items.iterator();
                }
            default:
                return iteratorLocked();
        }
    }

    private Iterator iteratorLocked() {
        synchronized (lock) {
            return this.items.iterator();
        }
    }

    public final Set getUniqueItems() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    return this.uniqueItems;
                }
            default:
                return uniqueItemsLocked();
        }
    }

    private Set uniqueItemsLocked() {
        synchronized (lock) {
            return this.uniqueItems;
        }
    }

    public final void remove(Object object) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    Integer count = this.counts.get(object);
                    // Removing an element that has no count does nothing, so every key present in
                    // counts stays at 1 or more.
                    if (count == null) return;
                    ArrayList<Object> mutableList = new ArrayList<>(items);
                    // Removes only the first equal occurrence: items [a, b, a] minus a gives [b,
                    // a].
                    mutableList.remove(object);
                    this.items = Collections.unmodifiableList(mutableList);
                    // The element leaves counts and uniqueItems only with its last occurrence; at
                    // count 2 the count drops to 1 and the element stays in the set.
                    if (count == 1) {
                        this.counts.remove(object);
                        HashSet<Object> mutableSet = new HashSet<>(uniqueItems);
                        mutableSet.remove(object);
                        this.uniqueItems = Collections.unmodifiableSet(mutableSet);
                    } else {
                        this.counts.put(object, count - 1);
                    }
                    return;
                }
            default:
                removeLocked(object);
        }
    }

    private void removeLocked(Object object) {
        synchronized (lock) {
            Integer count = this.counts.get(object);
            if (count == null) return;
            ArrayList<Object> mutableList = new ArrayList<>(items);
            mutableList.remove(object);
            this.items = Collections.unmodifiableList(mutableList);
            if (count == 1) {
                this.counts.remove(object);
                HashSet<Object> mutableSet = new HashSet<>(uniqueItems);
                mutableSet.remove(object);
                this.uniqueItems = Collections.unmodifiableSet(mutableSet);
            } else {
                this.counts.put(object, count - 1);
            }
            return;
        }
    }

    public final void add(Object object) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    // Each add copies the whole list, so its cost grows with the number of
                    // occurrences held.
                    ArrayList<Object> mutableList = new ArrayList<>(items);
                    mutableList.add(object);
                    this.items = Collections.unmodifiableList(mutableList);
                    // The count is read before put, so null marks a first occurrence, the only
                    // case that grows uniqueItems: adding a twice gives list [a, a], count 2 and
                    // set {a}.
                    Integer count = this.counts.get(object);
                    if (count == null) {
                        HashSet<Object> mutableSet = new HashSet<>(uniqueItems);
                        mutableSet.add(object);
                        this.uniqueItems = Collections.unmodifiableSet(mutableSet);
                    }
                    this.counts.put(object, count != null ? count + 1 : 1);
                    return;
                }
            default:
                addLocked(object);
        }
    }

    private void addLocked(Object object) {
        synchronized (lock) {
            ArrayList<Object> mutableList = new ArrayList<>(items);
            mutableList.add(object);
            this.items = Collections.unmodifiableList(mutableList);
            Integer count = this.counts.get(object);
            if (count == null) {
                HashSet<Object> mutableSet = new HashSet<>(uniqueItems);
                mutableSet.add(object);
                this.uniqueItems = Collections.unmodifiableSet(mutableSet);
            }
            this.counts.put(object, count != null ? count + 1 : 1);
            return;
        }
    }
}
