package unnamed

import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity

/** The SMS reader started (ViewClickDispatcher3 kind 9): the code can be read from the SMS. */
class OtpReaderStartedCallback(private val activity: VerifyPhoneNumberActivity) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        activity.verifyOtpViewModel.autoReadEnabled = true
    }
}
