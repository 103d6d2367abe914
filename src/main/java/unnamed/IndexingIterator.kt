/*
 * Wraps an iterator so each next() returns the element paired with its zero-based position,
 * stopping via throwIndexOverflow once the Int counter wraps negative.
 */
package unnamed

class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    public final override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        val currentIndex = index++
        if (currentIndex < 0) throwIndexOverflow()
        return IndexedValue(currentIndex, iterator.next())
    }
}
