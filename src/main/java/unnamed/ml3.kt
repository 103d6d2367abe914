/*
 * Map serializer that decodes entries into a LinkedHashMap builder, which keeps insertion order.
 * Keys use a fixed primitive serializer and values use the supplied one. Each entry takes two
 * consecutive element indices, with the key first.
 */
package unnamed

import java.util.LinkedHashMap

class ml3<K, V>(val vSerializer: ElementSerializer<Any?>) : gdEqxjFvvW() {
    val kSerializer: ElementSerializer<Any?> = PrimitiveSerializer as ElementSerializer<Any?>

    override val descriptor: or6 = MapClassDescriptor(
        kSerializer.descriptor, vSerializer.descriptor
    )

    override fun DAXN0HBf7c(o: Any?): Int = (o as LinkedHashMap<*, *>).size

    fun u8DNSCV9wE(
        decoder: d10,
        index: Int,
        builder: MutableMap<Any?, Any?>,
        checkIndex: Boolean
    ) {
        val key = decoder.YbxzrqQE3y(descriptor, index, kSerializer, null)
        // The value's index is always index + 1; for example, a key at 4 puts its value at 5.
        val valueIndex: Int
        if (checkIndex) {
            valueIndex = decoder.u8DNSCV9wE(descriptor)
            // If the decoder reports any other index, decoding fails with an
            // IllegalArgumentException.
            require(valueIndex == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $valueIndex" }
        } else {
            valueIndex = index + 1
        }

        val hasKey: Boolean = builder.containsKey(key)
        val vSer = vSerializer
        builder[key] =
            if (hasKey && vSer.descriptor.REBH49npUj() !is lh5) {
                decoder.YbxzrqQE3y(
                    descriptor, valueIndex, vSer, MapLookup.requireValue(builder, key)
                )
            } else {
                decoder.YbxzrqQE3y(descriptor, valueIndex, vSer, null)
            }
    }

    override fun jlFRFHM5KJ(o: Any?): Any {
        // A LinkedHashMap is used as the builder itself; any other map is copied into a new one.
        return o as? LinkedHashMap<*, *> ?: LinkedHashMap(o as Map<Any?, Any?>)
    }

    override fun xgPBpldabL(o: Any?): Any = o as LinkedHashMap<*, *>

    override fun F8qdfC7KDZ(): Any = LinkedHashMap<Any?, Any?>()

    /**
     * Untyped entry point that casts the builder and delegates to the typed overload.
     */
    override fun u8DNSCV9wE(decoder: d10, index: Int, builder: Any?, checkIndex: Boolean) {
        u8DNSCV9wE(decoder, index, builder as MutableMap<Any?, Any?>, checkIndex)
    }
}
