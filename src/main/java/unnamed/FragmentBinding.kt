/*
 * Only holds views: the caller looks up each view and passes it in, and the class does no
 * inflation, lookup or null check, so it exposes exactly what it was given. Every property is a
 * val set once, so one instance stays tied to one view tree.
 */
package unnamed

import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The views of res/layout/kk_incomplete_booking_widget.xml that KkIncompleteBookingWidgetFragment
 * keeps (its onCreateView looks them up); the root is also the whole widget, incompleteBookingLayout.
 */
class FragmentBinding(
    val rootView: ConstraintLayout,
    val actionButton: Button,
    val closeButton: RelativeLayout,
    val disTxt: TextView,
    val discountLyt: LinearLayout,
    val heading: TextView,
    val hotelNameTxt: TextView,
    val hotelPricePerNightTxt: TextView,
    val hotelPriceTxt: TextView,
    val imgHotel: RoundRectCornerImageView,
    val kkIncompleteCardCl: ConstraintLayout,
    val incompleteBookingLayout: ConstraintLayout,
    val labelHeadlight: TextView,
    val labelHeadlightTime: TextView,
    val mrpPricePerNightTxt: StrikeThroughTextView,
    val mrpPriceTxt: StrikeThroughTextView,
    val relLyt: RelativeLayout
) : ViewBinding {
    /**
     * Narrows the return type from View to ConstraintLayout, so callers get the root's layout type
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
