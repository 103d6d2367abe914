/*
 * Exposes one annotation owner's Java annotations as mapped annotations, converting each through a
 * memoized function built on the storage manager reached through c. Both findAnnotation and
 * iterator read through that same cache, then add any annotation that
 * AnnotationMapper.findMappedJavaAnnotation supplies for the owner.
 */
package unnamed

class AnnotationOwnerResolver(
    val c: JavaResolverContext,
    val annotationOwner: AnnotationOwner,
    val includeDefaults: Boolean
) : Annotations {

    @JvmField
    val annotationCache = c.components.storageManager
        .createMemoizedFunctionOrNull { annotation: JavaAnnotation ->
            AnnotationMapper.mapJavaAnnotation(c, annotation, includeDefaults)
        }

    override fun findAnnotation(fqName: FqName): Annotation? {
        val annotationOwner = annotationOwner
        val javaAnnotation = annotationOwner.findAnnotation(fqName)
        if (javaAnnotation != null) {
            // If the owner's Java annotation maps to null, the lookup falls through to
            // AnnotationMapper rather than returning null.
            val annotation = annotationCache(javaAnnotation)
            if (annotation != null) {
                return annotation
            }
        }
        val compiledBuiltinsAnnotation = AnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)
        return compiledBuiltinsAnnotation
    }

    override fun isEmpty(): Boolean {
        // An empty result also calls markEmpty on the owner as a side effect.
        return annotationOwner.annotations.isEmpty().also { if (it) annotationOwner.markEmpty() }
    }

    override fun iterator(): Iterator<Annotation> {
        val annotationOwner = annotationOwner

        return (annotationOwner.annotations.asSequence().mapNotNull(annotationCache) +
                AnnotationMapper.findMappedJavaAnnotation(AnnotationSource.target, annotationOwner, c))
            .filterNotNull().iterator()
    }
}
