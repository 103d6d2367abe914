/*
 * Walks a JsonObject in descriptor order. decodeElementIndex advances currentIndex and returns the
 * next index to decode. It skips absent keys and, with coerceInputValues, skips nulls for
 * non-nullable elements and unrecognised enum strings. It also sets forceNull, which
 * decodeNotNullMark reads so that an absent nullable element decodes as null. elementName resolves
 * alternative names through the shared schema cache, which endStructure also consults.
 */
package unnamed

/**
 * Decodes one JsonObject against a descriptor. Unless ignoreUnknownKeys is set or the descriptor is
 * polymorphic, endStructure rejects any key that is neither an element name nor the discriminator.
 */
open class JsonTreeDecoder(
    json: Json,
    override val value: JsonObject,
    private val polymorphicDiscriminator: String?,
    private val discriminatorDescriptor: SerialDescriptor?
) : AbstractJsonTreeDecoder(json, value) {

    /**
     * Index of the next descriptor element to examine; it only increases, so each element is
     * visited at most once per object.
     */
    private var currentIndex = 0
    private var forceNull: Boolean = false

    override fun endStructure(descriptor: SerialDescriptor) {
        if (configuration.ignoreUnknownKeys || descriptor.kind is PolymorphicKind) return
        val names: Set<String> = if (!configuration.useAlternativeNames)
            RangeUtils.serialNames(descriptor)
        else {
            // Keys in the cached alternative-name map also count as known; if no map is cached for
            // this descriptor yet, only serial names are accepted.
            val validationMap = json.schemaCache.get(descriptor)?.keys
            RangeUtils.serialNames(descriptor) + (validationMap ?: emptySet())
        }
        for (key in value.keys) {
            if (key !in names && key != polymorphicDiscriminator)
                throw BoxingUtils.jsonException(-1,
                    "Encountered unknown key '$key'.\n" +
                        "Use 'ignoreUnknownKeys = true' in 'Json {}' builder to ignore unknown keys.\n" +
                        "Current input: ${BoxingUtils.inputSnippet(-1, value.toString())}")
        }
    }

    override fun elementName(desc: SerialDescriptor, i: Int): String {
        val serialName = desc.getElementName(i)
        if (!configuration.useAlternativeNames)
            return serialName
        // When the primary name is present it wins, so the alternative-name map is built only for
        // objects that lack it.
        if (serialName in value.keys)
            return serialName
        val alternativeNamesMap = json.schemaCache.getOrPut(desc) {
            JsonNamesMap.buildAlternativeNamesMap(desc)
        }

        // Returns the first object key whose alternative-name entry maps to this element index,
        // falling back to the serial name when none match.
        return value.keys.find { alternativeNamesMap[it] == i } ?: serialName
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (currentIndex < descriptor.elementsCount) {
            // The post-increment means the next call resumes after this element, even when this
            // call returns it.
            val name = descriptor.getTag(currentIndex++)
            val index = currentIndex - 1
            forceNull = false
            val contains = value.containsKey(name)
            if (!contains) {
                // an absent, required, nullable element is decoded as null when explicit nulls are off
                forceNull = !json.configuration.explicitNulls && !descriptor.isElementOptional(index) &&
                    descriptor.getElementDescriptor(index).isNullable
                if (!forceNull)
                    continue
            }
            // Without coercion, every present or forced-null element is returned as is.
            if (!configuration.coerceInputValues) return index
            val elementDescriptor = descriptor.getElementDescriptor(index)
            val isUnexpectedNull = !elementDescriptor.isNullable &&
                currentElement(name) is JsonNull
            if (isUnexpectedNull)
                continue
            val isUnknownEnumValue = elementDescriptor.kind == SerialKind.ENUM && run {
                val enumName = (currentElement(name) as? JsonPrimitive)?.contentOrNull
                // The element is skipped when the name lookup for its string content returns -3.
                enumName != null && JsonNamesMap.getJsonNameIndex(elementDescriptor, json, enumName) ==
                    -3
            }
            if (isUnknownEnumValue)
                continue
            return index
        }
        // no elements left
        return -1
    }

    override fun currentElement(tag: String): JsonElement = value.getValue(tag)

    /**
     * For the discriminator's descriptor, decoding stays on this same object instead of descending
     * into a child decoder.
     */
    final override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        if (descriptor === discriminatorDescriptor) this else super.beginStructure(descriptor)

    /**
     * forceNull is checked first, so a forced null reports false without consulting the
     * superclass.
     */
    final override fun decodeNotNullMark(): Boolean = !forceNull && super.decodeNotNullMark()
}
