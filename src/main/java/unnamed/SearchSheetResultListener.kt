package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.belmelio.app.ui.activity.hotellist.HotelListActivity

/**
 * The hotel list's answer to the search sheet's search ("request_key_search", listened for by
 * ShowSearchDialogAction): the steps of ActionDispatcher2Lib's case 14 on this activity's members,
 * as its onResume takes a changed search. Old results, paging, filters and sort are dropped, then
 * search type 0 runs the nearby search, 2 opens the area's map and any other the list API.
 */
class SearchSheetResultListener(private val activity: HotelListActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        activity.hotels.clear()
        activity.viewModel.resetSearchParams()
        activity.hotelListAdapter?.clearList()
        activity.hotelListAdapter = null
        session.mIsSearchChanged = false
        when (session.mSearchType) {
            0 -> activity.checkNearbyPermission()
            2 -> activity.openAreaDetails()
            else -> activity.reloadHotelList()
        }
    }
}
