/*
 * Maps a busy flag to the activity's dialogs: true shows the wait dialog, false dismisses the
 * progress dialog.
 */
package unnamed

import com.belmelio.app.ui.onboarding.VerifyOtpActivity

class VerifyOtpCallback(val activity: VerifyOtpActivity) :
    Function1<Boolean, Unit> {
    override operator fun invoke(
        active: Boolean
    ) {
        if (active) activity.showWaitDialog(true)
        else activity.dismissProgressDialog()
    }
}
