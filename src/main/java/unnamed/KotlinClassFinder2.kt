/*
 * Defines a lookup contract: a Request names a class and may carry previously read class file
 * bytes and an outer class.
 */
package unnamed

/**
 * Looks up classes and packages by name.
 */
interface ClassFinder {
    data class Request(
        val classId: ClassIdentifier,
        val previouslyFoundClassFileContent: ByteArray? = null,
        val outerClass: ClassModel? = null,
    )

    fun findClass(request: Request): FoundClass?

    fun findPackage(name: QualifiedName): FoundPackage?

    fun preparePackage(name: QualifiedName)
}
