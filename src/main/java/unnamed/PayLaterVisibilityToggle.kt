/*
 * Shows or hides the book-now-pay-later view of the pay-now screen from a boolean callback.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

class PayLaterVisibilityToggle(private val activity: BookingPayNowActivity) : Function1<Boolean, Unit> {
    override fun invoke(showPayLater: Boolean) {
        activity.viewBinding.bookNowPayLaterFrag.setVisible(showPayLater)
    }
}
