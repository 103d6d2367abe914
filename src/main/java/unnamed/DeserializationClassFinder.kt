/*
 * Annotation visitor that hands each visited annotation to hRswiB6Npj.vLskkcEOI2 with the stored
 * context and pending list; visitEnd does nothing.
 */
package unnamed

class DeserializationClassFinder(
        private val context: hRswiB6Npj<Any?, Any?>,
        private val pendingList: ArrayList<Any?>
) : KotlinJvmBinaryClass.AnnotationVisitor {

    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? =
            hRswiB6Npj.vLskkcEOI2(context, classId, source, pendingList)

    override fun visitEnd() = Unit
}
