/*
 * Finds a class by id through the given ClassLoader and wraps it in FallbackEnumEntries, or
 * returns null when tryLoadClass yields no class. findClass only wraps the given name, and
 * processClass does nothing.
 */
package unnamed

class ClassLoaderKotlinClassFinder(
    val classLoader: ClassLoader
) : KotlinClassFinder {

    override fun findKotlinClass(request: KotlinClassFinder.Request): FallbackEnumEntries? {
        val classId = request.classId

        val packageFqName = classId.packageFqName
        val relativeClassName = classId.relativeClassName.asString()

        // Nested names use '$', e.g. Outer.Inner in package a.b loads "a.b.Outer$Inner".
        val fileName = relativeClassName.replace('.', '$')
        val fqName =
            if (packageFqName.isRoot) fileName
            else "${packageFqName.asString()}.$fileName"

        val clazz = DrawableUtils.tryLoadClass(classLoader, fqName)
        return clazz?.let {
            FallbackEnumEntries(it)
        }
    }

    override fun findClass(fqName: ClassDataProvider2): ClassDataResult? {
        return ClassDataResult(fqName)
    }

    override fun processClass(packageFqName: ClassDataProvider2) {
    }
}
