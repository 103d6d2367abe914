package unnamed

/**
 * Returns a read-only set of the given elements, or the empty set when there are none.
 */
public fun <T> setOf(vararg elements: T): Set<T> =
    if (elements.size > 0) elements.toSet() else emptySet()

/**
 * Creates a [HashSet] filled with the specified [elements].
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet<T>(newCapacity(elements.size)))
