/*
 * Shows the demographic discount banner only when the computed discount is above zero, and fills
 * its label from a template; zero or negative values hide the banner.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomPriceObserver(private val instance: HdBottomFragment) : Function1<Double, Unit> {
    override fun invoke(calculatedDiscount: Double) {
        if (calculatedDiscount > 0.0) {
            instance.binding?.demographicDiscView?.demographicLayout?.let { it.setVisible(true) }
            // Every "#" in the template is replaced, and toInt truncates, so a discount of 12.7 is
            // shown as "12".
            val discLabel = instance.hdSharedViewModel.addDiscountLabelKey
                    .replace("#", calculatedDiscount.toInt().toString(), false)
            instance.dbHelper.setTextLabel(instance.binding?.demographicDiscView?.discTv, discLabel)
        } else {
            instance.binding?.demographicDiscView?.demographicLayout?.let { it.setVisible(false) }
        }
    }
}
