/*
 * A simple type that carries a separate display name, returned by getPresentableName; each refine
 * call returns this same instance unchanged, while withNullability and copyWithNullability build a
 * new copy that keeps the name, arguments, scope and constructor.
 */
package unnamed

class PresentableSimpleType(
    val presentableName2: String,
    arguments: List<TypeProjection>,
    memberScope: MemberScope,
    constructor: TypeConstructor,
    nullable: Boolean
) : AbstractTypeConstructorType (constructor, memberScope, arguments, nullable){
    override fun refine(kotlinTypeRefiner: TypeRefiner): TypeModel {
        return this
    }

    override fun refineConstructorType(kotlinTypeRefiner: TypeRefiner): AbstractTypeConstructorType {
        return this
    }

    /**
     * Only nullability changes in the copy; the stored display name carries over.
     */
    override fun withNullability(nullable: Boolean): AbstractSimpleType {
        return PresentableSimpleType(presentableName2, arguments, memberScope, constructor, nullable)
    }

    override fun refineFlat(kotlinTypeRefiner: TypeRefiner): FlatTypeModel {
        return this
    }

    override fun copyWithNullability(nullable: Boolean): FlatTypeModel {
        return withNullability(nullable)
    }

    override fun getPresentableName(): String {
        return presentableName2
    }
}
