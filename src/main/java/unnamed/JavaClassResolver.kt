/*
 * Finds the descriptor for a Java class. A nested class is looked up in its outer class's member
 * scope, recursing up the chain of outer classes. A top-level class is found through the first
 * package fragment for its parent package.
 */
package unnamed

import org.jetbrains.annotations.NotNull

class JavaClassResolver(
    @param:NotNull @field:NotNull val packageFragmentProvider: LazyJavaPackageFragmentProvider
) {
    fun resolveClass(@NotNull javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (fqName != null) {
            javaClass.originKind
        }
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            val ownerClass = resolveClass(outerClass)
            val memberScope = if (ownerClass == null) null else ownerClass.memberScope
            val name = javaClass.name
            val location = LookupLocation.FROM_JAVA_LOADER
            // Returns null when the outer class cannot be resolved or the found classifier is not
            // a ClassDescriptor.
            return memberScope?.getContributedClassifier(
                name,
                location
            ) as? ClassDescriptor
        } else if (fqName != null) {
            val lhs = packageFragmentProvider.getPackageFragments(fqName.parent())
            val packageFragment = CollectionUtils.firstOrNull(lhs)
            return packageFragment?.scope?.javaScope?.findClassifier(javaClass.name, javaClass)
        }
        return null
    }
}
