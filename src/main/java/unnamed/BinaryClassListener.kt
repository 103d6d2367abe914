/*
 * Sets its owner's guarded flag when a class annotation matches ANNOTATION_TARGET, returning no
 * nested visitor for any annotation.
 */
package unnamed

class BinaryClassListener constructor(val owner: CollectionGuard) : AnnotationVisitors.Listener {
        override fun visitClassAnnotation(classId: ClassId, source: AnnotationSourceWrapper): AnnotationVisitors.Visitor? {
            if (classId == AnnotationClassIds.ANNOTATION_TARGET) {
                owner.guarded = true
            }
            return null
        }

        override fun visitEnd() {}
    }
