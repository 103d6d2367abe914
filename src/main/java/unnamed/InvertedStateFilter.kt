/*
 * Predicate that is true only for Priced items that are unchecked.
 */
package unnamed

/**
 * Negation of [Priced.isChecked].
 */
object InvertedStateFilter : Function1<Priced, Boolean> {
    override fun invoke(it: Priced): Boolean = !it.isChecked
}
