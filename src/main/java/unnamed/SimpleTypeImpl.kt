/*
 * Holds a simple type built from a constructor, arguments, a nullability flag and a member scope,
 * and rejects error scopes when constructed. Refinement delegates to the supplied factory and
 * falls back to this same instance when the factory returns null. Nullability and annotation
 * changes return this unchanged when nothing differs; otherwise they wrap it. Its own annotations
 * are always empty.
 */
package unnamed

class SimpleTypeImpl(
    val typeConstructor: TypeConstructor,
    val typeArguments: List<TypeArgument>,
    val markedNullable: Boolean,
    val typeScope: MemberScope,
    val refinedTypeFactory: (KotlinTypeRefiner) -> SimpleType?
) : SimpleType() {

    init {
        if (typeScope is ErrorTypes.ErrorScope) {
            throw IllegalStateException(
                "SimpleTypeImpl should not be created for error type: " + typeScope + "\n" + typeConstructor
            )
        }
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        val type = refinedTypeFactory(kotlinTypeRefiner)
        return type ?: this
    }

    /**
     * For example, a non-nullable instance asked for nullable true yields
     * NullableSimpleType(this), and a nullable one asked for false yields NotNullSimpleType(this).
     */
    override fun withNullability(nullable: Boolean): SimpleType {
        return if (nullable == markedNullable) this
        else if (nullable) NullableSimpleType(this)
        else NotNullSimpleType(this)
    }

    override fun refineConcrete(kotlinTypeRefiner: KotlinTypeRefiner): ConcreteType {
        val type = refinedTypeFactory(kotlinTypeRefiner)
        return type ?: this
    }

    override fun replaceAnnotations(newAnnotations: Annotations): SimpleType {
        return if (newAnnotations.isEmpty()) this else AnnotatedSimpleType(this, newAnnotations)
    }

    override fun getArguments(): List<TypeArgument> {
        return typeArguments
    }

    override fun getConstructor(): TypeConstructor {
        return typeConstructor
    }

    override fun isMarkedNullable(): Boolean {
        return markedNullable
    }

    override fun getAnnotations(): Annotations {
        return Annotations.Empty
    }

    override fun getMemberScope(): MemberScope {
        return typeScope
    }
}
