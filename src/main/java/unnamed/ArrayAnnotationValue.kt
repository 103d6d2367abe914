/*
 * Wraps an annotation's array value and exposes each entry as a typed argument.
 */
package unnamed

import java.lang.annotation.Annotation

class ArrayAnnotationValue internal constructor(name: Name?, val values: Array<Any>) : ResultBase(name),
    ElementContainer<JavaAnnotationArgument> {

    /**
     * Rebuilt on every read. Each value takes the first kind that matches (enum, annotation,
     * nested array, class, or else a plain wrapper), and order and size are kept.
     */
    override val elements: ArrayList<JavaAnnotationArgument>
        get() = ArrayList<JavaAnnotationArgument>(values.size).also { elements ->
            values.forEach {
                when {
                    TypeDescriptors.isEnumClass(it.javaClass) -> EnumAnnotationValue(null, it as Enum<*>)
                    it is Annotation -> AnnotationHolder(null, it)
                    it is Array<*> -> ArrayAnnotationValue(null, it as Array<Any>)
                    it is Class<*> -> ReflectJavaClass(null, it)
                    else -> ValueWrapper(it, null)
                }.also { value ->
                    elements.add(value)
                }
            }
        }

}
