/*
 * Collects the named arguments of one annotation into a map and, once the visit ends, appends a
 * single descriptor built from that map to the shared collected list. Annotations that owner
 * reports as repeatable, and matching "value" containers, are left out. Arguments must all arrive
 * before visitEnd, because the descriptor is built from the map at that point.
 */
package unnamed

class AnnotationArgumentCollector(
    val owner: AnnotationCollector,
    val classDescriptor: ClassDescriptor,
    val annotationClassId: ClassId,
    val collected: MutableList<AnnotationDescriptor>,
    val sourceElement: SourceInfo?
) : AnnotationCollector.ArgumentVisitor() {

    val arguments = HashMap<Name, ParamRequest<*>>()

    override fun visitArgument(name: Name?, value: ParamRequest<*>) {
        // Unnamed arguments are dropped, and a repeated name replaces the earlier value.
        if (name == null) return
        arguments[name] = value
    }

    override fun visitEnd() {
        // A container annotation whose "value" names a class accepted by isRepeatable is not collected
        val isRepeatableWrapper = annotationClassId == AnnotationClassIds.repeatableAnnotationId &&
                ((arguments[Name.identifier("value")] as? ArrayValue)?.value as? ArrayValue.Value.EnumValue)
                    ?.let { owner.isRepeatable(it.entry.classId) } == true

        // Neither case adds anything to collected.
        if (isRepeatableWrapper || owner.isRepeatable(annotationClassId)) return

        collected.add(
            AnnotationDescriptorImpl(
                classDescriptor.builtIns,
                arguments,
                sourceElement,
            )
        )
    }
}
