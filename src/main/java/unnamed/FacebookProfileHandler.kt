package unnamed

import android.net.Uri
import com.facebook.AccessToken
import com.facebook.Profile
import com.belmelio.app.ui.activity.BaseActivity
import java.util.Locale

/**
 * Receives Facebook login results, gathers profile fields and reports them to the optional
 * listener.
 */
class FacebookProfileHandler(
    @JvmField val activity: BaseActivity,
    @JvmField val listener: ProfileListener?
) : FacebookCallback<LoginResult> {

    @JvmField
    var screenName: String = ""
    @JvmField
    var email: String? = ""
    @JvmField
    var gender: String = ""
    @JvmField
    val callbacks = CallbackManagerImpl()

    interface ProfileListener {
        fun onProfileSaved(firstName: String?, lastName: String?, email: String?, gender: String?, userId: String?, token: String?, imageUrl: String?)
        fun onError(message: String?)
    }

    /**
     * The login adapter is registered under the login request code, so only login results reach
     * this handler.
     */
    init {
        if (!AppContext.isAttached()) AppContext.attach(activity)
        val loginConfig = LoginConfig.defaultConfig()
        val code = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        callbacks.callbacks[code] = LoginCallbackAdapter(loginConfig, this)
    }

    fun trackEvent(reason: String, code: String) {
        // Analytics failures are swallowed so that tracking can never interrupt the login flow.
        try {
            // Only the exact text "Register Screen" counts as a register attempt; any other value,
            // including empty, is reported as "Login".
            val type = if (screenName == "Register Screen") "Register" else "Login"
            AnalyticsUtils3.trackLoginSignupFailed(email ?: "", type, "facebook", reason, code, screenName)
        } catch (_: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun saveProfile(handler: FacebookProfileHandler, profile: Profile, token: String?) {
            var imageUri = profile.pictureUri
            val profileId = profile.id
            // A Graph API picture URL is built only when the profile carries no picture URI.
            if (imageUri == null) {
                val accessToken = if (AccessToken.isCurrentAccessTokenActive()) AccessToken.getCurrentAccessToken()?.token else ""
                ArgumentValidator.validate(profileId, "userId")
                // Both sizes are always 300, so the check below never fails and both height and
                // width are appended.
                val width = Math.max(300, 0)
                val height = Math.max(300, 0)
                require(width != 0 || height != 0) { "Either width or height must be greater than 0" }
                var builder = Uri.parse(GraphApiUrls.baseUrl())
                    .buildUpon()
                    .path(String.format(Locale.US, "%s/%s/picture", AppContext.graphApiVersion(), profileId))
                if (height != 0) builder.appendQueryParameter("height", height.toString())
                if (width != 0) builder.appendQueryParameter("width", width.toString())
                builder.appendQueryParameter("migration_overrides", "{october_2012:true}")
                // The user token wins; otherwise "clientToken|appId" is used only when both parts
                // are non-empty, else no access_token is added.
                if (!StringUtils4.isEmpty(accessToken)) {
                    builder.appendQueryParameter("access_token", accessToken)
                } else if (!StringUtils4.isEmpty(AppContext.appId()) && !StringUtils4.isEmpty(AppContext.clientToken())) {
                    builder.appendQueryParameter("access_token", AppContext.clientToken() + "|" + AppContext.appId())
                }
                imageUri = builder.build()
            }
            val imageUrl = imageUri.toString()
            // The image URL is stored before the listener is notified.
            PreferencesUtils3.putPreference(AppPreferences.getInstance(handler.activity).sharedPreferences, "pref_user_image", imageUrl)
            Logger3.log("FirstName", profile.firstName)
            Logger3.log("LastName", profile.lastName)
            Logger3.log("Email", handler.email)
            Logger3.log("Gender", handler.gender)
            Logger3.log("UID", profileId)
            Logger3.log("Provider", "Facebook")
            Logger3.log("ImageUrl", imageUrl)
            // With a null listener the profile is only stored and logged.
            handler.listener?.onProfileSaved(profile.firstName, profile.lastName, handler.email, handler.gender, profileId, token, imageUrl)
        }
    }
}
