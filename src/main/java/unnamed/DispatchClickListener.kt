/*
 * Routes one click to one of nine actions picked by the integer kind, casting target and extra to
 * the types that branch expects. A kind paired with objects of the wrong types throws
 * ClassCastException on the first cast. Kinds 2 and 4 do not act right away: they queue a runnable
 * on the clicked view. Kind 7 catches any exception and logs it only when crash reporting is
 * enabled. Every kind other than 1 to 8 goes to the file-message branch.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.RecentLongStayModel
import com.belmelio.app.model.gc.purchase.TemplatesData
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.search.SearchHotelActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.FileMessage

/** Handles one of several click actions, chosen by [kind], using [target] and [extra]. */
class DispatchClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    /**
     * The view may be null. Kinds 2 and 4 force-unwrap it and throw on null, while kind 6 checks
     * for null and still notifies its listener.
     */
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val adapter = target as AddOnsAdapter
                val addOn = extra as AddOn
                val listener = adapter.listener
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.onAddOnSelected(addOn)
                }
            }
            2 -> {
                val adapter = target as RecentPropertyAdapter
                val holder = extra as HotelViewHolder2
                // The runnable is queued on the view's message queue, so it runs after this click
                // handler returns, not inside it.
                view!!.post(DispatchRunnable7(10, adapter, holder))
            }
            3 -> {
                // The nullable cast accepts a null target, and then nothing is opened.
                val model = target as HotelModel?
                val activity = extra as HotelListActivity
                if (model != null) {
                    activity.openHotelDetail(model, -1, 1)
                }
            }
            4 -> {
                val adapter = target as HotelAdapter
                val holder = extra as RecyclerView.ViewHolder
                view!!.post(DispatchRunnable7(13, adapter, holder))
            }
            5 -> {
                val holder = target as HotelAreaAdapter3.HeaderViewHolder
                val model = extra as RecentLongStayModel
                val listener = holder.clickListener
                if (listener != null) {
                    (listener as SearchHotelActivity).onAreaSelected(model)
                }
            }
            6 -> {
                val adapter = target as GcTemplateAdapter
                val data = extra as TemplatesData
                // Block repeated taps for a short while.
                if (view != null) {
                    view.isEnabled = false
                    view.postDelayed(EnableViewRunnable(0, view), 500L)
                }
                // This runs whether or not the view was present to disable.
                adapter.listener.onTemplateSelected(data)
            }
            7 -> {
                val activity = target as HdActivity
                val dialog = extra as Dialog
                try {
                    // The flag is cleared first, so it stays false even if a later step throws.
                    activity.hdSharedViewModel.dialogPending = false
                    if (activity.hdSharedViewModel.roomListAdapter != null) {
                        val adapter: RecyclerView.Adapter<*> = activity.hdSharedViewModel.roomListAdapter!!
                        if (adapter.itemCount > 0) {
                            // With rooms listed, the page scrolls to them.
                            Handler(Looper.getMainLooper()).postDelayed({ activity.nudgeNavigate() }, 500L)
                        }
                    }
                    // If anything above throws, the catch skips this call and the dialog stays
                    // open.
                    dialog.dismiss()
                } catch (e: Exception) {
                    // The exception is swallowed either way and is only logged when crash
                    // reporting is on.
                    if (activity.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                    }
                }
            }
            8 -> {
                val holder = target as RedClubTierViewHolder
                val listener = extra as RedClubBannerClickListener
                val intent = Intent(holder.binding.rootView.context, LoyaltyLandingActivity::class.java)
                // The loyalty screen is started before the banner listener is told about the
                // click.
                holder.binding.rootView.context.startActivity(intent)
                listener.onRedClubBannerClick()
            }
            else -> {
                // Kind 0, negative kinds and any kind above 8 all end up here.
                val listener = target as MessageClickListener
                val message = extra as FileMessage
                listener.openFile(message)
            }
        }
    }
}
