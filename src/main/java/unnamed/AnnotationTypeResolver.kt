/*
 * Flattens a type argument into a pre-order list of holders, and rates a lazy type parameter's
 * arguments as nullable or not-null. typeHolders seeds a root TypeHolder with qualifier defaults
 * and lets collectRecursive walk children supplied by an ElementMapper. enhanceType chooses its
 * argument set through resolveNullability or a type-base fallback.
 */
package unnamed

abstract class AnnotationTypeResolver<TAnnotation> {

    /**
     * The cast runs on every access, so a subclass that is not a ResolverOwner throws
     * ClassCastException at first use.
     */
    private val resolver get() = (this as ResolverOwner).resolver

    fun typeHolders(type: TypeArgumentType): ArrayList<Any?> {
        val lazyDefaults = resolver.lazyDefaultQualifiers.value
        val typeInfo = resolver.components.qualifierResolver.enhance(lazyDefaults, (type as TypeBase).annotations)
        val root = TypeHolder(type, typeInfo, null)
        val mapper = ElementMapper(this)
        val list = ArrayList<Any?>(1)
        collectRecursive(root, list, mapper)
        return list
    }

    fun enhanceType(javaType: JavaType): TypeQualifierResult? {
        if (javaType !is LazyJavaTypeParameter) return null

        val list = TypeSystemContext.instance.extractArguments(javaType)
        // This also returns null for an empty argument list, since all is true on empty.
        if (list.all { TypeSystemContext.instance.isTrivial(it) }) return null

        // Keep the arguments when any has its own nullability, else fall back to their type bases
        val potentialArgs = if (list.any { resolveNullability(it) != null }) {
            list
        } else {
            if (list.any { TypeBaseUtils.toTypeBase(it as TypeBase) != null }) {
                list.mapNotNull { TypeBaseUtils.toTypeBase(it as TypeBase) }
            } else {
                return null
            }
        }

        val level = if (potentialArgs.all { TypeSystemContext.instance.isNullableArgument(it) }) ReportLevel.NULLABLE else ReportLevel.NOT_NULL
        // mapNotNull yields a new list, so the flag is true only when the type-base fallback ran.
        return TypeQualifierResult(level, potentialArgs !== list)
    }

    companion object {
        fun resolveNullability(type: TypeArgumentType): ReportLevel? {
            val context = Assertions.instance
            // Nullable wins when both are found; null means the nullable lookup is absent and the
            // not-null lookup is present.
            return when {
                TypeSystemContext.instance.isPresent(TypeSystemContext.instance.findNullable(context, type)) -> ReportLevel.NULLABLE
                !TypeSystemContext.instance.isPresent(TypeSystemContext.instance.findNotNull(context, type)) -> ReportLevel.NOT_NULL
                else -> null
            }
        }

        fun collectRecursive(
            element: Any?,
            list: ArrayList<Any?>,
            mapper: ElementMapper
        ) {
            list.add(element)
            // Null marks a leaf; any other result must be Iterable or the cast throws.
            val nested = mapper.invoke(element) as Iterable<*>?
            if (nested != null) {
                for (item in nested) {
                    collectRecursive(item, list, mapper)
                }
            }
        }
    }

    class TypeHolder(val element: TypeArgumentType, val typeInfo: QualifierDefaults?, val parent: JavaType?)
}
