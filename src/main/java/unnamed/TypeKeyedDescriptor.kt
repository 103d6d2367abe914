/*
 * Base descriptor whose equality, hash code and text depend only on the Java type from javaType,
 * and which finds annotations by qualified name.
 */
package unnamed

import java.lang.reflect.Type

abstract class TypeKeyedDescriptor : AnnotationOwner {

  abstract fun javaType(): Type

  /**
   * Descriptors of different subclasses are equal whenever their javaType values are equal.
   */
  final override fun equals(other: Any?): Boolean {
    return other is TypeKeyedDescriptor && javaType() == (other as TypeKeyedDescriptor?)!!.javaType()
  }

  final override fun hashCode(): Int {
    return javaType().hashCode()
  }

  final override fun toString(): String {
    return javaClass.name + ": " + javaType()
  }

  /**
   * Scans the annotations in order and returns the first whose class id matches; a null class id
   * never matches, and a null annotations list throws NullPointerException.
   */
  override fun findByFqName(fqName: QualifiedName): AnnotationEntry? {
    for (annotation: AnnotationEntry in annotations!!) {
      val classId: ClassIdentifier? = annotation.classId
      if (classId?.asSingleFqName() == fqName) {
        return annotation
      }
    }
    return null
  }
}
