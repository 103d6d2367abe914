package unnamed

import android.view.View

/**
 * Cases of unnamed/ExtendClickListener.kt that nothing in the tree constructs (no
 * ExtendClickListener(n, ...) call with these kinds) and whose targets exist nowhere
 * (AddOnAdapter.CancellationProtectionViewHolder, ItemClickHandler/ClickItem/DeferredClickRunnable,
 * RefundAdapter2): kept verbatim here, left out of the build (shared2, session 3).
 */
class ExtendClickListenerOrphans(val actionId: Int, val receiver: Any?, val payload: Any?) {
    fun onClick(v: View) {
        when (actionId) {
  2 -> {
  val receiver = receiver as AddOnAdapter.CancellationProtectionViewHolder
  val payload = payload as AddOn
  receiver.listener?.showTermsAndConditions(payload.terms_and_condition)
  } 7 -> {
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
        }
    }
}
