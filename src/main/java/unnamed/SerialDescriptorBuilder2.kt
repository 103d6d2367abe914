/*
 * Starts a serial descriptor builder with empty annotation, element, descriptor and optional
 * collections.
 */
package unnamed

class SerialDescriptorBuilder2 {
    constructor(serialName: String) {
    }

    @JvmField
    var annotations: List<Annotation> = emptyList()
    @JvmField
    val elements: ArrayList<Any> = ArrayList()
    /**
     * A HashSet, so adding a repeated element name keeps it only once.
     */
    @JvmField
    val elementNames: HashSet<Any> = HashSet()
    @JvmField
    val elementDescriptors: ArrayList<Any> = ArrayList()
    @JvmField
    val elementAnnotations: ArrayList<Any> = ArrayList()
    @JvmField
    val elementOptionals: ArrayList<Any> = ArrayList()
}
