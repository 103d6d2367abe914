/*
 * Shows the bank-pay fragment view only when the Boolean passed in is false.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

internal class HideBankPayFragmentLambda(private val activity: BookingPayNowActivity) :
    kotlin.jvm.functions.Function1<Boolean, Unit> {

    override fun invoke(p: Boolean) {
        activity.viewBinding.bankPayFrag.setVisible(!p)
    }
}
