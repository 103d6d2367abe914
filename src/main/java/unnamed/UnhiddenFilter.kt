/*
 * Predicate that keeps a FilterableItem only when it is not hidden.
 */
package unnamed

internal object UnhiddenFilter : Function1<FilterableItem, Boolean> {
    override fun invoke(it: FilterableItem): Boolean = !it.hidden
}
