/*
 * Holds the views of the room-with-breakfast sheet: the close and room images, the room name, size
 * and bed type, and the plan price with its struck-through old price. It also holds the payment
 * and refund types, the breakfast texts and group, and the breakfast and skip buttons.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The views of the room-with-breakfast sheet as RoomBreakfastDialog binds them (it looks each one up
 * itself and hands them over in this order).
 */
class DialogRoomBreakfastBinding(
    private val rootView: ConstraintLayout,
    val btnRoomBreakfast: TextView,
    val btnSkipCont: TextView,
    val groupBreakfast: Group,
    val ivClose: AppCompatImageView,
    val ivRoom: RoundRectCornerImageView,
    val ivRoomBreakfast: AppCompatImageView,
    val tvBedType: TextView,
    val tvBreakfastHeading: TextView,
    val tvBreakfastQuantity: TextView,
    val tvBreakfastTimings: TextView,
    val tvBreakfastTitle: TextView,
    val tvPlanPaymentType: TextView,
    val tvPlanPrice: TextView,
    val tvPlanRefundableType: TextView,
    val tvPlanStrikedPrice: StrikeThroughTextView,
    val tvRoomName: TextView,
    val tvRoomSize: TextView
) : ViewBinding {
    /**
     * rootView is private, so this typed getter is the only way to reach the ConstraintLayout
     * root.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
