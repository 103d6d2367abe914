/*
 * Decodes Ints with the decoder's decodeInt, described by a primitive descriptor named kotlin.Int.
 */
package unnamed

object IntSerializer : TypedCallback<Int> {
    @JvmField
    val INT_DESCRIPTOR = PrimitiveSerialDescriptor("kotlin.Int", SerialKind.INT)
    /**
     * Returns the one cached descriptor instance.
     */
    override val descriptor: SerialDescriptor
        get() = INT_DESCRIPTOR

    override fun deserialize(decoder: DataSource5): Int {
        return decoder.decodeInt()
    }
}
