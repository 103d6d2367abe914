/*
 * Publishes the request on the view model's price flow, suspending for as long as emit suspends.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

suspend fun updateBookingPurchaseDetail(
    model: PnSharedViewModel,
    request: HotelDetailUpdate.PHotelDetailUpdate
) {
    model.priceFlow.emit(request)
}
