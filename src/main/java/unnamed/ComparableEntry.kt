/*
 * compareTo prepares both entries and returns calculateDifference(2, 2). It calls onCompareEqual
 * on the receiver only when that result is zero.
 */
package unnamed

internal abstract class  ComparableEntry: Comparable<ComparableEntry>{

    override fun compareTo(other: ComparableEntry): Int {
        prepare()
        other.prepare()
        val calculateDifference = calculateDifference(2, 2)
        if (calculateDifference == 0) {
            onCompareEqual()
        }
        return calculateDifference
    }

    abstract fun prepare()
    abstract fun onCompareEqual()
}
