/*
 * Pairs a name resolver, type table and optional version info with a fully qualified name, in two
 * forms: a package, whose name is given directly, and a class, whose name comes from its proto
 * through the resolver.
 */
package unnamed

/**
 * Deserialized proto container holding the name resolver and type table needed to read it.
 */
abstract class ProtoSource3(
    val nameResolver: ItemLabelProvider,
    val typeTable: ResolvedTypeList,
    val versionTable: SourceInfo?
) {
    abstract val fqName: FqName

    override fun toString(): String = "${javaClass.simpleName}: $fqName"

    class PackageSource(
        override val fqName: FqName,
        nameResolver: ItemLabelProvider,
        typeTable: ResolvedTypeList,
        versionTable: ContainerContext?
    ) : ProtoSource3(nameResolver, typeTable, versionTable)

    class ClassSource(
        val classProto: ClassProto2,
        nameResolver: ItemLabelProvider,
        typeTable: ResolvedTypeList,
        versionTable: SourceInfo?,
        val outerClass: ClassSource?
    ) : ProtoSource3(nameResolver, typeTable, versionTable) {
        /**
         * Resolved once at construction by looking up classProto.fqName through nameResolver;
         * fqName below is derived from it on each access.
         */
        val classId: ClassId = getClassIdAt(nameResolver, classProto.fqName)
        override val fqName: FqName
            get() = classId.asSingleFqName()
        /**
         * Falls back to CLASS when the flags decode to no kind.
         */
        val kind: ClassProto2.ClassKind = ProtoFlags.classKind.get(classProto.flags) ?: ClassProto2.ClassKind.CLASS
        val inner: Boolean = ProtoFlags.IS_INNER.get(classProto.flags)
    }
}
