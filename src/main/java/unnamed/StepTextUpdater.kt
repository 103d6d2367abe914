/*
 * Writes each string it is invoked with into the activity's stepText view.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

class StepTextUpdater(
    private val activity: PpStepsActivity
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.viewBinding.stepText.text = text
    }
}
