/*
 * Takes a flag and passes its negation to the activity's payAtStoreFrag setVisible call, so the
 * view is visible only when the flag is false.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

class PayAtStoreVisibility(val activity: BookingPayNowActivity) : Function1<Boolean, Unit> {
    override fun invoke(isCorpUserOrNot: Boolean) {
        activity.viewBinding.payAtStoreFrag.setVisible(!isCorpUserOrNot)
    }
}
