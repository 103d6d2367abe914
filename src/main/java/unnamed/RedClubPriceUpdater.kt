/*
 * Shows or hides the fragment's demographicLayout depending on whether the discount is positive,
 * and fills discTv with a discount label when it is shown.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class RedClubPriceUpdater(private val fragment: HdRedClubPriceFragment) :
    (Double) -> Unit {
    override fun invoke(discount: Double) {
        // Zero, negative and NaN discounts all take the hide branch.
        if (discount > 0) {
            fragment.binding?.includedInfo?.demographicLayout?.setVisible(true)
            // Every "#" in the template is replaced by the discount truncated to an Int, e.g. 12.7
            // with "Save #%" gives "Save 12%".
            val strDiscountLabel = fragment.hdSharedViewModel.addDiscountLabelKey.replace(
                "#",
                discount.toInt().toString(),
                false
            )
            fragment.dbHelper.setTextLabel(
                fragment.binding?.includedInfo?.discTv,
                strDiscountLabel
            )
        } else {
            fragment.binding?.includedInfo?.demographicLayout?.setVisible(
                false
            )
        }
    }
}
