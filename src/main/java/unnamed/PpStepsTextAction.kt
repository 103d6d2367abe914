package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

class PpStepsTextAction(val activity: PpStepsActivity) : (String?) -> Unit {
    override fun invoke(string: String?) {
        // The message is shown as a toast over the content layout, and a null string is passed on as is.
        activity.viewBinding.contentLayout.let { view ->
            UiUtils.showToast(activity, string, false)
        }
    }
}
