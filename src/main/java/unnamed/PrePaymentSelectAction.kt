/*
 * Flags the form as having a selection, then hands the chosen tag to PrePaymentSelectTask via
 * doOnUI.
 */
package unnamed

import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PrePaymentSelectAction(
        private val activity: PrePaymentBaseActivity
) : (String) -> Unit {

    override fun invoke(
            sub: String
    ) {
        val tag = sub
        activity.getFormState().hasSelection = true
        activity.doOnUI(PrePaymentSelectTask(activity, tag))
    }
}
