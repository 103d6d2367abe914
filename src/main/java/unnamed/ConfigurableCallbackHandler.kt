package unnamed

import com.belmelio.app.ui.activity.help.HelpQuestionFragment

/**
 * The confirm callback of the help and date-range alerts (kinds 19 and 20); the library-internal
 * interfaces the merged class also served are in ConfigurableCallbackHandlerLib.
 */
class ConfigurableCallbackHandler(val kind: Int) :
    UiUtils.ConfirmCallback {
	override fun onConfirm() {
		if (kind == 19) return
		HelpQuestionFragment.bookingid
	}
}
