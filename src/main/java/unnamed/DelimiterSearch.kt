/*
 * Searches the input from startIndex for any delimiter character through StringHelper.indexOfAny.
 * It returns the found index paired with length 1, or null when the index is negative.
 */
package unnamed

import kotlin.Pair

internal class DelimiterSearch(val delimiters: CharArray, val ignoreCase: Boolean) :
    Function2<CharSequence, Int, Pair<Int, Int>?> {

    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = StringHelper.indexOfAny(startIndex, input, ignoreCase, delimiters)
        if (index < 0) return null
        return Pair(index, 1)
    }
}
