/*
 * Declares a settings value with three optional integers and a hand-written kotlinx.serialization
 * serializer for it. Decoding walks the element indices the format reports, stores each value and
 * sets one bit per field, then the mask constructor keeps only the fields that were seen. Encoding
 * writes a field when it is non-null or when the format asks for defaults, so null fields are
 * otherwise left out.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The annotation routes every serialization of this class through NudgeSettingsSerializer instead
 * of a plugin-generated serializer.
 */
@Serializable(with = NudgeSettings.NudgeSettingsSerializer::class)
public data class NudgeSettings(
    val frequency: Int? = null,
    val max: Int? = null,
    val start: Int? = null
) {

    // A field keeps its default unless its bit in seenMask says it was decoded
    constructor(seenMask: Int, frequency: Int?, max: Int?, start: Int?) : this(
        if ((seenMask and 0x1) == 0) null else frequency,
        if ((seenMask and 0x2) == 0) null else max,
        if ((seenMask and 0x4) == 0) null else start
    )

    override fun toString(): String {
        // The printed name differs from the class name, so logs show StorylyNudgeSettings.
        return "StorylyNudgeSettings(frequency=$frequency, max=$max, start=$start)"
    }

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object NudgeSettingsSerializer :
        GeneratedSerializer<NudgeSettings> {
        /**
         * The element names are the keys formats such as JSON read and write, and their order
         * defines indices 0 to 2 used below, so both must stay in step with the serializer.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.StorylyNudgeSettings", this, 3).apply {

                addElement("frequency", isOptional = true)
                addElement("max", isOptional = true)
                addElement("start", isOptional = true)
            }

        override fun deserialize(decoder: Decoder): NudgeSettings {
            val descriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()
            var frequency: Int? = null
            var max: Int? = null
            var start: Int? = null
            // The loop keeps running while this flag is true, and DECODE_DONE sets it false.
            var decodeDone = true
            // Example: input carrying only max and start gives bitMask0 = 0x2 or 0x4 = 0x6, so
            // frequency stays null through the mask constructor.
            var bitMask0 = 0
            while (decodeDone) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                // Indices follow the descriptor order: 0 is frequency, 1 is max and 2 is start;
                // any other index throws UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decodeDone = false
                    0 -> {
                        // The current value is passed as the previous one, so a repeated key
                        // leaves the later value.
                        frequency = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Int.serializer(),
                            frequency
                        )
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        max = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Int.serializer(),
                            max
                        )
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        start = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Int.serializer(),
                            start
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure must follow the loop so the decoder consumes the end of the structure.
            compositeDecoder.endStructure(descriptor)
            // Fields whose bit is unset are forced to null, matching the declared defaults.
            return NudgeSettings(bitMask0, frequency, max, start)
        }

        override fun serialize(encoder: Encoder, value: NudgeSettings) {
            val output = encoder.beginStructure(descriptor)
            // When the format does not encode defaults, a null frequency is skipped entirely
            // rather than written as null.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.frequency != null) {
                output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.frequency)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.max != null) {
                output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.max)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.start != null) {
                output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.start)
            }
            output.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Order matches the descriptor indices, each entry being a nullable Int.
            return arrayOf(Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)
        }
    }
}
