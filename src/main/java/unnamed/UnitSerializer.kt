/*
 * Serializes Unit by delegating encoding, decoding and the descriptor to an ObjectSerializer for
 * Unit.
 */
package unnamed

object UnitSerializer : KSerializer<Unit> {
    private val unitSerializer = ObjectSerializer(Unit)
    override fun serialize(encoder: Encoder, value: Unit) = unitSerializer.serialize(encoder, value)
    override fun deserialize(decoder: Decoder) = unitSerializer.deserialize(decoder)
    override val descriptor: SerialDescriptor get() = unitSerializer.descriptor
}
