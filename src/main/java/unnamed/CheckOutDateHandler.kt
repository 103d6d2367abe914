/*
 * Puts the given check-out date into the steps screen's check-out text; null leaves it empty.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** The booking's check-out date. */
class CheckOutDateHandler(private val activity: PpStepsActivity) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        activity.viewBinding.checkOutTv.text = value
    }
}
