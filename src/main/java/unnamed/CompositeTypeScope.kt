/*
 * Narrows the members that a chain of type scopes contributes, keeping only the most specific
 * member of each overridable group for functions, variables and callable descriptors. create turns
 * each type into its member scope and chains them. It wraps the result in this class only when
 * more than one scope remains.
 */
package unnamed

class CompositeTypeScope(@JvmField val scope: MemberScope) : BaseMemberScope() {

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ) =
        super.getContributedFunctions(name, location).selectMostSpecificInEachOverridableGroup(IdentitySelector)

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        val descriptors = super.getContributedDescriptors(kindFilter, nameFilter)
        // Only callables are narrowed; classes and other descriptors pass through unchanged and
        // come first in the returned collection.
        return ArrayList<CallableDescriptor>().let { filtered ->
            val nonFiltered = ArrayList<DeclarationDescriptor>()
            descriptors.forEach {
                when (it) {
                    is CallableDescriptor -> filtered.add(it)
                    else -> nonFiltered.add(it)
                }
            }
            nonFiltered + filtered.selectMostSpecificInEachOverridableGroup(OverridableGroupSelector)
        }
    }

    override fun getContributedVariables(name: Name, location: LookupLocation) =
        super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup(DescriptorSelector)

    override fun getScope() = scope

    companion object {
        fun create(message: String, types: Collection<KotlinType>): MemberScope {
            val scopes: List<MemberScope> = types.map { it.memberScope }
            val chained: List<MemberScope> = scopes.toScopeList()
            // Example: no types give the empty scope, one type gives its own scope, and three
            // types give a ChainedScope labelled with message.
            val scope = when (chained.size) {
                0 -> MemberScope.Empty
                1 -> chained[0]
                else -> ChainedScope(message, chained.toTypedArray())
            }
            // An empty or single scope has no overlapping groups across scopes, so only a chained
            // scope is wrapped.
            return if (chained.size > 1) CompositeTypeScope(scope) else scope
        }
    }
}
