/*
 * Lets kotlinx.serialization encode and decode a Byte as the primitive BYTE kind, passing each
 * value straight through to the encoder or decoder.
 */
package unnamed

object ByteSerializer : KSerializer<Byte> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()

    override fun serialize(encoder: Encoder, value: Byte) = encoder.encodeByte(value)
}
