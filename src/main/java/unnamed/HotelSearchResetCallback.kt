/*
 * Ignores its Boolean argument and asks the activity's searchSharedVm to
 * insertRecentAreaItemByUniqueSlug.
 */
package unnamed

import com.belmelio.app.ui.activity.hotellist.HotelListActivity

class HotelSearchResetCallback(private val activity: HotelListActivity): Function1<Boolean,Unit> {
    override operator fun invoke(b: Boolean) {
            activity.searchSharedVm.insertRecentAreaItemByUniqueSlug()
        }

}
