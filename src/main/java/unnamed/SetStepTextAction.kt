/*
 * Callback writing each received string into the activity's step text view.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

class SetStepTextAction(@JvmField val activity: PpStepsActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewBinding.stepText.text = it
    }
}
