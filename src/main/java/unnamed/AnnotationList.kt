/*
 * Wraps a list of Annotation2 as an Annotations, passing emptiness checks, iteration and text form
 * through to that list.
 */
package unnamed

import kotlin.collections.Iterator

class AnnotationList(
    val annotations: List<Annotation2>
) : Annotations {
    override val isEmpty: Boolean
        get() = annotations.isEmpty()

    override fun iterator(): Iterator<Annotation2> {
        return annotations.iterator()
    }

    override fun toString(): String =
        annotations.toString()
}
