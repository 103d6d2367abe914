/*
 * Describes an annotation taken from an optional Java annotation. The source and first argument
 * are read when the object is built. The type is found as a built-in class by fqName, but only
 * when type is first read, through the storage manager's lazy value.
 */
package unnamed

open class LazyAnnotationDescriptor2(
        c: LazyClassContext, annotation: JavaAnnotation?,
        final override val fqName: FqName
) : AnnotationArgument, ScopedCheckable {

    final override val source: SourceElement = annotation
            ?.run { c.components.sourceElementFactory.source(this) }
            ?: SourceElement.NO_SOURCE

    private val typeProvider = c.components.storageManager.createLazyValue {
        c.components.module.builtIns.getBuiltInClassByFqName(fqName).defaultType
    }

    protected val firstArgument = annotation?.arguments?.firstOrNull()

    // The annotation's own flag is reported; a null annotation reports false.
    private val isIdeExternal = run {
        annotation?.isIdeExternal == true
    }

    final override fun isIdeExternal(): Boolean = isIdeExternal

    /**
     * Returns a new empty map on each call.
     */
    override fun getAllValueArguments2(): MutableMap<Name?, ConstantValue2<*>> = mutableMapOf()

    final override val type: SimpleType by typeProvider
}
