/*
 * Accepts an item only when its pricing is incomplete and its area is enabled.
 */
package unnamed

object IncompleteItemFilter : (RdAppIncompleteItem) -> Boolean {
	override fun invoke(candidate: RdAppIncompleteItem): Boolean {
		return candidate.let { item: RdAppIncompleteItem -> !item.isPricingComplete && item.isAreaEnabled }
	}
}
