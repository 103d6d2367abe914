package unnamed

import kotlin.jvm.functions.Function2
import kotlin.reflect.KDeclarationContainer

/**
 * Arity 2 with a bound receiver passed to the base reference.
 */
class IsStrictSupertypeReference(receiver: Any?) : FunctionReferenceBase(2, receiver), Function2<TypeBase, TypeBase, Boolean> {
    override val owner: KDeclarationContainer
        get() = LambdaRenderer.kotlinClassOf(TypeCheckerExtension::class.java)
    override val name: String
        get() = "isStrictSupertype"
    /**
     * JVM descriptor: two KotlinType arguments returning boolean; it must match the owner and name
     * above.
     */
    override val signature: String
        get() = "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"

    // True when the first type is a subtype of the second but not the other way round.
    override fun invoke(subtype: TypeBase, supertype: TypeBase): Boolean {
        val checker = TypeCheckers.Default
        // Mutual subtypes, such as a type checked against itself, give false.
        return checker.isSubtypeOf(subtype, supertype) && !checker.isSubtypeOf(supertype, subtype)
    }
}
