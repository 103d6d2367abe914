/*
 * Wraps Java's Collections.singleton to build an immutable one-element set.
 */
package unnamed

object SetUtils {
    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> {
        val set = java.util.Collections.singleton(element)
        return set
    }
}
