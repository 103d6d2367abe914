/*
 * Base scope whose name sets come from getContributedDescriptors, so a subclass that overrides
 * only that method also gets variable and function names; every other lookup answers null or an
 * empty list.
 */
package unnamed

/**
 * Member scope that contributes nothing by default; subclasses override the lookups they support.
 */
abstract class AbstractMemberScope : MemberScope {
    override fun getClassifierNames(): Set<Name>? = null

    /**
     * With the default empty descriptor list this set is empty; LinkedHashSet keeps first-seen
     * order and keeps one entry when several descriptors share a name.
     */
    override fun getVariableNames(): Set<Name> = getContributedDescriptors(DescriptorKindFilter.VARIABLES, MEMBER_SCOPE_NAME_FILTER).filterIsInstance<NamedMemberDescriptor>().mapTo(LinkedHashSet()) { it.name }

    override fun getFunctionNames(): Set<Name> = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, MEMBER_SCOPE_NAME_FILTER).filterIsInstance<NamedMemberDescriptor>().mapTo(LinkedHashSet()) { it.name }
    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? = null

    /**
     * The List<Nothing> return type fits any element type the interface declares.
     */
    override fun getContributedVariables(name: Name, location: LookupLocation) = emptyList<Nothing>()

    override fun getContributedFunctions(name: Name, location: LookupLocation) = emptyList<Nothing>()
    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean) = emptyList<DeclarationDescriptor>()
}
