/*
 * Visits classes in a hierarchy and adds to the shared set the member scopes of each class whose
 * static scope is a StaticScope, skipping the starting class. visit returns false after such a
 * collection and true otherwise.
 */
package unnamed

class StaticScopeCollector(
    classDescriptor: OwnerClassDescriptor,
    @JvmField val collectedSupertypesScopes: MutableSet<Any>,
    @JvmField val getMemberScopes: (MemberScope) -> Collection<Any>
) : ClassHierarchy.Visitor<ClassDescriptor, Unit>() {
    @JvmField
    val myClassDescriptor: ClassDescriptor = classDescriptor

    override fun visit(current: ClassDescriptor): Boolean {
        if (current === myClassDescriptor) {
            return true
        }
        (current.staticScope as? StaticScope)?.let {
            collectedSupertypesScopes.addAll(getMemberScopes(it))
            return false
        } ?: return true
    }

    override fun result(): Unit = Unit
}
