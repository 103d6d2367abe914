/*
 * Updates the photo counter in the activity's title when a gallery scroll comes to rest, and
 * reports the new position to the shared view model through doOnIO. A JSONException from that
 * report is logged only when the app config exists and enables crash logging.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import org.json.JSONException

class HdImageScrollListener(val activity: HdActivity,val imageUrls: ArrayList<String>) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the layout manager from the activity's binding rather than from the
            // recyclerView argument.
            val layoutManager = activity.viewBinding.recyclerView.layoutManager as LinearLayoutManager
            // Turns the zero-based index into a one-based count, e.g. first visible index 2 of 10
            // images shows "3/10"; with no visible item, -1 becomes 0.
            val currentPosition = layoutManager.findFirstVisibleItemPosition() + 1
            activity.viewBinding.titleText.text = "$currentPosition/${imageUrls.size}"
            val model = activity.hdSharedViewModel
            try {
                model.doOnIO(HotelPhotoScrolledAction(model, currentPosition))
            } catch (e: JSONException) {
                val logConfig = model.appConfig
                if (logConfig != null && logConfig.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                }
            }
        }
    }

    /**
     * Only delegates; the counter is updated when scrolling stops, not on each scroll step.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

}
