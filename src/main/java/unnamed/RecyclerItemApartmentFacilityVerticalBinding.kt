package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.util.RoundRectCornerImageView

/** View binding of an apartment facility row, vertical list (layout recycler_item_apartment_facility_vertical). */
class RecyclerItemApartmentFacilityVerticalBinding(
    private val rootView: ConstraintLayout,
    val image: RoundRectCornerImageView,
    val title: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
