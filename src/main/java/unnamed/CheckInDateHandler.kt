/*
 * Puts the given check-in date into the steps screen's check-in text; null leaves it empty.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** The booking's check-in date. */
class CheckInDateHandler(private val activity: PpStepsActivity) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        activity.viewBinding.checkInTv.text = value
    }
}
