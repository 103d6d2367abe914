/*
 * Wraps a list of parameter requests as an array value whose execution against a module returns
 * the type produced by the supplied computeType function.
 */
package unnamed

/**
 * Represents an array value whose type is computed from a module.
 *
 */
open class ArrayValue(value: List<ParamRequest<*>>, val computeType: (ModuleDescriptor) -> TypeBase) : ParamRequest<List<ParamRequest<*>>>(value) {
    /**
     * Final, so subclasses can change the resulting type only through the computeType function
     * passed in.
     */
    final override fun execute(module: ModuleDescriptor): TypeBase {
        val result = computeType(module)
        if (!result.isPrimitive() && !result.isNothing() && !result.isOfClass(KnownTypes.AnnotationSource.mapperAttribute.fqName()) && !result.isOfClass(KnownTypes.AnnotationSource.mapperNested.fqName()) && !result.isOfClass(KnownTypes.AnnotationSource.dnmVerifiedAttribute.fqName())) {
            result.isOfClass(KnownTypes.AnnotationSource.dnmSectionBinding.fqName())
        }
        return result
    }
}
