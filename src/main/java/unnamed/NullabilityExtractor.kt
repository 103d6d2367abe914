/*
 * Acts as a predicate over annotation arguments: checked scoped arguments pass, type-parameter
 * arguments pass when nullable or when resolving type-parameter bounds, and every other argument
 * fails.
 */
package unnamed

class NullabilityExtractor(@JvmField val context: AnnotationTypeResolver<Any>) :
    Function1<Any?, Boolean> {
    override fun invoke(arg: Any?): Boolean {
        // Both casts throw ClassCastException when the context or argument has another runtime
        // type.
        val resolver = context as JavaAnnotationTypeResolver
        val annotationXXX = arg as AnnotationArgument
        return if ((annotationXXX is ScopedCheckable) && annotationXXX.isChecked()) {
            true
        } else if (annotationXXX is TypeParameterArgument) {
            resolver.resolverContext.components.settings.enhancementMode()
            if (annotationXXX.nullable) {
                true
            } else {
                resolver.applicabilityType === QualifierApplicability.TYPE_PARAMETER_BOUNDS
            }
        } else {
            false
        }
    }
}
