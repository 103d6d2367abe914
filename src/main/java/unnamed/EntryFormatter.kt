/*
 * Turns a map entry into text from its key, an '=' and its value. Array values are printed element
 * by element rather than as the array's default identity string.
 */
package unnamed

import java.util.Arrays

object EntryFormatter : (MutableMap.MutableEntry<*, *>) -> String {
    override fun invoke(entry: MutableMap.MutableEntry<*, *>): String {
        val k = (entry as Map.Entry<String, Any>).key
        val v = entry.value
        // Each primitive array type needs its own Arrays.toString overload. For example, an
        // IntArray holding 1 and 2 prints as [1, 2].
        val vStr = when (v) {
            is BooleanArray -> Arrays.toString(v)
            is CharArray -> Arrays.toString(v)
            is ByteArray -> Arrays.toString(v)
            is ShortArray -> Arrays.toString(v)
            is IntArray -> Arrays.toString(v)
            is FloatArray -> Arrays.toString(v)
            is LongArray -> Arrays.toString(v)
            is DoubleArray -> Arrays.toString(v)
            is Array<*> -> Arrays.toString(v)
            else -> v.toString()
        }
        return join(k, '=', vStr)
    }
}
