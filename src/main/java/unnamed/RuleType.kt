/*
 * An enum with the single value SELECT, whose companion serializes it as a string. Writing always
 * produces "select", and reading accepts any string, so unexpected input never fails decoding.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RuleType.RuleTypeSerializer::class)
enum class RuleType{
    SELECT;

    companion object RuleTypeSerializer : KSerializer<RuleType> {
        /**
         * Declared as a primitive string, so formats write a bare value rather than an object.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(
                serialName = "RuleType",
                kind = PrimitiveKind.STRING
            )

        override fun serialize(encoder: Encoder, value: RuleType) {
            // The name is lowercased, so SELECT is written as "select", the same string
            // deserialize compares against.
            encoder.encodeString(value.name.lowercase())
        }

        // every name is read as SELECT
        override fun deserialize(decoder: Decoder): RuleType {
            val name = decoder.decodeString()
            return if (name=="select"){
                SELECT
            }else{
                SELECT
            }

        }
    }
}
