/*
 * Wraps a Java Class as a ClassResolver whose equality, hash and text all derive from that class
 * alone.
 */
package unnamed

class KClassWithoutReflection(@JvmField val jClass: Class<*>, moduleName: kotlin.String) : ClassResolver {

    override fun equals(other: Any?): kotlin.Boolean {
        // Equal only when both wrap the same Class.
        return other is KClassWithoutReflection && jClass == other.jClass
    }

    override fun hashCode(): kotlin.Int {
        return jClass.hashCode()
    }

    override fun toString(): kotlin.String {
        return "$jClass (Kotlin reflection is not available)"
    }

    override fun getJClass(): Class<*> {
        return jClass
    }
}
