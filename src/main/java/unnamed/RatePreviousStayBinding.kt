package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * View binding of layout_rate_previous_stay_new.xml (RatePreviousStayDialogNew binds it by hand
 * in onCreateView): the sheet's close icon, hotel image, score row, dates, hotel name and heading.
 */
class RatePreviousStayBinding(
    val rootView: ConstraintLayout,
    val ivDismiss: ImageView,
    val ivHotel: RoundRectCornerImageView,
    val llRatings: LinearLayout,
    val tvCheckInDate: TextView,
    val tvHotelName: TextView,
    val tvRatePrevious: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
