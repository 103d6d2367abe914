/*
 * Looks up class data by id: the finder locates the binary class, and the resolver turns it into
 * class data. The result is null when no class is found.
 */
package unnamed

class DeserializedClassFinder(
    kotlinClassFinder: ClassLoaderBinaryFinder,
    deserializedDescriptorResolver: DeclarationResolver
) : ClassDataFinder {

    private val kotlinClassFinder = kotlinClassFinder
    private val deserializedDescriptorResolver = deserializedDescriptorResolver


    override fun findClassData(classId: ClassId): ClassData? {
        val kotlinClass = findClassDescriptor(kotlinClassFinder,classId ) ?: return null

        // The assert runs only with JVM assertions enabled, so otherwise a mismatched id passes
        // through.
        assert(kotlinClass.classId == classId)
        return deserializedDescriptorResolver.resolveClassData(kotlinClass)
    }
}
