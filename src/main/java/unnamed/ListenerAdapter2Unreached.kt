package unnamed

// ListenerAdapter2's FragmentResultListener member: NewHotelListActivity's reset-and-search after a
// fragment result. Nothing registers ListenerAdapter2 as a fragment result listener (no
// setFragmentResultListener in the tree) and the list screen names none of what it reads
// (hotelItems, searchFilter, prepareSearch, searchHelper, clearFilters, BookingSessionManager ...;
// asked of list). Kept verbatim; not compiled (left-out.txt).

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.maps.GoogleMap

import com.facebook.login.LoginClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.stream.JsonReader
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.PasswordPromptCallback
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

import java.io.InputStreamReader
import java.util.regex.Pattern

import org.json.JSONException

/**
 * Forwards callbacks of many kinds to [target]. Where one callback serves several
 * screens, [dispatchId] selects the behaviour.
 */
class ListenerAdapter2Unreached(@JvmField val target: Any, @JvmField val dispatchId: Int) :
    FragmentResultListener {

    /**
     * Resets filters, paging and the hotel list, then reruns the search that matches the session's
     * search type.
     */
    override fun onFragmentResult(requestKey: String, data: Bundle) = with(target as NewHotelListActivity) {
        val localStorageModel = BookingSessionManager.getInstance()
            .getSessionModel()
        hotelListViewModel.clearFilters()
        hotelItems.clear()
        hotelListBinding.filterBar.clearFilterButton.setSingleClickListener(ClearFiltersClickAction(this))
        // Any running task is cancelled before its list and paging state are cleared.
        currentTask?.cancel()
        hotelListViewModel.searchFilter.resetPrice()
        hotelListViewModel.searchFilter.resetSort()
        showHotelList()
        hotelListViewModel.resetPaging()
        hotelListViewModel.clearHotels()
        hotelListViewModel.clearSelectedFilters()
        hotelListViewModel.clearQuickFilters()
        hotelListViewModel.isFilterApplied = false
        hotelListBinding.filterBar.sortFilterLayout.visibility = View.VISIBLE
        if (hotelListBinding.mapDetailView?.visibility == View.VISIBLE) {
            hotelListBinding.mapDetailView.hide()
        }
        // localStorageModel was read before this flag is cleared.
        BookingSessionManager.getInstance().getSessionModel().mIsSearchChanged = false
        when (localStorageModel.mSearchType) {
            0 -> {
                prepareSearch()
                // A nearby search (type 0) always sorts by distance.
                hotelListViewModel.searchFilter.mSortBy = "distanceonly"
                searchNearby()
            }
            2 -> {
                startAreaSearch()
                searchHelper().onAreaSearch()
            }
            else -> {
                prepareSearch()
                // For any other search type a leftover "distanceonly" sort from a nearby search
                // becomes "popular". Other sort choices are kept.
                if ("distanceonly" == hotelListViewModel.searchFilter.mSortBy) {
                    hotelListViewModel.searchFilter.mSortBy = "popular"
                }
                searchHelper().onListSearch()
                showShimmer(true)
                apiSource = "hotel_list_api"
                hotelListViewModel.fetchHotels(apiSource)
            }
        }
        Unit
    }

}
