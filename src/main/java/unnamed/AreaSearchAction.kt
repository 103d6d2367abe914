package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.PopularCityModel
import com.belmelio.app.ui.search.SearchBaseActivity
import kotlin.jvm.internal.Ref

/**
 * A hotel search (search type 2, HomeSearchAction) opens the hotel's detail page, as the home
 * page's search does (HomeFragment.openAreaListing): with the looked-up model's name, slug and
 * image, or with the session's name and slug when the slug matched nothing.
 */
class AreaSearchAction(
    private val areaName: Ref.ObjectRef<PopularCityModel?>,
    private val activity: SearchBaseActivity
) : () -> Unit {
    override fun invoke() {
        val app = activity.application as BelmeLioApp
        val model = areaName.element
        if (model != null) {
            app.openHotelDetail(activity, model.hotelAreaName, model.hotelAreaSlug, model.imageUrl, null, null, true)
        } else {
            app.openHotelDetail(activity, activity.mBooking.mAreaName, activity.mBooking.mAreaSlug, "", "", "", true)
        }
    }
}
