package unnamed

/**
 * Every node must be a vt; any other type throws ClassCastException.
 */
class ClassHierarchyMapper<N>(private val mapper: y43) : ad0.F8qdfC7KDZ<N> {
    // Maps the class of each supertype through the mapper, skipping supertypes without a result
    override fun yUlEn2vg80(node: N): Iterable<wi3> {
        return (node as vt).aNgOu9YURb().yUlEn2vg80().mapNotNull { supertype ->
            (supertype.CkKZSKuIxa().vZAIUmffYj()?.yUlEn2vg80() as? vt)?.let { mapper.u8DNSCV9wE(it) }
        }
    }
}
