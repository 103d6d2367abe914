/*
 * Models a type parameter built from a Java type parameter, always invariant. Its declared Java
 * upper bounds are resolved into types, or replaced by a flexible default when none exist. Each
 * resolved bound then goes through type enhancement unless it contains InstanceOfPredicate.
 * Supertype loops found on these bounds are never reported.
 */
package unnamed

/**
 * Represents type parameter loaded from Java source.
 */
class LazyJavaTypeParameter(
    val context: JavaResolverContext,
    val javaTypeParameter: TypeParameter,
    index: Int,
    containingDeclaration: DeclarationDescriptor
) : nearByLandmarks(
    context.components.storageManager,
    containingDeclaration,
    AnnotationOwnerResolver(context, javaTypeParameter, false),
    javaTypeParameter.name,
    Variance.INVARIANT,
    false,
    index,
    context.components.supertypeLoopChecker
) {
    override fun computeUpperBounds(): List<TypeBase> {
        // With no declared bounds, a single flexible bound from non-null Any to nullable Any is
        // used, so the parameter accepts both nullable and non-null arguments.
        return javaTypeParameter.upperBounds.takeIf { it.isNotEmpty() }?.map {
            // Each bound is resolved for common usage, with this parameter given as the owner of
            // the type attributes.
            context.typeResolver.transformJavaType(it, TypeProjectionUtils.createTypeAttributes(TypeUsage.COMMON, false, this, 1))
        } ?: listOf(
            KotlinTypes.flexibleType(
                context.components.module.builtIns.anyType,
                context.components.module.builtIns.nullableAnyType
            )
        )
    }
    override fun enrichBounds(bounds: List<TypeBase>): List<TypeBase> {
        val typeEnhancement = context.components.typeEnhancement
        return bounds.map { type ->
            if (!type.contains(InstanceOfPredicate)) {
                typeEnhancement.enhance(
                    TypeEnhancementSite(this, false, context, TypeComponentPosition.TYPE_PARAMETER_BOUNDS),
                    type,
                    EmptyTypeList,
                    null,
                    false
                ) ?: type
            } else {
                type
            }
        }
    }
    /**
     * Left empty, so a loop through these bounds raises no diagnostic.
     */
    override fun reportSupertypeLoop(type: TypeBase) {
        // nothing
    }
}
