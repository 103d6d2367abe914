/*
 * Abstract type key whose equality checks the nullable mark and compares underlying types under
 * the default check context, with a lazily cached hash.
 */
package unnamed

abstract class TypeBase : TypeKey, TypeArgumentType {
    final override fun equals(other: Any?) = when {
        this === other -> true
        other !is TypeBase -> false
        else -> isMarkedNullable == other.isMarkedNullable &&
                areEqualTypes(TypeCheckContext.DEFAULT, underlyingType, other.underlyingType)
    }

    /**
     * A value of 0 marks an uncomputed cache, so a hash that really is zero is recomputed on each
     * call.
     */
    @JvmField
    var hashCache = 0
    final override fun hashCode(): Int =
        if (hashCache != 0) hashCache
        else if (this.isValueTypeDescriptor()) {
            super.hashCode()
        } else {
            ((constructor.hashCode() * 31 + arguments.hashCode()) * 31 + (if (isMarkedNullable) 1 else 0))
        }.also { hashCache = it }

    abstract val isMarkedNullable: Boolean

    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeBase
    abstract val constructor: TypeConstructor
    abstract val arguments: List<TypeProjection>
    abstract val memberScope: MemberScope
    abstract val underlyingType: ResolvedType
}
