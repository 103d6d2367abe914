/*
 * Bundles a bottom sheet's root with its title and close views. The caller finds those views and
 * passes them in, and getRoot returns the root unchanged.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of layout_facilities_bottom_sheet.xml as FacilitiesBottomSheetDialog binds them.
 */
class FacilitiesBottomSheetBinding(
    private val rootView: ConstraintLayout,
    val bottomSheetTitle: TextView,
    val closeBtn: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
