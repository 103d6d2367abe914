/*
 * Function object that passes each argument straight to owner.computeNonDeclaredFunctions.
 */
package unnamed

class ForwardingLambda(private val owner: Deserializer) : (MemberKind) -> Any? {
    override fun invoke(p1: MemberKind): Any? {
        return owner.computeNonDeclaredFunctions(p1)
    }
}
