/*
 * Puts each amount string it receives, null included, into the pay-steps screen's amount text
 * view.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** The amount to pay. */
class TotalPriceHandler(private val activity: PpStepsActivity) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        activity.viewBinding.amountTv.text = value
    }
}
