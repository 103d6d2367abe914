package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.model.RoomPriceModel

/**
 * View binding of layout_room_type_long_stay.xml (one room type row of the long-stay detail page,
 * RoomTypeAdapter). The fields carry the names the adapter uses; the view ids are noted on each.
 * setRoom puts the room name into its text (the layout's one bound expression).
 */
class LayoutRoomTypeLongStayBinding private constructor(private val rootView: View) : ViewBinding {
    /** tvHeader: the room type group header. */
    val roomTypeLabel: TextView = rootView.findViewById(R.id.tvHeader)
    /** titleImage */
    val roomImage: ImageView = rootView.findViewById(R.id.titleImage)
    /** subTitle: the first rate plan's breakfast / pay-at-hotel / refund line. */
    val ratePlanText: TextView = rootView.findViewById(R.id.subTitle)
    /** svRoomTypeAdapter: the tappable details area holding the amenities. */
    val detailsArea: HorizontalScrollView = rootView.findViewById(R.id.svRoomTypeAdapter)
    /** llRoomTypeAmenities */
    val amenitiesContainer: LinearLayout = rootView.findViewById(R.id.llRoomTypeAmenities)
    /** guideline9 */
    val amenitiesDivider: View = rootView.findViewById(R.id.guideline9)
    /** amount */
    val priceText: TextView = rootView.findViewById(R.id.amount)
    /** amountPerMonth */
    val nightsText: TextView = rootView.findViewById(R.id.amountPerMonth)
    /** bookFreeVisit */
    val bookSiteVisitButton: TextView = rootView.findViewById(R.id.bookFreeVisit)
    /** bookroom */
    val bookroom: TextView = rootView.findViewById(R.id.bookroom)
    /** tvRoomName: the room's name. */
    val roomName: TextView = rootView.findViewById(R.id.tvRoomName)

    override fun getRoot(): View = rootView

    fun setRoom(room: RoomPriceModel.RoomType?) {
        roomName.text = room?.mRoomName
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutRoomTypeLongStayBinding {
            val view = inflater.inflate(R.layout.layout_room_type_long_stay, parent, false)
            if (attachToParent) parent?.addView(view)
            return LayoutRoomTypeLongStayBinding(view)
        }
    }
}
