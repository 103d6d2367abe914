package unnamed

import android.view.View

/**
 * Cases of unnamed/ClickActionHandler.kt that nothing in the tree constructs (no ClickActionHandler(x, n)
 * call with these kinds) and whose targets or members exist nowhere (ClickForwarder, ItemClickHost,
 * KKInAppDialogActivity.finishOnClose/handleCtaClick, RateBookingViewModel.isDetailExpanded): kept
 * verbatim here, left out of the build (shared2, session 3).
 */
class ClickActionHandlerOrphans(private val target: Any, private val kind: Int) {
    fun onClick(v: View) {
        when (kind) {
            9 -> { val activity = target as KKInAppDialogActivity
                if (activity.finishOnClose) {
                    activity.finish()
                } else {
                    activity.handleCtaClick()
                }
            }
            16 -> { val activity = target as NewRateBookingActivity
                activity.getRateViewModel().isDetailExpanded = false
                activity.refreshRateView()
            }
            20 -> { (target as ClickForwarder).delegate.handleClick() }
            26 -> { val holder = target as ItemClickHost
                val callback = holder.itemClickListener
                if (callback != null) {
                    val position = holder.absoluteAdapterPosition
                    callback.onItemClick(position, v)
                }
            }
        }
    }
}
