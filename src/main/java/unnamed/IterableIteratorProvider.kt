package unnamed

/**
 * Keeps a reference to an iterable.
 *
 * This implementation of [invoke] returns an iterator of the data
 * associated with the iterable
 *
 * @constructor
 *
 * @param iterable The iterable collection where this iterator is coming from
 */
private class IterableIteratorProvider<T : Any?>(private val iterable: Iterable<T>) :
    Function0<Iterator<Any?>> {
    /**
     * iterator() is called anew on each invoke; nothing is cached here.
     */
    override fun invoke(): Iterator<T> = iterable.iterator()
}
