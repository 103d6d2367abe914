package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity

/**
 * Routes into and out of the sign-in screens for the flows that keep the caller's session (booking
 * summary, hotel detail).
 */
object LoginNavigator {

    /**
     * The sign-in screen (onboarding when that flow is on) for a result: the caller's screen stays
     * and learns whether the user signed in.
     */
    @JvmStatic
    fun openLoginScreen(source: String, activity: Activity, maintainSession: Boolean, isPaymentPage: Boolean,
                        launcher: ActivityResultLauncher<Intent>?) {
        val preferences = AppPreferences.getInstance(activity)
        val intent = Intent(activity, if (preferences.isAbOnBoarding()) NewOnBoardActivity::class.java else LoginActivity::class.java)
        intent.putExtra("param_maintain_session", maintainSession)
        intent.putExtra("param_payment_page", isPaymentPage)
        intent.putExtra("key-source", source)
        intent.putExtra("screen_source", source)
        launcher?.launch(intent)
    }

    /**
     * After a sign-up started from the booking summary's sign-in: a signed-in user goes back to the
     * booking with RESULT_OK; otherwise the sign-in screen stays.
     */
    @JvmStatic
    fun handleBookingLogin(source: String, activity: Activity, maintainSession: Boolean, isPaymentPage: Boolean,
                           preferences: AppPreferences?) {
        if (preferences != null && preferences.isLoggedIn) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
