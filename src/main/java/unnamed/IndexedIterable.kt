/*
 * Each iteration calls the factory again, wrapping a fresh iterator in IndexingIterator.
 */
package unnamed

import kotlin.collections.IndexedValue

internal class IndexedIterable<T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
