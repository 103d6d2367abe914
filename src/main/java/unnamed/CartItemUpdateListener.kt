/*
 * Wraps a cart-event callback so that a failure analytics event can be sent before the result is
 * passed on.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartEventResult
import com.fentavio.storyly.data.managers.product.STRCartItem

internal class CartItemUpdateListener(
    private val eventType: AnalyticsEvent,
    private val item: STRCartItem?,
    private val callback: (STRCartEventResult) -> Unit,
    private val manager: ChartViewModel,
    private val action: Int
) : (STRCartEventResult) -> Unit {
    override fun invoke(result: STRCartEventResult) {
        // Only ProductUpdated triggers the report, sent as ProductCartAddFailed; a null item skips
        // it.
        if (eventType == AnalyticsEvent.ProductUpdated) {
            item?.let { it1 ->
                manager.eventSender.sendEvent(
                    AnalyticsEvent.ProductCartAddFailed,
                    it1,
                    action,
                    manager.storylyGroupItem,
                    (manager::groupOf)()
                )
            }
        }
        // The wrapped callback runs for every event type.
        callback(result)
    }
}
