package unnamed

class DeclarationMutableTypeFilter(private val owner: ClassNodeMapper) : (CallableMember) -> Boolean {
    override fun invoke(p1: CallableMember): Boolean {
        // Only DECLARATION members match, and their accessor must be a ClassDeclaration or the
        // cast throws.
        if (p1.kind != CallableMember.CallableKind.DECLARATION) {
            return false
        }
        // matches when the declaring class is one of the mapped mutable classes
        val mutable = p1.accessor as ClassDeclaration
        return MutableClassMappings.mutableClassIds.containsKey(DeclarationNames.qualifiedNameOf(mutable))
    }
}
