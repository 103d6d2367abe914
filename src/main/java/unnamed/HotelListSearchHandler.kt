/*
 * Applies a search text to the hotel list screen. A non-null text becomes the activity's area
 * details and the faded-in toolbar area label, and a null text changes nothing.
 */
package unnamed

import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

class HotelListSearchHandler(
    private val activity: NewHotelListActivity
) : Function1<String?, Unit> {

    override fun invoke(searchText: String?) {
        if (searchText != null) {
            activity.areaDetails = searchText
            val views = activity.hotelListBinding
            // The toolbar shows the new area, faded in.
            views.includedTimerLayout.areaText.text = searchText
            ViewAnimationHelper.fadeInTextSlow(views.includedTimerLayout.areaText)
        }
    }
}
