package com.belmelio.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.MFAUserLoginModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.AnimatedActivity
import com.belmelio.app.ui.widget.OtpView
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import unnamed.AppUtil
import unnamed.ApiResponse
import unnamed.ClickDispatcher9
import unnamed.UiUtils
import unnamed.UserAuthController

/**
 * Second step of a login for users with two-step login on. SocialLoginActivity opens it when the
 * login answer carries a request id (a code was texted to the user's phone) and starts it for a
 * result under the request code it passes as "From": 2810 after an e-mail login (extras Email and
 * Password), 2910 after a Google or Facebook login (the social profile). The code is sent with the
 * same login call plus request_id and code; once the answer carries the token, the user details
 * are fetched and the screen returns "response" 1 (e-mail) or 6 (social) with RESULT_OK.
 */
class MultiFactorAuthenticationActivity : AnimatedActivity(), View.OnClickListener {
    var fromScreen = 0
    var email: String? = ""
    var password: String? = ""
    var firstName: String? = ""
    var lastName: String? = ""
    var userId: String? = ""
    var token: String? = ""
    var source: String? = ""
    var gender: String? = ""
    var imageUrl: String? = ""
    var userModel: MFAUserLoginModel? = null
    lateinit var controller: UserAuthController
    lateinit var otpView: OtpView
    lateinit var titleText: TextView
    lateinit var messageText: TextView
    lateinit var continueButton: Button
    /** The reCAPTCHA client a resend asks a token of (BadFeedbackClickListener kind 14). */
    var recaptchaClient: RecaptchaTasksClient? = null
    /** A resend's login call is out: its answer carries a new request id, not a token. */
    var resending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_multi_factor_authentication)
        super.onCreate(savedInstanceState)
        setupToolbar(false, true)
        intent?.apply {
            fromScreen = getIntExtra("From", 0)
            email = getStringExtra("Email")
            password = getStringExtra("Password")
            firstName = getStringExtra("FirstName")
            lastName = getStringExtra("LastName")
            userId = getStringExtra("Userid")
            token = getStringExtra("token")
            source = getStringExtra("from_source")
            gender = getStringExtra("Gender")
            imageUrl = getStringExtra("ImageURL")
        }
        controller = UserAuthController(this)
        userModel = preferences!!.mfaUserLogin
        otpView = findViewById(R.id.view_otp)
        titleText = findViewById(R.id.txt_enter_code)
        messageText = findViewById(R.id.txt_enter_code_desc)
        continueButton = findViewById(R.id.btn_continue)
        continueButton.setOnClickListener(ClickDispatcher9(this, 18))
        // Built as BaseRCEActivity builds it; without a key no client is made.
        AppUtil.decryptWithPassword(preferences!!.getRek(), "2.1.1".toByteArray())?.let { rek ->
            Recaptcha.getTasksClient(application, rek).addOnSuccessListener(this) { recaptchaClient = it }
        }
    }

    override fun refreshLabels(fromApi: Boolean) {
        dbHelper!!.setTextLabel(titleText, "lbl_enter_otp")
        // The masked number the code went to, as the login answer gave it.
        messageText.text = dbHelper!!.getLabel("ad_phone_verify") + " " + (userModel?.msisdn ?: "")
        dbHelper!!.setTextLabel(continueButton, "pm_verify")
    }

    override fun onClick(v: View) {
        verifyCode()
    }

    /**
     * Sends the entered code with the login call the first step made; an incomplete code sends
     * nothing.
     */
    fun verifyCode() {
        if (!otpView.isOtpComplete()) return
        showWaitDialog(true)
        val prefs = preferences!!
        when (fromScreen) {
            2810 -> controller.login(
                email, password, prefs.locale, prefs.currencyUpper, prefs.getDomainName(), "Email",
                "", userModel?.requestId, otpView.otp, ""
            )
            2910 -> controller.loginWithFacebook(
                prefs.locale, firstName, lastName, email, userId, token, source, gender, imageUrl,
                prefs.getDomainName(), "", prefs.currencyUpper, "", userModel?.requestId, otpView.otp
            )
        }
    }

    /**
     * Sends the code again with the login call the first step made, with no code, so the server
     * texts a new code and answers with its request id; the e-mail login carries the stored request
     * id and [token], as LoginActivity sends them.
     */
    fun resendOtp(token: String) {
        showWaitDialog(true)
        resending = true
        val prefs = preferences!!
        when (fromScreen) {
            2810 -> controller.login(
                email, password, prefs.locale, prefs.currencyUpper, prefs.getDomainName(), "Email",
                "", prefs.prefs.getString("pref_authentication_request_id", ""), "", token
            )
            2910 -> controller.loginWithFacebook(
                prefs.locale, firstName, lastName, email, userId, this.token, source, gender, imageUrl,
                prefs.getDomainName(), "", prefs.currencyUpper, "", "", ""
            )
        }
    }

    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        // A resend's answer: the new request id is stored by the controller, the code is typed next.
        if (resending && (response.requestId == 1 || response.requestId == 6)) {
            resending = false
            userModel = preferences!!.mfaUserLogin
            refreshLabels(false)
            return
        }
        when (response.requestId) {
            // The token is stored by the controller; the user details come next.
            1, 6 -> {
                showWaitDialog(false)
                UserAuthController(this).validateUser()
            }
            40 -> {
                val result = Intent()
                result.putExtra("response", if (fromScreen == 2810) 1 else 6)
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        resending = false
        if (error != null) {
            UiUtils.showInfoDialog(this, error.errorMsg)
        }
        otpView.clearOtp()
    }
}
