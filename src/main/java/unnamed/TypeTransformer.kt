/*
 * Hook to rewrite the type computed for a class id; NoOpTypeTransformer returns the computed type
 * unchanged.
 */
package unnamed

interface TypeTransformer {
    fun transformType(classId: ClassId, computedType: AbstractSimpleType) : AbstractSimpleType

    object NoOpTypeTransformer: TypeTransformer {
        override fun transformType(
            classId: ClassId,
            computedType: AbstractSimpleType
        ): AbstractSimpleType {
            return computedType
        }
    }
}
