/*
 * Serializes Short values by passing them straight to the encoder's and decoder's short
 * primitives, under the serial name "kotlin.Short" with kind SHORT.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ShortSerializer : KSerializer<Short> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT)

    override fun serialize(encoder: Encoder, value: Short) = encoder.encodeShort(value)

    override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()
}
