/*
 * Writes a string as a quoted JSON literal into a StringBuilder. Characters are looked up in the
 * ESCAPES table by their code, and runs of characters that need no escaping are copied as whole
 * slices.
 */
package unnamed

object JsonEscaper {
    /**
     * Converts the low four bits of i to a lowercase hex digit, for example 11 gives 'b'.
     */
    @JvmStatic
    fun hexDigit(i: Int): Char = (i and 0xf).let { if (it < 10) '0' + it else 'a' + (it - 10) }

    @JvmStatic
    fun appendEscaped(value: String, builder: StringBuilder) {
        builder.append('"')

        // Marks the start of the pending run of plain characters, which is flushed before each
        // escape.
        var unEscapedStartIdx = 0

        for (idx in value.indices) {
            val c = value[idx]
            // Characters with codes of 93 or more are never escaped.
            if (c.code < ESCAPES.size && ESCAPES[c.code] != null) {
                builder.append(value, unEscapedStartIdx, idx)
                builder.append(ESCAPES[c.code])
                unEscapedStartIdx = idx + 1
            }
        }

        // The index becomes nonzero after any escape, so zero means nothing was escaped and the
        // whole value can be appended at once.
        if (unEscapedStartIdx != 0) {
            builder.append(value, unEscapedStartIdx, value.length)
        } else {
            builder.append(value)
        }

        builder.append('"')
    }

    @JvmField
    val ESCAPES: Array<String?> = run {
        // 93 slots reach '\\', code 92, the highest index written.
        val result = arrayOfNulls<String>(93)
        for (i in 0..0x1f) {
            result[i] = "\\u%c%c%c%c".format(hexDigit(i shr 12), hexDigit(i shr 8), hexDigit(i shr 4), hexDigit(i))
        }
        result['"'.code] = "\\\""
        result['\\'.code] = "\\\\"
        result['\t'.code] = "\\t"
        result['\b'.code] = "\\b"
        result['\n'.code] = "\\n"
        result['\r'.code] = "\\r"
        result[12] = "\\f"
        // Marker table for the same characters; built but not used
        val markers = ByteArray(93)
        for (i in 0..0x1f) {
            markers[i] = 1
        }
        markers['"'.code] = '"'.code.toByte()
        markers['\\'.code] = '\\'.code.toByte()
        markers['\t'.code] = 't'.code.toByte()
        markers['\b'.code] = 'b'.code.toByte()
        markers['\n'.code] = 'n'.code.toByte()
        markers['\r'.code] = 'r'.code.toByte()
        markers[12] = 'f'.code.toByte()
        result
    }
}
