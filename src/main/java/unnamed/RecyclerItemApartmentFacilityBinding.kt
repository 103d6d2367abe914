package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.util.RoundRectCornerImageView

/** View binding of an apartment facility card, horizontal list (layout recycler_item_apartment_facility). */
class RecyclerItemApartmentFacilityBinding(
    private val rootView: ConstraintLayout,
    val image: RoundRectCornerImageView,
    val description: TextView,
    val title: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
