/*
 * Shows or hides the facility icon in the deal-promo layout of the hotel-detail activity, and
 * loads the icon image when the facility has one.
 */
package unnamed

import com.belmelio.app.R

import android.text.TextUtils
import android.view.View
import com.belmelio.app.model.Facility
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class FacilityIconBinder(
    private val facility: Facility?,
    private val activity: HdActivity
) : () -> Unit {
    /** Run as a screen action (PromoBannerAction hands it to doOnUI). */
    override fun invoke() = initUI()

    fun initUI() {

        // There are three outcomes: an icon value makes the view visible and loads the image,
        // while an empty icon value or no facility at all hides the view with GONE.
        facility?.let {
            // TextUtils.isEmpty is true for both null and "", so a null facilityIcon takes the
            // else branch.
            if (!TextUtils.isEmpty(it.facilityIcon)) {
                activity.layoutDealPromoBinding.facilityIconView.visibility =  View.VISIBLE
                GlideImageLoader.loadImageWithError(
                    activity,
                    it.facilityIcon,
                    activity.layoutDealPromoBinding.facilityIconView,
                    R.drawable.rd_sq
                )
            } else {
                activity.layoutDealPromoBinding.facilityIconView.visibility =  View.GONE
            }
        } ?: let {
            activity.layoutDealPromoBinding.facilityIconView.visibility =  View.GONE
        }
    }
}
