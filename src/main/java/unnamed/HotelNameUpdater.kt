/*
 * Sets the hotel list toolbar title to each non-null name passed in; a null name leaves the title
 * unchanged.
 */
package unnamed

import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

class HotelNameUpdater(private val activity: NewHotelListActivity) : (String?) -> Unit {
  override fun invoke(hotelName: String?) {
    hotelName?.let {
      activity.hotelListBinding.toolbar.titleText.text = it
    }
  }
}
