/*
 * Specializes a generic base for FloatArray: it wraps an array as a builder, decodes one float per
 * index into the builder, and creates empty arrays.
 */
package unnamed

internal object rg1 : kh5<Float, FloatArray, qg1>(vg1) {

    override fun FloatArray.jlFRFHM5KJ(): qg1 = qg1(this)

    override fun u8DNSCV9wE(decoder: d10, index: Int, builder: qg1, checkIndex: Boolean) {
        val value = decoder.iQYRwilBue(vZAIUmffYj, index)
        ih5.F8qdfC7KDZ(builder)
        // The post-increment writes at the current position and then advances it.
        builder.yUlEn2vg80[builder.vZAIUmffYj++] = value
    }

    override fun mlvrn4BMyU(): FloatArray = FloatArray(0)
}
