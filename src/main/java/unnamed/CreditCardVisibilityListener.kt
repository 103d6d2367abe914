/*
 * Shows the credit card fragment when invoked with false and hides it when invoked with true.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

class CreditCardVisibilityListener
(private val activity: BookingPayNowActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(shouldHide: Boolean) {
        activity.viewBinding.creditCardFrag.setVisible(!shouldHide)

    }
}
