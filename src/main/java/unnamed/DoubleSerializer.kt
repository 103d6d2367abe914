/*
 * Decodes Doubles with the decoder's decodeDouble, described by a primitive descriptor named
 * kotlin.Double.
 */
package unnamed

object DoubleSerializer : TypedCallback<Double> {
    @JvmField
    val DOUBLE_DESCRIPTOR = PrimitiveSerialDescriptor("kotlin.Double", SerialKind.DOUBLE)
    /**
     * Returns the one cached descriptor instance.
     */
    override val descriptor: SerialDescriptor
        get() = DOUBLE_DESCRIPTOR
    override fun deserialize(decoder: DataSource5): Double {
        return decoder.decodeDouble()
    }
}
