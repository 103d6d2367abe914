package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout_loyalty_buy_redclub_plan_bottom_sheet.xml (LoyaltyBuyRedClubBottomSheetDialog
 * looks every view up itself and hands them over in this order).
 */
class LayoutLoyaltyBuyRedclubPlanBottomSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val fragmentContainer: FragmentContainerView,
    @JvmField val imgCross: ImageView,
    @JvmField val txtBuyNow: TextView,
    @JvmField val txtMonth: TextView,
    @JvmField val txtRedClubPrice: TextView,
    @JvmField val txtTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
