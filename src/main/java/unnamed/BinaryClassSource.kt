/*
 * Describes a wrapped binary class as the word Class plus quoted text taken from it, and shows the
 * wrapped value in toString.
 */
package unnamed

class BinaryClassSource(
    val binaryClass: pb3,
    abiStability: rq0
) : sq0 {
    override fun F8qdfC7KDZ(): String {
        return "Class '" + binaryClass.jlFRFHM5KJ().vZAIUmffYj().vZAIUmffYj() + "'"
    }


    override fun toString(): String {
        return "${BinaryClassSource::class.java.simpleName}: $binaryClass"
    }

    override fun yUlEn2vg80() {
        x17.yUlEn2vg80
    }
}
