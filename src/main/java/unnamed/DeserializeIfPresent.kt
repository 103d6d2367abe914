/*
 * Decodes the value through the stored strategy when the decoder reports a not-null mark;
 * otherwise yields null.
 */
package unnamed

class DeserializeIfPresent (val serializer: TaggedDecoder<Any>, deserializer: KSerializer<Any>, val value:Any) : Function0 <Any?>{
    val deserializer: DeserializationStrategy<Any> = deserializer

    override fun invoke(): Any? =
        if (serializer.decodeNotNullMark()) serializer.decodeSerializableValue(
            deserializer
        ) else null
}
