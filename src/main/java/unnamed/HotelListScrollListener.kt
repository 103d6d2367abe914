/*
 * Pages the hotel list on downward scrolling: it reads the activity's layout manager, increments
 * currentPage and then calls refreshHotelList.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.activity.hotellist.HotelListActivity

class HotelListScrollListener(private val hotelListActivity: HotelListActivity) : RecyclerView.OnScrollListener() {
    // Loads the next page once the end of the list becomes visible
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val visibleHotels = hotelListActivity.layoutManager.childCount
            val totalHotels = hotelListActivity.layoutManager.itemCount
            val startHotel = hotelListActivity.layoutManager.findFirstVisibleItemPosition()
            // While a refresh is running, the footer is visible or a captcha is pending, no page
            // is requested, and the refreshing flag is cleared.
            if (hotelListActivity.hotelListBinding.swipeRefresh.isRefreshing || hotelListActivity.hotelListBinding.viewFooter.visibility == View.VISIBLE || hotelListActivity.viewModel.isCaptchaRequired) {
                hotelListActivity.hotelListBinding.swipeRefresh.isRefreshing = false
                return
            }
            // For example, 5 visible rows starting at position 15 of 20 gives 20 >= 20, so the
            // next page loads.
            if (visibleHotels + startHotel >= totalHotels) {
                hotelListActivity.currentPage = hotelListActivity.currentPage + 1
                hotelListActivity.refreshHotelList()
            }
        }
    }
}
