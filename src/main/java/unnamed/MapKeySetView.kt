/*
 * A mutable set view over the keys of a BackingHashMap. Every read and write goes straight to the
 * shared map, so changes show in both. Bulk operations and removal call ensureMutable first, and
 * serialization is allowed only once the map is built.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

class MapKeySetView<E> : longStayPropertiesListAdapter<E>, Serializable {
    val backing: BackingHashMap<E, *>

    constructor() {
        this.backing = BackingHashMap<E, Any?>()
    }

    constructor(backing: BackingHashMap<E, *>) {
        this.backing = backing
    }

    override fun add(element: E): Boolean {
        // Only a non-negative index from insert counts as an addition.
        return backing.insert(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override operator fun iterator(): MutableIterator<E> {
        return BackingHashMap.KeyIterator(backing)
    }

    override fun remove(element: E): Boolean {
        backing.ensureMutable()
        // A negative index means the element is absent, so nothing is removed and false is
        // returned.
        val idx = backing.findIndex(element)
        if (idx < 0) return false
        backing.removeAtIndex(idx)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }

    override val size: Int
        get() = backing.size

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any? {
        // Serialization is refused while the map is still being built. Otherwise SerializedSet(1,
        // this) is written instead of this set.
        if (!backing.isBuilt) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SerializedSet(1, this)
    }
}
