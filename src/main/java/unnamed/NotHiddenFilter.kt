/*
 * Predicate that keeps only ChartRange entries whose hidden flag is false.
 */
package unnamed

object NotHiddenFilter : (ChartRange) -> Boolean {
    override fun invoke(entry: ChartRange): Boolean = !entry.hidden
}
