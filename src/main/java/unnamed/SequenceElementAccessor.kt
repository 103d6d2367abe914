/*
 * Signals a missing sequence element; invoking it always throws IndexOutOfBoundsException naming
 * the index.
 */
package unnamed

class SequenceElementAccessor(private val index: Int) : Function1<Int, Unit> {

    override fun invoke(foundCount: Int): Nothing {
        throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
    }
}
