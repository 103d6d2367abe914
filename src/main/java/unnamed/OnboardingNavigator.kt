package unnamed

import android.content.Intent
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity

/**
 * Leaves phone verification without verifying (skip, back): from a booking-summary sign-in the
 * screen just closes so the booking goes on; otherwise the main screen opens as a fresh task.
 */
class OnboardingNavigator(private val activity: VerifyPhoneNumberActivity) {

    fun proceed() {
        if (activity.verifyOtpViewModel.sourceScreen == "BookingLogin") {
            activity.finish()
            return
        }
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
