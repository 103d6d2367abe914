/*
 * Handles the result of a Facebook login. On success it asks the Graph API for the user's basic
 * fields, stores the picture URL in preferences, logs the fields and passes them to the listener.
 * Cancel and failure are recorded through the analytics helper. Construction initialises the SDK
 * if needed and registers this object with the login manager through its own callback manager, so
 * the hosting activity has to forward its activity results to that manager before any callback
 * arrives. The Graph answer fills email and gender, which saveProfile and trackEvent read later.
 */
package unnamed

import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.belmelio.app.ui.activity.BaseActivity

class FacebookProfileHandler(
    @JvmField val activity: BaseActivity,
    @JvmField val listener: ProfileListener?
) : FacebookCallback<LoginResult> {

    /**
     * trackEvent compares this with "Register Screen" to choose the event type; any other value
     * counts as Login.
     */
    @JvmField
    var screenName: String = ""
    /**
     * Stays empty until the Graph answer arrives, so a failure reported before then carries an
     * empty e-mail.
     */
    @JvmField
    var email: String? = ""
    @JvmField
    var gender: String = ""
    @JvmField
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    interface ProfileListener {
        fun onProfileSaved(firstName: String?, lastName: String?, email: String?, gender: String?, userId: String?, token: String?, imageUrl: String?)
        fun onError(message: String?)
    }

    init {
        // The SDK is initialised before registering the callback and skipped if already
        // initialised.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(activity.applicationContext)
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    /**
     * The e-mail and gender come from a Graph "me" request; the profile is the SDK's current one,
     * or, before the SDK has loaded it, the one built from the same answer.
     */
    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken
        // This callback runs after the async request completes. A null JSON reports a generic
        // error label to the listener and saves nothing.
        val request = GraphRequest.newMeRequest(token) { json, _ ->
            if (json == null) {
                trackEvent("Facebook Graph Request", "null response")
                listener?.onError(activity.dbHelper?.getLabel("oops_something_went_wrong"))
                return@newMeRequest
            }
            email = json.optString("email")
            gender = json.optString("gender")
            val profile = Profile.getCurrentProfile() ?: Profile(
                json.optString("id"), json.optString("first_name"), null,
                json.optString("last_name"), json.optString("name"), null, null
            )
            saveProfile(this, profile, token.token)
        }
        val parameters = Bundle()
        // Graph returns only the requested fields; a field missing from the answer makes optString
        // yield an empty string.
        parameters.putString("fields", "id,first_name,last_name,name,email,gender")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onCancel() {
        trackEvent("Login Cancelled", "cancelled by user")
    }

    override fun onError(error: FacebookException) {
        trackEvent("Login Failed", error.message ?: "")
        // Unlike cancel, an SDK error also reaches the listener, carrying the exception's message.
        listener?.onError(error.message)
    }

    fun trackEvent(reason: String, code: String) {
        try {
            // For example, "Login Screen" or an empty screenName gives Login; only "Register
            // Screen" gives Register.
            val type = if (screenName == "Register Screen") "Register" else "Login"
            AnalyticsUtils3.trackLoginSignupFailed(email ?: "", type, "facebook", reason, code, screenName)
        } catch (_: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun saveProfile(handler: FacebookProfileHandler, profile: Profile, token: String?) {
            // A profile without its own picture gets the Graph API picture URL (300 x 300).
            val imageUri = profile.pictureUri ?: profile.getProfilePictureUri(300, 300)
            val profileId = profile.id
            val imageUrl = imageUri.toString()
            // The preference is written before the listener is told, so the stored image URL is
            // already in place when onProfileSaved runs.
            AppPreferences.getInstance(handler.activity).prefs.edit().putString("pref_user_image", imageUrl).apply()
            Logger3.log("FirstName", profile.firstName)
            Logger3.log("LastName", profile.lastName)
            Logger3.log("Email", handler.email)
            Logger3.log("Gender", handler.gender)
            Logger3.log("UID", profileId)
            Logger3.log("Provider", "Facebook")
            Logger3.log("ImageUrl", imageUrl)
            // Email and gender are read from the handler, where the Graph callback set them before
            // calling this method.
            handler.listener?.onProfileSaved(profile.firstName, profile.lastName, handler.email, handler.gender, profileId, token, imageUrl)
        }
    }
}
