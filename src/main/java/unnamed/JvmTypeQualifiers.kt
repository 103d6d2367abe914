/*
 * Holds two shared annotation sets, each built from one name: the enhanced-nullability annotation
 * and the enhanced-mutability annotation.
 */
package unnamed

object JvmTypeQualifiers {
    val enhancedNullability: SingleFqNameAnnotations = SingleFqNameAnnotations(
        fqName = JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
    )

    val enhancedMutability: SingleFqNameAnnotations = SingleFqNameAnnotations(
        fqName = JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION
    )
}
