/*
 * Holds top-level class ids for six JVM annotation names and, separately, the id of the repeatable
 * annotation.
 */
package unnamed

object AnnotationClassIds {
    /**
     * Listing order is kept and duplicate names collapse to one entry.
     */
    val annotationClassIds: LinkedHashSet<ClassId> =
        listOf(
            JvmAnnotationNames.yUlEn2vg80,
            JvmAnnotationNames.xgPBpldabL,
            JvmAnnotationNames.REBH49npUj,
            JvmAnnotationNames.F8qdfC7KDZ,
            JvmAnnotationNames.DAXN0HBf7c,
            JvmAnnotationNames.u8DNSCV9wE)
            .mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    val repeatableAnnotationId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
