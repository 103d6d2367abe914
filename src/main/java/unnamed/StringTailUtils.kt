/*
 * Extracts the last eight characters of a string.
 */
package unnamed

open class StringTailUtils : BaseStringUtils() {
    companion object {
        @JvmStatic
        fun last8Chars(str: String): String {
            // Example: "abc" gives substring(0), the whole string, and "abcdefghij" (length 10)
            // gives substring(2), "cdefghij".
            return str.substring(str.length - if (8 > str.length) str.length else 8)
        }
    }
}
