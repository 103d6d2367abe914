/*
 * Looks up packages by fully qualified name; EmptyPackageProvider answers every lookup with
 * PackageLookupResult.EMPTY.
 */
package unnamed

interface PackageProvider {
    object EmptyPackageProvider : PackageProvider {
        override fun findPackage(packageFqName: String): PackageLookupResult =
            PackageLookupResult.EMPTY
    }

    fun findPackage(packageFqName: String): PackageLookupResult
}
