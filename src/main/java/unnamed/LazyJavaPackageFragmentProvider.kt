/*
 * Supplies Java package fragments on demand: each lookup asks the finder for the package and, if
 * found, returns a LazyPackageFragment cached per name, so repeat lookups share one instance.
 * Every query method except isEmpty goes through getPackageFragment, so an unknown package yields
 * null or an empty list.
 */
package unnamed

class LazyJavaPackageFragmentProvider(
    components: DeserializationClassFinder
) : PackageFragmentProvider {
    val resolverContext: JavaResolverContext = JavaResolverContext(
        components,
        JavaTypeParameterResolver.EmptyTypeParameterResolver,
        SerializedLazy(null)
    )
    val packageFragmentCache: NotNullCache<FqName, LazyPackageFragment> =
        resolverContext.components.storageManager.createCache()

    fun getPackageFragment(fqName: FqName): LazyPackageFragment? {
        val jPackage = resolverContext.components.finder.findPackage(fqName)
        // Packages the finder cannot find are never cached, so they are looked up again on every
        // call.
        return if (jPackage == null) null else packageFragmentCache.computeIfAbsent(
            fqName
        ) { LazyPackageFragment(resolverContext, jPackage) }
    }

    override fun addPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragmentDescriptor>) {
        packageFragments.addAll(listOfNotNull(getPackageFragment(fqName)))
    }

    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: Function1<Name, Boolean>
    ): Collection<FqName> {
        return getPackageFragment(fqName)?.subPackages?.invoke() ?: emptyList()
    }

    /**
     * Asks the finder directly, without creating or caching a fragment.
     */
    override fun isEmpty(fqName: FqName): Boolean {
        return resolverContext.components.finder.findPackage(fqName) == null
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module " + resolverContext.components.module
    }

    override fun getPackageFragments(fqName: FqName): List<LazyPackageFragment> {
        return listOfNotNull(getPackageFragment(fqName))
    }
}
