/*
 * Handles a click on the long-stay detail page according to type. Type 0 records a tracking event
 * and then opens the call request. Any other type shows the price dialog for the first room.
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.RoomPriceModel

class StayDetailClickListener(private val activity: LongStayDetailPageActivity,
                              private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.trackRoomDetailEvent("propertydetail_contactowner_clicked")
                activity.openCallRequest(true)
            }
            else -> {
                // Throws if roomPriceModel is null or mRoomList is empty, or if its first entry is
                // not a RoomType.
                activity.showRoomPriceDialog(activity.roomPriceModel!!.mRoomList[0] as RoomPriceModel.RoomType,
                        activity.roomPriceModel!!.mRoomNightsText)
            }
        }
    }

}
