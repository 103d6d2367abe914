package unnamed

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
/**
 * Bounds are aligned through their Int codes and converted back to Char, with a fixed step of 1.
 */
public constructor
(
    start: Char,
    endInclusive: Char
) : Iterable<Char> {

    /**
     * The first element in the progression.
     */
    public val start: Char = start

    /**
     * The last element in the progression.
     */
    public val endInclusive: Char = getProgressionLastElement(start.toInt(), endInclusive.toInt(), 1).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = 1

    final override fun iterator(): Iterator<Char> = CharRangeIterator(start, endInclusive, step)

    public companion object
}
