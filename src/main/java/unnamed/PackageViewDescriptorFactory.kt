/*
 * Factory for xj3 built from a module, a name and a storage manager; the nested object calls the
 * xj3 constructor directly, and the companion holds a NamedToken keyed by the interface name.
 */
package unnamed

interface PackageViewDescriptorFactory {
    fun yUlEn2vg80(
        module: xa4,
        fqName: zj1,
        storageManager: q67
    ): xj3

    object vZAIUmffYj : PackageViewDescriptorFactory {
        override fun yUlEn2vg80(
            module: xa4,
            fqName: zj1,
            storageManager: q67
        ): xj3 {
            return xj3(module, fqName, storageManager)
        }
    }

    companion object yUlEn2vg80 {
        val vZAIUmffYj = NamedToken<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }
}
