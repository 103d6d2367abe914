package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The binding of fragment_lsupcoming_booking.xml (LSUpcomingBookingFragment's upcoming site-visit
 * card), written by hand: the root and the card's views under the names the screen reads them by.
 */
class LSUpcomingBookingBinding(private val rootView: ConstraintLayout) : ViewBinding {
    val contentLayout: ConstraintLayout = rootView
    val tvTitle: TextView = rootView.findViewById(R.id.txtTitle)
    val imgLead: RoundRectCornerImageView = rootView.findViewById(R.id.imgHotel)
    val tvRating: TextView = rootView.findViewById(R.id.txtRating)
    val tvHotelName: TextView = rootView.findViewById(R.id.txtHotelName)
    val tvNeedHelp: TextView = rootView.findViewById(R.id.txtNeedHelp)
    val tvCity: TextView = rootView.findViewById(R.id.txtAreaName)
    val tvVisitDate: TextView = rootView.findViewById(R.id.txtDateTime)
    val tvDirections: Button = rootView.findViewById(R.id.btnOne)
    val tvCallProperty: Button = rootView.findViewById(R.id.btnTwo)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)

    // The card's names in PopupObserver (the upcoming booking / visit / extend-booking states):
    // btnOne is the primary action (directions, or calling the property), btnTwo the second
    // (pay now, extend booking, or calling the property for a visit).
    val layoutContent: ConstraintLayout get() = contentLayout
    val txtTrackingLabel: TextView get() = tvTitle
    val imgHotel: RoundRectCornerImageView get() = imgLead
    val txtRating: TextView get() = tvRating
    val txtHotelName: TextView get() = tvHotelName
    val txtNeedHelp: TextView get() = tvNeedHelp
    val txtLocation: TextView get() = tvCity
    val txtDateTime: TextView get() = tvVisitDate
    val txtDirections: Button get() = tvDirections
    val txtPayNow: Button get() = tvCallProperty

    /** Before a visit is bound: both buttons shown again, the extend-booking help link hidden. */
    fun resetVisitViews() {
        tvDirections.visibility = View.VISIBLE
        tvCallProperty.visibility = View.VISIBLE
        tvNeedHelp.visibility = View.GONE
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LSUpcomingBookingBinding {
            val root = inflater.inflate(R.layout.fragment_lsupcoming_booking, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return LSUpcomingBookingBinding(root as ConstraintLayout)
        }
    }
}
