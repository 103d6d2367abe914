package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the apartment facilities sheet (layout dialog_apartment_facility_bottom_sheet),
 * built by ApartmentFacilityBottomSheetDialog from the views it looks up; the root also stands for
 * the content block.
 */
class ApartmentFacilityBottomSheetBinding(
    val titleView: TextView,
    val iconView: AppCompatImageView,
    private val rootView: ConstraintLayout,
    val contentLayout: ConstraintLayout,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
