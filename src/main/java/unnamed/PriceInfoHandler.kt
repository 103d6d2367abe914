package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** The currency symbol of the amount to pay. */
class PriceInfoHandler(private val activity: PpStepsActivity) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        activity.viewBinding.currencyTv.text = value
    }
}
