/*
 * Maps the four text background styles to and from lowercase strings, through a serializer bound
 * to a string primitive descriptor.
 */
package unnamed

import kotlinx.serialization.encoding.Encoder

enum class TextBackgroundType {
    SHARP, SOFT, ROUND, RETRO;

    class Serializer : KSerializer<TextBackgroundType?> {
        override val descriptor: SerialDescriptor
            get() = TextBackgroundType.descriptor

        /**
         * Any unrecognised string decodes to null rather than failing, including case variants
         * such as "Sharp".
         */
        override fun deserialize(decoder: Decoder): TextBackgroundType? { return when (decoder.decodeString()) {
                "sharp" -> SHARP
                "soft" -> SOFT
                "round" -> ROUND
                "retro" -> RETRO
                else -> null
            }
        }

        override fun serialize(encoder: Encoder, value: TextBackgroundType?) {
            encoder.encodeString(
                when (value) {
                    SHARP -> "sharp"
                    SOFT -> "soft"
                    ROUND -> "round"
                    RETRO -> "retro"
                    // A null value is written as an empty string, which then decodes back to null.
                    null -> ""
                }
            )
        }
    }

    companion object {
        @JvmField
        val serializer: Serializer = Serializer()

        @JvmField
        val descriptor = PrimitiveSerialDescriptor("StorylyTextBackgroundType", PrimitiveKind.STRING)
    }
}
