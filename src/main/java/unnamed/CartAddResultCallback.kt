/*
 * Reports a cart-add failure to analytics for the item at its index within the group, then passes
 * the result on to the wrapped callback.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartEventResult
import com.fentavio.storyly.data.managers.product.STRCartItem

class CartAddResultCallback(
    val group: ChartViewModel,
    val item: STRCartItem,
    val index: Int,
    val callback: (STRCartEventResult) -> Unit
) : Lambda(1), Function1<STRCartEventResult, Unit> {
    override fun invoke(result: STRCartEventResult) {
        group.analytics.trackCartEvent(
            AnalyticsEvent.ProductCartAddFailed,
            item,
            index,
            group.storylyGroupItem,
            group.groupParams()
        )
        // Analytics is recorded before the callback runs, so the event is logged even if the
        // callback throws.
        callback.invoke(result)
    }
}
