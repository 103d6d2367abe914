/*
 * Answers package lookups by scanning a fixed list of ClassProto entries and comparing each
 * entry's getFqName() with the requested name.
 */
package unnamed

class PackageFragmentProviderImpl(
    packageFragments: ArrayList<ClassProto>
) : PackageFragmentProvider {
    private val packageFragments: Collection<ClassProto> = packageFragments

    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<ClassProto>) {
        // The parameter shadows the field, so this. selects the stored list; matches are appended
        // to the caller's list, and its existing contents are kept.
        packageFragments.addAll(this.packageFragments.filter { it.getFqName() == fqName })
    }

    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: (Name) -> kotlin.Boolean
    ): Collection<FqName> {
        // One name is emitted per matching entry, so several entries under one child package give
        // repeated names.
        return packageFragments.asSequence().map { it.getFqName() }.filter { it.isRoot() == false && it.parent() == fqName }.toList()
    }

    override fun isEmpty(fqName: FqName): kotlin.Boolean {
        return packageFragments.none { it.getFqName() == fqName }
    }

    override fun getPackageFragments(fqName: FqName): List<ClassProto> {
        return packageFragments.filter { it.getFqName() == fqName }
    }
}
