package unnamed

/**
 * A progression of values of type `Long`.
 */
public open class LongProgression
public constructor
(
    start: Long,
    endInclusive: Long
) : Iterable<Long> {

    /**
     * The first element in the progression.
     */
    public val start: Long = start

    /**
     * The last element in the progression, aligned to the step counted from the first element.
     */
    public val endInclusive: Long = if (start < endInclusive) {
        // With a step of 1 every mod(1L) is 0, so the last element equals endInclusive; e.g. 3..10
        // keeps 10.
        endInclusive - (endInclusive.mod(1L) - start.mod(1L)).mod(1L)
    } else {
        endInclusive
    }

    /**
     * The step of the progression.
     */
    public val step: Long = 1L

    final override fun iterator(): Iterator<Long> = LongRangeIterator(start, endInclusive, step)

    public companion object
}
