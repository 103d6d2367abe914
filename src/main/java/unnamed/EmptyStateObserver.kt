/*
 * Adapter observer that, after a full data-set change, toggles the empty-state text and the rate
 * plan flag from the item count and filter state.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * Shows or hides the description text and the rate plans whenever the room list changes.
 */
class EmptyStateObserver(val activity: HdActivity) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // Requires roomListAdapter to be set; if it is null, the !! throws here.
        if (activity.hdSharedViewModel.roomListAdapter?.itemCount!! > 0) {
            activity.hdMainContentBinding.descriptionText.visibility = View.GONE
            activity.hdSharedViewModel.setRatePlanVisible(true)
        } else {
            // An empty list shows the text only while a filter is active; rate plans stay hidden
            // in both empty cases.
            if (activity.hdSharedViewModel.roomListAdapter?.filterActive == true) {
                activity.hdMainContentBinding.descriptionText.visibility = View.VISIBLE
                activity.hdSharedViewModel.setRatePlanVisible(false)
            } else {
                activity.hdMainContentBinding.descriptionText.visibility = View.GONE
                activity.hdSharedViewModel.setRatePlanVisible(false)
            }
        }
    }
}
