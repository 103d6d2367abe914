/*
 * Lets the user set a new password, either by changing it while logged in or by completing a
 * reset. A KEY_CHANGE_PASSWORD extra selects change mode, which shows the old-password field and
 * takes the token from the logged-in user. Otherwise onNewIntent takes the reset token from extras
 * or from a link's query. onClick checks the fields in order, encrypts a JSON payload and hands
 * the request to UserAuthController. The server's answer comes back through onSuccess or onError,
 * which close the wait dialog. After a success a business user returns RESULT_OK; anyone else is
 * logged out and sent to the login flow.
 */
package com.belmelio.app.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.AnimatedActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import java.util.HashMap
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.ConfigUtils
import unnamed.ErrorLogger2
import unnamed.Logger3
import unnamed.OAuthTokenHelper
import unnamed.UiUtils
import unnamed.UserAuthController
import unnamed.setEmojiFilter

/**
 * Registers itself as the click listener for the confirm button and as the text watcher for all
 * three password fields.
 */
class ChangePasswordActivity : AnimatedActivity(), View.OnClickListener {
    private lateinit var otpVerifiedText: TextView
    private lateinit var confirmButton: Button
    private lateinit var oldPasswordLayout: TextInputLayout
    private lateinit var passwordLayout: TextInputLayout
    private lateinit var confirmPasswordLayout: TextInputLayout
    /**
     * Analytics source read from the "source" extra; it is added as an event attribute only when
     * it is non-empty, and it is sent again on success.
     */
    private var source: String? = null
    /**
     * Token sent with the request. In change mode it holds the user's access token; in reset mode
     * it holds the reset token from an extra or a link. It stays null if neither supplied one.
     */
    private var resetToken: String? = null
    /**
     * Chooses the change flow (old password, request type 23) over the reset flow (request type
     * 7). It is set only in onCreate.
     */
    private var isChangeMode = false

    /**
     * When true, a successful response only sets RESULT_OK and finishes, so the session is kept.
     */
    private var isBusinessUser = false

    override fun onError(model: ErrorModel?) {
        dismissProgressDialog()
        // The message may be null when the model is null.
        UiUtils.showToast(this, model?.errorMsg, false)
    }

    override fun refreshLabels(loadImages: Boolean) {
        // The toolbar title is set only in change mode, which matches the toolbar setup in
        // onCreate.
        if (intent.hasExtra(KEY_CHANGE_PASSWORD)) {
            showTitle(dbHelper.getLabel("us_change_password"))
        }
        otpVerifiedText.text = dbHelper.getLabel("ad_phone_verified")
        oldPasswordLayout.hint = dbHelper.getLabel("us_enter_old_password")
        // Every "-" is removed from the password label before it is used as a hint.
        passwordLayout.hint = dbHelper.getLabel("us_password").replace("-", "")
        confirmPasswordLayout.hint = dbHelper.getLabel("us_confirm_password")
        confirmButton.text = dbHelper.getLabel("ad_next")
    }

    override fun afterTextChanged(s: Editable?) {
        // Any edit in any of the three fields clears the errors on all of them, so a message stays
        // shown only until the user types again.
        oldPasswordLayout.isErrorEnabled = false
        passwordLayout.isErrorEnabled = false
        confirmPasswordLayout.isErrorEnabled = false
    }

