/*
 * Forwards each class resolution to a lookup that must be assigned before resolve is called.
 */
package unnamed

class ClassResolverHolder : ClassResolver {

    lateinit var resolver: JavaClassLookup

    override fun resolve(javaClass: ty2): vt {
        return resolver.resolveClass(javaClass)
    }
}
