/*
 * Decodes a JSON object as a map by walking a flattened sequence in which position 2k is key k and
 * position 2k+1 is that key's value. decodeElementIndex advances the shared position that
 * currentElement reads, so it must be called before each element is read.
 */
package unnamed

class JsonObjectDecoder(
    json: JsonConfig,
    private val jsonObject: JsonObject
) : JsonTreeDecoder(json, jsonObject, null, null) {
    override val value: JsonObject
        get() = jsonObject

    // Even positions decode a key, odd positions the value stored under it
    override fun currentElement(tag: String): JsonElement =
        if (position % 2 == 0) jsonElementOf(tag) else jsonObject.getValue(tag)

    private val keys: List<String> = jsonObject.keys.toList()
    private val elementsCount: Int = keys.size * 2
    private var position = -1

    override fun elementNameAt(desc: SekieroDescriptor, index: Int): String {
        // Both positions of a pair use the same key, so index 3 reads keys[1].
        return keys[index / 2]
    }

    override fun decodeElementIndex(descriptor: SekieroDescriptor): Int {
        // Returns each position once, in order, then -1. For example, two keys give 0, 1, 2, 3 and
        // then -1.
        while (position < elementsCount - 1) {
            position++
            return position
        }
        return -1
    }

    // Nothing to check for map entries
    override fun verify(descriptor: SekieroDescriptor) {}
}
