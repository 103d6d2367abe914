/*
 * Maps an IntRange to the substring of the wrapped sequence.
 */
package unnamed

import kotlin.ranges.IntRange

internal class RangeSubstringMapper(private val sequence: CharSequence) : (IntRange) -> String {
    override fun invoke(range: IntRange): String {
        return substring(sequence, range)
    }
}
