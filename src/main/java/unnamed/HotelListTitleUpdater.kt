/*
 * Acts as a nullable-string callback that writes each non-null title into the hotel list timer
 * layout's title text and ignores null.
 */
package unnamed

import com.belmelio.app.ui.activity.hotellist.HotelListActivity

class HotelListTitleUpdater(private val activity: HotelListActivity) : (String?) -> Unit {
    override fun invoke(newTitle: String?) {
        if (newTitle != null) {
            activity.hotelListBinding.includedTimerLayout.titleText.text = newTitle
        }
    }
}
