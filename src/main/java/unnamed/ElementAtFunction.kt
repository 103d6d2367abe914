/*
 * A one-argument function that ignores its input and always throws, reporting its stored index.
 */
package unnamed

internal class ElementAtFunction(private val index: Int) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(position: Int): Any? {
        throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