    override fun onClick(v: View) {
        if (passwordLayout.editText == null) return
        // Despite the name, true means "all checks passed so far". Each check runs only while it
        // is true, so the first failing field gets the error and the focus, and later fields are
        // not checked.
        var cancel = false
        // The old password is checked only in change mode. If its edit text is null, the check is
        // skipped and validation carries on.
        if (isChangeMode) {
            if (oldPasswordLayout.editText != null
                    && TextUtils.isEmpty(oldPasswordLayout.editText!!.text.toString())) {
                oldPasswordLayout.isErrorEnabled = true
                oldPasswordLayout.error = dbHelper.getLabel("us_old_pwd_requird")
                oldPasswordLayout.editText!!.requestFocus()
            } else if (oldPasswordLayout.editText != null
                    && oldPasswordLayout.editText!!.text.toString().length < 8) {
                oldPasswordLayout.isErrorEnabled = true
                oldPasswordLayout.error = dbHelper.getLabel("us_old_pwd_length")
                oldPasswordLayout.editText!!.requestFocus()
            } else {
                cancel = true
            }
        } else {
            cancel = true
        }
        // The new password must be non-empty, at least eight characters long, and must then match
        // the regex.
        if (cancel
                && passwordLayout.editText != null
                && TextUtils.isEmpty(passwordLayout.editText!!.text.toString())) {
            cancel = false
            passwordLayout.isErrorEnabled = true
            passwordLayout.error = dbHelper.getLabel("us_password_required")
            passwordLayout.editText!!.requestFocus()
        } else if (cancel
                && passwordLayout.editText != null && passwordLayout.editText!!.text.toString().length < 8) {
            cancel = false
            passwordLayout.isErrorEnabled = true
            passwordLayout.error = dbHelper.getLabel("us_password_length")
            passwordLayout.editText!!.requestFocus()
        } else if (cancel && passwordLayout.editText != null) {
            // The flag takes the regex result. If the pattern fails to compile or the match
            // throws, the error is logged and validation fails without showing any field error.
            cancel = try {
                val dbHelper = dbHelper
                var regex: String = dbHelper.getLabel("password_regex")
                // No configured pattern: the label lookup returns its own key
                if (regex == "password_regex") {
                    // The built-in pattern needs at least one digit, one lowercase letter, one
                    // uppercase letter and one character from the listed symbol set, with eight or
                    // more characters in total.
                    regex = "^(?=.*\\d)(?=.*[!@#\$%^&*-+=_])(?=.*[a-z])(?=.*[A-Z]).{8,}\$"
                }
                val ps = Pattern.compile(regex)
                val matcherPassword = ps.matcher(passwordLayout.editText?.text.toString())
                if (passwordLayout.editText != null) {
                    if (!matcherPassword.matches()) {
                        passwordLayout.error = dbHelper.getLabel("us_password_invalid")
                        passwordLayout.editText?.requestFocus()
                        false
                    } else {
                        true
                    }
                } else {
                    matcherPassword.matches()
                }
            } catch (e: Exception) {
                ErrorLogger2()
                val tag = AppUtil.classTag(passwordLayout)
                ErrorLogger2.logError(tag, "exception regex check in edittext" + e.message, e)
                false
            }
        }
        // The confirm field must be non-empty and equal, as an exact string, to the new password.
        // For example, "Abc123!x" and "abc123!x" differ only in case, yet they still fail with
        // us_confirm_password_not_match.
        if (cancel && confirmPasswordLayout.editText != null && TextUtils.isEmpty(confirmPasswordLayout.editText!!.text.toString())) {
            cancel = false
            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = dbHelper.getLabel("us_confirm_password")
            confirmPasswordLayout.editText!!.requestFocus()
        } else if (cancel && passwordLayout.editText != null
                && confirmPasswordLayout.editText != null && passwordLayout.editText!!.text.toString()
                        != confirmPasswordLayout.editText!!.text.toString()) {
            cancel = false
            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = dbHelper.getLabel("us_confirm_password_not_match")
            confirmPasswordLayout.editText!!.requestFocus()
        }
        // Reached only when every check passed. The wait dialog is shown before the request, and
        // onSuccess or onError dismisses it.
        if (cancel) {
            showWaitDialog(true)
            val ump = UserAuthController(this)
            val langCode = AppPreferences.getInstance(this).locale
            val oldPassword = oldPasswordLayout.editText!!.text.toString()
            val newPassword = passwordLayout.editText!!.text.toString()
            val context = ump.context
            if (isChangeMode) {
                val accessToken = resetToken
                Logger3.debug("np3", "resetPassword")
                // The locale goes in the query string here, while the reset request carries it
                // inside the encrypted payload.
                val builder = Uri.parse("https://msite.lodging.example/api/v16/change_password").buildUpon()
                builder.appendQueryParameter("locale", langCode)
                val request = ApiRequest3(23, 2, builder.build().toString())
                try {
                    val params = JSONObject()
                    params.put("access_token", accessToken)
                    params.put("current_password", oldPassword)
                    params.put("password", newPassword)
                    // May be null if there is no logged-in user.
                    params.put("first_time_login", AppPreferences.getInstance(context).loginUser?.isFirstTimeLogin)
                    params.put("app_version", "2.1.1")
                    // The JSON is encrypted with the key from getTmpData, and the result is sent
                    // as the single "data" parameter.
                    request.addParam(
                            AppUtil.encryptAndEncode(params.toString(), AppPreferences.getInstance(context).getTmpData()),
                            "data")
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logException(e, AppUtil.classTag(ump))
                    }
                }
                // The request runs whether or not the payload was added. A failure while building
                // it is only logged, and only when Crashlytics is enabled.
                ump.executeWithVerificationKey(request)
            } else {
                val accessToken = resetToken
                Logger3.debug("np3", "resetPassword")
                val builder = Uri.parse("https://msite.lodging.example/api/v16/reset_password?").buildUpon()
                val request = ApiRequest3(7, 2, builder.build().toString())
                try {
                    val params = JSONObject()
                    params.put("reset_password_token", accessToken)
                    params.put("locale", langCode)
                    params.put("password", newPassword)
                    // The reset request sends the same value as both password and
                    // confirm_password, because the equality was already checked on the client.
                    params.put("confirm_password", newPassword)
                    params.put("app_version", "2.1.1")
                    request.addParam(
                            AppUtil.encryptAndEncode(params.toString(), AppPreferences.getInstance(context).getTmpData()),
                            "data")
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logException(e, AppUtil.classTag(ump))
                    }
                }
                ump.executeWithVerificationKey(request)
            }
            // The keyboard is hidden only after a submit, not when validation fails.
            hideKeyboard(v)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_password)
        super.onCreate(savedInstanceState)
        otpVerifiedText = findViewById(R.id.txt_otp_verified)
        oldPasswordLayout = findViewById(R.id.input_layout_old_password)
        passwordLayout = findViewById(R.id.input_layout_password)
        confirmPasswordLayout = findViewById(R.id.input_layout_conf_password)
        // The old-password field is watched too, so its error clears on edit, but only the new and
        // confirm fields get the emoji filter below.
        if (oldPasswordLayout.editText != null) oldPasswordLayout.editText!!.addTextChangedListener(this)
        if (passwordLayout.editText != null) passwordLayout.editText!!.addTextChangedListener(this)
        if (confirmPasswordLayout.editText != null) confirmPasswordLayout.editText!!.addTextChangedListener(this)
        confirmButton = findViewById(R.id.btn_confirm)
        confirmButton.setOnClickListener(this)
        val intent = intent
        // Change mode shows the old-password field, hides the phone-verified text and reads the
        // token from the stored login user.
        if (intent.hasExtra(KEY_CHANGE_PASSWORD)) {
            setupToolbar(false, true)
            isChangeMode = true
            otpVerifiedText.visibility = View.GONE
            oldPasswordLayout.visibility = View.VISIBLE
            if (AppPreferences.getInstance(this).loginUser != null) {
                resetToken = AppPreferences.getInstance(this).loginUser!!.accessToken
            }
        } else {
            setupToolbar(true, true)
            oldPasswordLayout.visibility = View.GONE
            // Reset mode reuses onNewIntent so that the launch intent and later intents take the
            // token the same way.
            onNewIntent(intent)
        }
        if (intent.hasExtra("source")) source = intent.getStringExtra("source")
        if (intent.hasExtra("business-user")) isBusinessUser = intent.getBooleanExtra("business-user", false)
        val eventAttributes: MutableMap<String, String> = HashMap()
        // The source attribute is added only when a non-empty source arrived.
        if (source != null && !TextUtils.isEmpty(source!!)) {
            eventAttributes["source"] = source!!
        }
        AnalyticsUtils3.trackCleverTapEvent("profilepage_changepassword_screen_visited", HashMap(eventAttributes))
        AnalyticsUtils3.trackSimpleEvent("profilepage_changepassword_screen_visited")
        setEmojiFilter(passwordLayout, dbHelper!!)
        setEmojiFilter(confirmPasswordLayout, dbHelper!!)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        /**
         * Handle email parameter passed along with the reset access token
         */
        if (intent!!.hasExtra(KEY_EMAIL)) {
            resetToken = intent.getStringExtra(KEY_RESET_ACCESS_TOKEN)
            if (oldPasswordLayout.editText != null) oldPasswordLayout.editText!!.setText(intent.getStringExtra(KEY_EMAIL))
            return
        }
        /**
         * Handle links that contain the reset password token
         */
        val data = intent.data ?: return
        resetToken = data.getQueryParameter("reset_password_token")
    }

    public override fun onStart() {
        super.onStart()
        // It is paired with the close event in onStop under the same screen name.
        AnalyticsUtils3.trackScreenOpen(this, "Change Password Screen")
    }

    /**
     * stop screen tracking
     */
    public override fun onStop() {
        super.onStop()
        AnalyticsUtils3.trackScreenClose(this, "Change Password Screen")
    }

    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        // The success event is sent for both outcomes, before the business-user branch.
        AnalyticsUtils3.putAndSend("source", source, "passwordreset_successfully")
        if (isBusinessUser) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // For a user who is not a business user, the local session is cleared and the OAuth
            // token refreshed before navigation, so the login screen starts logged out.
            AppPreferences.getInstance(this).clearUserSession()
            OAuthTokenHelper.refreshOAuthToken(applicationContext, null)
            try {
                // Any "message" field in the JSON reply is shown as a toast. Invalid JSON is
                // logged when Crashlytics is enabled, and navigation still goes ahead.
                val resultJson = JSONObject(response.data as String)
                if (resultJson.has("message")) {
                    val message = resultJson.getString("message")
                    UiUtils.showToast(this, message.toString(), false)
                }
            } catch (e: JSONException) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this@ChangePasswordActivity), e.message, e)
                }
            }
            var loginIntent = Intent(this, LoginActivity::class.java)
            // The A/B onboarding flag swaps the login screen for the onboarding screen.
            if (preferences.isAbOnBoarding()) {
                loginIntent = Intent(this, NewOnBoardActivity::class.java)
            }
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // Back cannot return to logged-in screens.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            loginIntent.putExtra("param_maintain_session", false)
            loginIntent.putExtra("key-source", "Change Password Screen")
            loginIntent.putExtra("key_show_skip", true)
            startActivity(loginIntent)
            finish()
        }
    }

    companion object {
        /**
         * Extra keys that callers must use: KEY_EMAIL and KEY_RESET_ACCESS_TOKEN together for
         * reset, and KEY_CHANGE_PASSWORD, whose presence alone selects change mode.
         */
        private const val KEY_EMAIL = "key_email"
        private const val KEY_CHANGE_PASSWORD = "req_change_password"
        private const val KEY_RESET_ACCESS_TOKEN = "key_reset_access_token"
    }
}
