/*
 * Models a simple type whose constructor, member scope, type arguments and nullability are fixed
 * when it is built, and whose annotations are always empty. Refinement and annotation replacement
 * return the same instance. The only way to get a different object is to change nullability, and
 * that copy takes the default presentable name.
 */
package unnamed

internal open class AbstractTypeConstructorType(
    constructor: TypeConstructor,
    memberScope: MemberScope,
    arguments: List<TypeProjection> = emptyList(),
    isMarkedNullable: Boolean = false,
    presentableName: String = "???"
) : AbstractSimpleType() {
    final override val constructor: TypeConstructor = constructor

    final override val memberScope: MemberScope = memberScope

    final override val arguments: List<TypeProjection> = arguments

    final override val isMarkedNullable: Boolean = isMarkedNullable

    open val presentableName: String = presentableName

    final override val annotations: Annotations
        get() = Annotations.EMPTY

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbstractTypeConstructorType {
        return this
    }

    final override fun replaceAnnotations(newAnnotations: Annotations): AbstractSimpleType {
        return this
    }

    override fun withNullability(nullable: Boolean): AbstractSimpleType {
        return AbstractTypeConstructorType(this.constructor, this.memberScope, this.arguments, nullable)
    }

    final override fun toString(): String {
        val builder: StringBuilder = StringBuilder().append(this.constructor)
        val arguments: List<TypeProjection> = this.arguments
        // With arguments [A, B] this prints the constructor followed by "<A, B>". An empty
        // argument list appends nothing, and limit -1 means the list is never truncated.
        return builder.append(
            if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">", -1, "...", null)
        ).toString()
    }
}
