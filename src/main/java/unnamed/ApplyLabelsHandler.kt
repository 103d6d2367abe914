/*
 * Writes each string it receives into the title text view of the given activity's top layout.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** The toolbar title. */
class ApplyLabelsHandler(private val activity: PpStepsActivity) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        activity.topLayoutBinding.titleText.text = value
    }
}
