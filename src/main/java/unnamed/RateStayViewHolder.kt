/*
 * Holds the views of one rate-your-stay row, looking each up once and styling fonts and the rating
 * bar in the constructor. When a rating is chosen, openRateBooking packs the booking details and
 * the rating into a bundle, starts one of two rating screens for a result, and then reports the
 * event to analytics. The long-stay flag changes the rating bar colour and travels with the
 * bundle.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.widget.SpannableTextView
import hyogeun.github.com.colorratingbarlib.ColorRatingBar

class RateStayViewHolder(itemView: View,mActivity: Activity,private val isLongStay: Boolean) :
    RecyclerView.ViewHolder(itemView) {

    val activity: Activity

    val hotelImage: ImageView
    val hotelName: SpannableTextView
    val checkInDate: TextView
    val checkInTime: TextView
    val cityName: TextView
    val ratingBar: ColorRatingBar
    val ratingsLayout: LinearLayout
    val roomType: TextView

    var howWasStayText: TextView? = null
    var ratingContainer: LinearLayout? = null

    init {
        hotelImage = itemView.findViewById(R.id.img_hotel)
        hotelName = itemView.findViewById(R.id.txt_hotel_name)
        checkInDate = itemView.findViewById(R.id.txt_check_in_date)
        checkInTime = itemView.findViewById(R.id.txt_check_in_time)
        cityName = itemView.findViewById(R.id.txt_city_name)
        val howWasStay: TextView = itemView.findViewById(R.id.txtHowWasStay)
        ratingBar = itemView.findViewById(R.id.rating_bar)
        ratingsLayout = itemView.findViewById(R.id.ll_ratings)

        // The prompt text comes from DbHelper under the key how_was_your_stay, not from a fixed
        // string resource.
        DbHelper.getInstance(howWasStay.context)
            .setTextLabel(howWasStay, "how_was_your_stay")

        roomType = itemView.findViewById(R.id.txt_room_type)

        UiUtils.setBoldTextFont(hotelName)
        UiUtils.setTextFont(checkInDate)
        UiUtils.setTextFont(checkInTime)
        UiUtils.setTextFont(cityName)

        // Only long stays recolour the rating bar; other rows keep its existing progress colour.
        if (isLongStay) {
            ratingBar.setRatingProgressColor(R.color.kool_kost_theme_color)
        }
        activity=mActivity
    }


    fun openRateBooking(rating: Int, item: CheckInModel.Booking) {
        Logger3.info("chk", "" + rating)
        val reviewBundle = Bundle()
        // Concatenating with an empty string turns the id into text, so a null field is stored as
        // the text null.
        reviewBundle.putString("booking-id", "" + item.mBookingIdMaster)
        reviewBundle.putString("hotel_name", "" + item.mHotelName)
        reviewBundle.putString("source", "Home")
        reviewBundle.putInt("selected_rating", rating)
        reviewBundle.putBoolean("from_longstay", isLongStay)
        reviewBundle.putString("checkout_date", item.mCheckOutDate)

        val intent: Intent
        // A uiFlow of 0 opens RateBookingActivity; any other value, say 2, opens
        // NewRateBookingActivity and passes 2 as extra_ui_flow.
        if (item.uiFlow.equals(0)) {
            intent = Intent(activity, RateBookingActivity::class.java)
            reviewBundle.putBoolean("from_longstay", isLongStay)
        } else {
            intent = Intent(activity, NewRateBookingActivity::class.java)
            reviewBundle.putInt("extra_ui_flow", item.uiFlow)
        }
        intent.putExtras(reviewBundle)
        // The result comes back to the activity's onActivityResult with request code 1122.
        activity.startActivityForResult(intent, 1122)

        AnalyticsUtils3.trackRatingStay(item.uiFlow, "Home")
    }
}
