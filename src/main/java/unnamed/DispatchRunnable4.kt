/*
 * Runs a deferred UI action picked by an integer case: showing an HTML dialog, forwarding an item
 * click, passing on a translated string, or reloading rewards and closing a dialog. The payload
 * and extra are cast to the types each case needs.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.fragment.ToastCallback
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import com.belmelio.app.ui.fragment.dialog.VoucherClaimFragmentDialog

// Runs one of several deferred actions, chosen by caseIndex, on the given payload and extra (the
// library cases 0 to 5 are in DispatchRunnable4Lib, left out; case 7 is HotelMapCenterRunnable).
class DispatchRunnable4(
    val caseIndex: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        when (caseIndex) {
            6 -> {
                val activity = payload as BookingsDetailActivity?
                UiUtils.showHtmlDialogNoCancel(activity, extra as String?, null)
            }
            // Case 8 needs a non-null holder. Its adapterPosition is read when the runnable runs,
            // so it gives the position at that moment.
            8 -> {
                val adapter = payload as HotelAdapter
                val holder = extra as RecyclerView.ViewHolder?
                adapter.rvListener.onItemClick(adapter, holder!!.itemView, holder.adapterPosition)
            }
            9 -> {
                (payload as ToastCallback?)?.onTranslated(extra as String?)
            }
            else -> {
                // Any other index lands here. Rewards reload first, and the dialog is dismissed
                // only while the fragment is still attached and not being removed.
                val fragment = payload as ReferAndEarnFragment?
                val it = extra as VoucherClaimFragmentDialog?
                fragment!!.loadUnclaimedRewards()
                if (fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                    it!!.dismiss()
                }
            }
        }
    }
}
