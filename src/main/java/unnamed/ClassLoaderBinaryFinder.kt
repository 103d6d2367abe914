/*
 * Resolves Kotlin class binaries through the given class loader. A class id or Java class name is
 * turned into a loadable name, loaded with tryLoadClass and wrapped as a ReflectKotlinClass
 * result. Package streams are opened as resources, and only for packages under the built-ins
 * package.
 */
package unnamed

import java.io.InputStream

class ClassLoaderBinaryFinder(val classLoader: ClassLoader) : KotlinClassFinder {
    val resourceLoader: ResourceLoader = ResourceLoader()

    override fun findClass(classId: ClassId): KotlinClassFinder.ClassResult? {
        // Nested class segments are joined with '$' to form the binary name, so Outer.Inner
        // becomes Outer$Inner.
        val fqName = classId.relativeClassName.asString().replace('.', '$')
        // A root-package class gets no prefix; otherwise package and class are joined with a dot,
        // so "a.b" and "Outer$Inner" give "a.b.Outer$Inner".
        val classFqName =
            if (classId.packageFqName.isRoot()) fqName
            else "${classId.packageFqName}.$fqName"
        return classLoader.tryLoadClass(classFqName)
            ?.let { klass -> ReflectKotlinClass.create(klass) }
            ?.let { kotlinClass -> KotlinClassFinder.ClassResult.KotlinClassResult(kotlinClass) }
    }

    override fun findJavaClass(javaClass: JavaClass): KotlinClassFinder.ClassResult? {
        // A null at any step (no fqName, nothing loaded, no Kotlin class created) makes the whole
        // result null.
        return javaClass.fqName
            ?.asString()
            ?.let { fqName -> classLoader.tryLoadClass(fqName) }
            ?.let { klass -> ReflectKotlinClass.create(klass) }
            ?.let { kotlinClass -> KotlinClassFinder.ClassResult.KotlinClassResult(kotlinClass) }
    }

    override fun openPackageStream(packageFqName: FqName): InputStream? {
        // Any package outside the built-ins package yields null instead of a stream.
        if (!packageFqName.startsWith(AnnotationSource.builtInsPackage)) return null

        val resourceName = PathMapper.getResourcePath(packageFqName)
        return ResourceLoader.openResource(resourceName)
    }
}
