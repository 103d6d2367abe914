/*
 * Shows or hides the pay-now screen's bank offer group according to the Boolean it is invoked
 * with.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

class BankOfferVisibilityLambda(val activity: BookingPayNowActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        with(activity) {
            viewBinding.bankOfferGrp.setVisible(visible)
        }
    }

}
