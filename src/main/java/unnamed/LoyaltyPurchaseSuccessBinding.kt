package unnamed

import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout_loyalty_purchase_dialog.xml (LoyaltyPurchaseSuccessDialog looks every view
 * up itself and hands them over in this order).
 */
class LoyaltyPurchaseSuccessBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnVisitRedClubProfile: Button,
    @JvmField val imgLoyaltyTier: ImageView,
    @JvmField val txtDescription: AppCompatTextView,
    @JvmField val txtTitle: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
