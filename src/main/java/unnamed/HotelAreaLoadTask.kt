package unnamed

import android.os.Handler
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity

/**
 * (written: the class was missing) The stored area categories of the screen's city
 * (DbHelper.getHotelAreaCategories by areaName), handed to HotelAreaLoadCallback through the
 * handler; the callback puts the city itself in front.
 */
class HotelAreaLoadTask(
    private val activity: SearchHotelAreaCategoryActivity,
    handler: Handler?
) : AsyncTaskBase2<Any>(handler) {
    override fun doInBackground(): Any =
        ArrayList<HotelAreaItem?>(activity.dbHelper.getHotelAreaCategories(activity.areaName))
}
