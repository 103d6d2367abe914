/*
 * Answers type-relation queries with the given refiner and the default preparator. Each method
 * unwraps both types and builds a new checker state for every call, so no state carries between
 * queries. The methods differ in the first flag passed and in which utility they call.
 */
package unnamed

class TypeSubtypeChecker(kotlinTypeRefiner: KotlinTypeRefiner.Default) : ProviderContract {
    override val kotlinTypeRefiner: KotlinTypeRefiner = kotlinTypeRefiner
    private val kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default
    override val typeCheckerContext: TypeCheckerContext = TypeCheckerContext(
        TypeCheckerContext.DEFAULT_AXIOMS, kotlinTypeRefiner, kotlinTypePreparator as KotlinTypePreparator.Default
    )

    fun isSubtypeOf(subtype: KotlinType, supertype: KotlinType): Boolean {
        return TypeCheckerUtils.isSubtype(createTypeCheckerState(true, false, null, kotlinTypePreparator, kotlinTypeRefiner, 6), subtype.unwrap(), supertype.unwrap())
    }

    override fun matches(a: KotlinType, b: KotlinType): Boolean {
        // Unlike isSubtypeOf, this passes false as the first flag and calls
        // TypeCheckerUtils.isSubtypeOf.
        return TypeCheckerUtils.isSubtypeOf(createTypeCheckerState(false, false, null, kotlinTypePreparator, kotlinTypeRefiner, 6), a.unwrap(), b.unwrap())
    }
}
