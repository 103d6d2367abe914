package unnamed

import android.view.View

/**
 * Cases of unnamed/ExtendClickListener.kt that nothing in the tree constructs (no
 * ExtendClickListener(n, ...) call with these kinds) and whose targets exist nowhere
 * (case 2 is back in ExtendClickListener; ItemClickHandler/ClickItem/DeferredClickRunnable,
 * RefundAdapter2; case 10, the city search's province row, reaches ProvinceSelectAction, whose
 * repository lookup and DistrictSelectAction exist nowhere): kept verbatim here, left out of the build
 * (shared2 and lead, session 3).
 */
class ExtendClickListenerOrphans(val actionId: Int, val receiver: Any?, val payload: Any?) {
    fun onClick(v: View) {
        when (actionId) {
  7 -> {
  val receiver = receiver as ItemClickHandler
  val payload = payload as ClickItem
  // Posting runs the handler after the current click dispatch has finished.
  v.post(DeferredClickRunnable(5, receiver, payload, v))
} 8 -> {
  // With no listener the click is ignored.
  val receiver = receiver as RefundAdapter2.RefundItemListener?
  val payload = payload as RefundAdapter2.RefundViewHolder
  receiver?.onRefundItemClicked(payload.refundItem)
}
  10 -> {
  val receiver = receiver as CityViewHolder
  val payload = payload as ProvinceListEntity
  receiver.searchVm.locationSelectedType = "default"
  receiver.searchVm.searchViewType = "search_view_city_search"
  // Rank is one-based: adapter position 0 is sent as "1".
  receiver.searchVm.rank = (receiver.absoluteAdapterPosition + 1).toString()
  try {
    receiver.searchVm.doOnUI(ProvinceSelectAction(receiver.searchVm, payload))
  } catch (e: Exception) {
    // Errors are logged only when crash logging is enabled; otherwise they are dropped.
    if (receiver.searchVm.appPreferences.isCrashlyticsEnabled()) Logger3.logError(AppUtil.classTag(receiver.searchVm), e.message, e)
  }
  }
        }
    }
}
