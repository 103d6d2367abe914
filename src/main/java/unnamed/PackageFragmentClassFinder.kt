/*
 * Resolves a class id through the provider's xq0 fragments, returning the first non-null match or
 * null.
 */
package unnamed

class PackageFragmentClassFinder(val packageFragmentProvider: ly4) : tt {
    override fun yUlEn2vg80(classId: eu): st? =
            packageFragmentProvider.bqo400OY3Q(classId.xgPBpldabL())
                    .filterIsInstance<xq0>()
                    .firstNotNullOfOrNull { it.k3liZ2ngKm().yUlEn2vg80(classId) }
}
