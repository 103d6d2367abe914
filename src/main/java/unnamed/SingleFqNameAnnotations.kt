/*
 * Annotation set that matches only one fully qualified name: findAnnotation returns
 * AnnotationArgument.INSTANCE for that name and null otherwise, iteration yields nothing, and
 * isEmpty is always false.
 */
package unnamed

import org.jetbrains.annotations.NotNull

class SingleFqNameAnnotations(@NotNull val fqNameToMatch: FqName) : Annotations {

    override fun isEmpty(): Boolean {
        return false
    }

    override fun findAnnotation(fqName: FqName): Annotation2? {
        return if (fqName == this.fqNameToMatch)
            AnnotationArgument.INSTANCE
        else
            null
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return super.hasAnnotation(fqName)
    }

    override fun iterator(): Iterator<Annotation2> {
        return EmptyIterator.INSTANCE
    }
}
