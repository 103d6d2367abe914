/*
 * Finishes a Google or Facebook sign-in on a SocialLoginActivity. It refreshes the analytics
 * identity, reports the login or registration to the tracking services, stores the provider in
 * preferences and then reloads loyalty data on the main thread. Every step reads state from the
 * wrapped activity, such as preferences, mLoginProvider, isPaymentPage and maintainSession, so
 * that state must be set before invoke runs. When no login user is stored, the flow stops after
 * the identity update: it sends no events and does no loyalty reload.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.activity.login.SocialLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AfterSocialLoginCoroutine(private val activity: SocialLoginActivity) {

    /**
     * Wraps the single loadLoyaltyAndLogin(true) call so that invoke can run it inside
     * withContext.
     */
    class LoyaltyRefresh(private val activity: SocialLoginActivity) {
        suspend operator fun invoke() {
            activity.loadLoyaltyAndLogin(true)
        }
    }

    suspend operator fun invoke(scope:CoroutineScope){
        val isLoginActivity = scope is LoginActivity
        AnalyticsUtils3.updateUserIdentity(activity!!.applicationContext)
        // Every event below depends on the stored login user. When preferences hold none, invoke
        // returns here, and updateUserIdentity is the only step that has run.
        val loginUserModel = activity!!.preferences!!.loginUser ?: return
        AnalyticsUtils3.updateFirebaseUserId(activity!!.applicationContext)
        // Only an explicit true counts as a new user. A null user or a null flag takes the
        // af_login branch.
        if (loginUserModel.user?.isNewUser == true) {
            activity!!.trackAppsFlyerEvent(loginUserModel, "af_complete_registration")
            var eventProperties = HashMap<String, String?>()
            eventProperties.put("Event Type", "Signup")
            AnalyticsUtils3.trackCleverTapEvent("crmuser_onboarded", eventProperties)

        } else {
            activity!!.trackAppsFlyerEvent(loginUserModel, "af_login")
        }

        // The match ignores case, so "google" and "GOOGLE" also count. Any other provider value,
        // not just "Facebook", is recorded as facebook.
        if (activity!!.mLoginProvider.equals("Google", true)) {
            activity!!.preferences!!.setLoginProvider("google")
            AnalyticsUtils3.trackLoginSignup(
                "google",
                activity!!.screenName,
                loginUserModel,
                activity!!.sourceScreen
            )
            // The flow label is picked in this order: Payment on the payment page, else Onboard
            // when maintainSession is false, else Browse. The Facebook branch below uses the same
            // order.
            if (activity!!.isPaymentPage) {
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Flow type",
                    "Google plus login successful",
                    "Payment"
                )
            } else if (!activity!!.maintainSession) {
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Flow type",
                    "Google plus login successful",
                    "Onboard"
                )
            } else {
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Flow type",
                    "Google plus login successful",
                    "Browse"
                )
            }
        } else {
            activity!!.preferences!!.setLoginProvider("facebook")
            AnalyticsUtils3.trackLoginSignup(
                "facebook",
                activity!!.screenName,
                loginUserModel,
                activity!!.sourceScreen
            )
            if (activity!!.isPaymentPage) {
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Flow type",
                    "Facebook login successful",
                    "Payment"
                )
            } else if (!activity!!.maintainSession) {
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Flow type",
                    "Facebook login successful",
                    "Onboard"
                )
            } else {
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Flow type",
                    "Facebook login successful",
                    "Browse"
                )
            }
        }

        // The item name uses mLoginProvider exactly as stored, so a provider of "Google" sends
        // "Login with Google".
        val bundle = Bundle()
        bundle.putString(
            "item_name",
            "Login with ${activity!!.mLoginProvider}"
        )
        AnalyticsUtils3.sendFirebaseEvent(
            bundle,
            "login"
        )
        // Only the loyalty reload runs on Dispatchers.Main. All the tracking above runs on
        // whatever dispatcher called invoke.
        withContext(Dispatchers.Main) {
            LoyaltyRefresh(activity).invoke()
        }
    }
}
