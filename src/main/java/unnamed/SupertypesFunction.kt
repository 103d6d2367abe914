/*
 * Lists a type constructor's supertypes; for isCodeApplied instances it joins superTypes() with
 * the lazily computed supertypes.
 */
package unnamed

class SupertypesFunction(presenter: isCodeApplied) : Function1<TypeConstructor, Iterable<KotlinType>> {
    private val presenter = presenter;

    override fun invoke(type: TypeConstructor): Iterable<KotlinType> {
        val expRecord: Collection<KotlinType> = (type as? isCodeApplied)?.let { it.superTypes() + it.lazySupertypes.invoke().supertypes } ?: type.supertypes
        return expRecord
    }
}
