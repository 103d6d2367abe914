package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

public class HotelListScrollListener2(
    private val activity: NewHotelListActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls (positive dy) can trigger loading the next page.
        if (dy <= 0) return

        val visibleItemCount = activity.llManager.childCount
        val totalItemCount = activity.llManager.itemCount
        val firstVisibleItem = activity.llManager.findFirstVisibleItemPosition()

        // Don't paginate while refreshing, while the footer is visible, or while captcha is active
        if (activity.hotelListBinding.swipeRefresh.isRefreshing ||
            activity.hotelListBinding.viewFooter.visibility == View.VISIBLE ||
            activity.hotelListViewModel.isCaptchaRequired
        ) {
            // Any pending refresh spinner is cleared whenever paging is blocked.
            activity.hotelListBinding.swipeRefresh.isRefreshing = false
            return
        }

        // Check whether scrolling reached the end of the list
        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
            // The page number is incremented before loading, so loadNextPage sees the new page.
            activity.pageNumber++
            activity.refreshHotelListData()
        }
    }
}
