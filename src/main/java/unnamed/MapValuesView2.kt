/*
 * Presents the values of a BackingHashMap as a collection without copying them. Size, emptiness,
 * lookup, clearing and iteration all go straight to the backing map. Adding throws, because a
 * value cannot enter the map without a key. Every removal checks the map's mutability first.
 */
package unnamed

internal class MapValuesView<V> internal constructor(val backing: BackingHashMap<*, V>) : AbstractValuesCollection<V>() {
    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun iterator(): MutableIterator<V> {
        return BackingHashMap.BackingValueIterator(backing)
    }

    /**
     * Removes one occurrence only: with duplicate values, the one in the highest slot goes and the
     * others stay.
     */
    override fun remove(element: V): Boolean {
        backing.checkIsMutable()
        var index: Int = backing.length
        var found: Int = -1

        // Scan backwards over occupied slots for the first matching value.
        while (--index >= 0) {
            // A negative hash marks a slot with no live entry, so its stale value is never
            // compared.
            if (backing.hashes[index] < 0) {
                continue
            }

            if (backing.values!![index] == element) {
                found = index
                break
            }
        }

        return if (found < 0) false else {
            backing.removeEntryAt(found)
            true
        }
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Mutability is checked before the base removal runs, even when elements is empty.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
