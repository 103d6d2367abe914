/*
 * Forwards every visit to visitorDelegate. When the visit ends, it also reports collectedArguments
 * to arrayVisitorOwner as one array argument under name.
 */
package unnamed

class DelegatingAnnotationVisitor(
    val visitorDelegate: LoadingAnnotationVisitor,
    val arrayVisitorOwner: AnnotationLoader.ArgumentVisitor,
    val name: Name?,
    val collectedArguments: ArrayList<AnnotationArgument>
) : AnnotationVisitors.Visitor {
  override fun visitValue(value: Any?, name: Name?) {
    visitorDelegate.visitValue(value, name)
  }

  override fun visitLiteral(name: Name?, value: LiteralValue) {
    visitorDelegate.visitLiteral(name, value)
  }

  override fun visitEnumEntry(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
    visitorDelegate.visitEnumEntry(name, enumClassId, enumEntryName)
  }

  override fun visitArray(name: Name?): AnnotationVisitors.ArrayVisitor? =
      visitorDelegate.visitArray(name)

  override fun visitAnnotation(
      classId: ClassId,
      name: Name?
  ): AnnotationVisitors.Visitor? = visitorDelegate.visitAnnotation(classId, name)

  override fun visitEnd() {
    visitorDelegate.visitEnd()
    // The delegate finishes first. The list, as it stands after that, is then passed through
    // CollectionUtils.collect and wrapped, and the owner learns of this argument only here.
    arrayVisitorOwner.visitArgument(name, ArrayArgumentValue(CollectionUtils.collect(collectedArguments)))
  }
}
