package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomPriceObserver(private val instance: HdBottomFragment) : Function1<Double, Unit> {
    override fun invoke(calculatedDiscount: Double) {
        if (calculatedDiscount > 0.0) {
            (instance.binding as FragmentHdBottomBinding?)?.includedBinding?.demographicLayout?.let { ViewUtils.setVisible(it, true) }
            // Each "#" in the label becomes the truncated discount, so 12.7 shows as 12. A zero or
            // negative discount hides the layout instead.
            val discLabel = instance.hdSharedViewModel.addDiscountLabelKey
                    .replace("#", calculatedDiscount.toInt().toString(), false)
            instance.getDbHelper().setLabel((instance.binding as FragmentHdBottomBinding?)?.includedBinding?.discTv, discLabel)
        } else {
            (instance.binding as FragmentHdBottomBinding?)?.includedBinding?.demographicLayout?.let { ViewUtils.setVisible(it, false) }
        }
    }
}
