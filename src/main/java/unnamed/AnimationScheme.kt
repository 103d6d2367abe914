/*
 * Describes an animation by optional enter and exit key frame lists, a list of floats for cubic
 * Bezier easing and a duration, and maps them to and from the short keys en, ex, ea and du. The
 * companion serializer is written by hand: its descriptor fixes the index of each key, deserialize
 * reads whatever indices the decoder yields until it reports completion, and serialize writes all
 * four fields in index order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnimationScheme.Serializer::class)
data class AnimationScheme(
    val enterKeyFrames: List<KeyFrame>? = null, // en
    val exitKeyFrames: List<KeyFrame>? = null, // ex
    val cubicBezier: List<Float>? = null, // ea
    val duration: Long? = null // du
) {
    companion object Serializer : KSerializer<AnimationScheme> {
        /**
         * Element order sets the indices 0 to 3 that both methods use, so any reordering here must
         * be matched in the when branches and the encode calls; every element is optional, so an
         * absent key leaves its field null.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.fentavio.storyly.data.AnimationScheme") {
                element("en", ListSerializer(KeyFrame.Serializer).nullable.descriptor, isOptional = true)
                element("ex", ListSerializer(KeyFrame.Serializer).nullable.descriptor, isOptional = true)
                element("ea", ListSerializer(Float.serializer()).nullable.descriptor, isOptional = true)
                element("du", Long.serializer().nullable.descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): AnimationScheme {
            val dec = decoder.beginStructure(descriptor)
            dec.decodeSequentially()

            var enterKeyFrames: List<KeyFrame>? = null
            var exitKeyFrames: List<KeyFrame>? = null
            var cubicBezier: List<Float>? = null
            var duration: Long? = null

            loop@ while (true) {
                // The previous value is passed back in, so a key seen twice ends with its later
                // value; any index outside 0 to 3 throws UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> enterKeyFrames =
                        dec.decodeNullableSerializableElement(descriptor, i, ListSerializer(KeyFrame.Serializer), enterKeyFrames)
                    1 -> exitKeyFrames =
                        dec.decodeNullableSerializableElement(descriptor, i, ListSerializer(KeyFrame.Serializer), exitKeyFrames)
                    2 -> cubicBezier = dec.decodeNullableSerializableElement(descriptor, i, ListSerializer(Float.serializer()), cubicBezier)
                    3 -> duration = dec.decodeNullableSerializableElement(descriptor, i, Long.serializer(), duration)
                    else -> throw UnknownFieldException(i)
                }
            }

            dec.endStructure(descriptor)

            return AnimationScheme(enterKeyFrames, exitKeyFrames, cubicBezier, duration)
        }

        /**
         * This code hands null fields to encodeNullableSerializableElement as nulls and does not
         * skip them.
         */
        override fun serialize(encoder: Encoder, value: AnimationScheme) {
            val enc = encoder.beginStructure(descriptor)

            enc.encodeNullableSerializableElement(descriptor, 0, ListSerializer(KeyFrame.Serializer), value.enterKeyFrames)
            enc.encodeNullableSerializableElement(descriptor, 1, ListSerializer(KeyFrame.Serializer), value.exitKeyFrames)
            enc.encodeNullableSerializableElement(descriptor, 2, ListSerializer(Float.serializer()), value.cubicBezier)
            enc.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.duration)

            enc.endStructure(descriptor)
        }
    }
}
