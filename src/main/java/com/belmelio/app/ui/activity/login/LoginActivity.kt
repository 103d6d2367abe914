/*
 * Email and password sign-in screen that checks both fields, shows a wait dialog, gets a reCAPTCHA
 * LOGIN token or skips it when the bypass preference is set, and then passes the credentials and
 * several stored preference values to UserAuthController.login. Results come back through the
 * onSuccess and onError overrides, keyed by request id. Screen labels load asynchronously through
 * LabelLoader. The inherited keySource and isPaymentPage values decide how back navigation works,
 * which screen name analytics uses and how the register screen is opened.
 */
package com.belmelio.app.ui.activity.login

import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import unnamed.initializeRecaptchaClient
import com.belmelio.app.R
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.widget.RTextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import unnamed.AppUtils
import unnamed.ApiResponse
import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.LabelLoader
import unnamed.TranslationCallback
import unnamed.UiUtils
import unnamed.UserAuthController
import unnamed.getTextValue
import unnamed.textOrEmpty

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Read only by createRecaptchaToken2. When it is null there, login either goes ahead with an
     * empty token (bypass flag set) or ends with a generic error and the wait dialog dismissed.
     */
    var recaptchaClient: RecaptchaClient? = null


    /**
     * Request ids 14, 22 and 135 skip the dialog and the failure tracking; every other non-null
     * error shows its message and is tracked with the current provider and source. The stored
     * login user JSON is cleared to an empty string on every call, including a null error, so
     * requestId 14 shows no dialog but still clears it.
     */
    override fun onError(error: ErrorModel?) {
        super.onError(error)
        if (error != null && (error.requestId != 14 && error.requestId != 22 && error.requestId != 135)) {
            UiUtils.showInfoDialog(this, error.errorMsg)
            AnalyticsUtils3.trackLoginSignupFailed("", "Login", mLoginProvider, "Login Error", error.errorMsg, keySource)
        }
        preferences.saveLoginUserJson("")
    }


    /**
     * Six keys are requested, and a key missing from the returned map becomes an empty string
     * rather than null.
     */
    override fun refreshLabels(isChanged: Boolean) {
        super.refreshLabels(isChanged)
        LabelLoader.fetchLabels(
            this,
            arrayListOf(
                "sh_login", "profile_email", "enter_password", "or_signin_with", "si_dont_have_acc_yet", "pro_signup",
            ), object : TranslationCallback {
                override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
                    if (isPaymentPage) {
                        showTitle(labels?.get("sh_login") ?: "")
                    } else if (!fromDeepLink) {
                        // The description is only overwritten when neither flag is set, because
                        // onCreate may already have put the intent's param_login_message there for
                        // payment or deep-link entry.
                        dbHelper!!.setTextLabel(findViewById<TextView>(R.id.txtLoginDesc), "ad_lg_header_text")
                    }

                    val mTilEmail = findViewById<RTextInputLayout>(R.id.mTilEmail)
                    mTilEmail.editText?.hint = labels?.get("profile_email") ?: ""

                    val mTilPassword = findViewById<RTextInputLayout>(R.id.mTilPassword)
                    mTilPassword.editText?.hint = labels?.get("enter_password") ?: ""

                    // These button texts come from dbHelper's stored labels, not from the map
                    // fetched above.
                    dbHelper!!.setTextLabel(findViewById<Button>(R.id.mBtnForgot), "us_forget_pwd")
                    dbHelper!!.setTextLabel(findViewById<Button>(R.id.mBtnLogin), "pro_signin")
                    val orSignInText = labels?.get("or_signin_with") ?: ""
                    mTxtOr.text = orSignInText
                    setSignUpText(labels?.get("si_dont_have_acc_yet") ?: "", labels?.get("pro_signup") ?: "")
                }

                override fun onTranslated(label: String?) {}

            }
        )
    }

    /**
     * Registered on both fields in onCreate, so typing in either field clears the error shown on
     * both.
     */
    override fun afterTextChanged(s: Editable?) {
        val mTilEmail = findViewById<RTextInputLayout>(R.id.mTilEmail)
        mTilEmail.isErrorEnabled = false

        val mTilPassword = findViewById<RTextInputLayout>(R.id.mTilPassword)
        mTilPassword.isErrorEnabled = false
    }

    /**
     * The token is an empty string on the bypass paths. Nothing is sent unless both layouts expose
     * an EditText.
     */
    fun performLogin(token: String) {
        val mTilEmail = findViewById<RTextInputLayout>(R.id.mTilEmail)
        if (mTilEmail.editText != null) {
            val mTilPassword = findViewById<RTextInputLayout>(R.id.mTilPassword)
            if (mTilPassword.editText != null) {
                // Set before the request so that onError reports "Email" as the provider if this
                // login fails.
                mLoginProvider = "Email"
                val authController = UserAuthController(this)
                val email = mTilEmail.getTextValue()
                val password = mTilPassword.getTextValue()
                val cutOffTime = preferences.locale
                val deviceId = preferences.currencyUpper
                val authToken = preferences.getDomainName()
                val loginProvider = mLoginProvider
                val source = keySource
                // Arguments are passed by position, so their order must match login's parameters.
                // The request id falls back to an empty string when the preference is absent.
                authController.login(email, password, cutOffTime, deviceId, authToken, loginProvider, source, preferences.prefs.getString("pref_authentication_request_id", ""), "", token)
            }
        }
    }

    /**
     * From Bookings Summary, the launching intent is returned with BACK_PRESSED and result code
     * 112 before the default back. From Profile Screen the activity finishes directly. Every other
     * source gets the default back.
     */
    override fun onBackPressed() {
        if (keySource == "Bookings Summary Screen") {
            val intent = intent
            intent.putExtra("BACK_PRESSED", true)
            setResult(112, intent)
            super.onBackPressed()
        } else if (keySource == "Profile Screen") {
            finish()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * super runs first so the base class sees every click. The Bundle is reused for each branch's
     * analytics.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val bundle = Bundle()
        when (v.id) {
            R.id.mBtnForgot -> {
                startActivity(Intent(this, ForgotActivity::class.java))
                bundle.putString("item_name", "login page forgot button click")
                AnalyticsUtils3.sendFirebaseEvent(bundle, "select_content")
                logButtonClick("forgotpassword", "Login Screen")
            }

            R.id.mBtnLogin -> {
                executeApiRequest(v)
                bundle.putString("item_name", "login page login button click")
                AnalyticsUtils3.sendFirebaseEvent(bundle, "select_content")
                logLoginStarted("Email", "Login Screen")
                if (isPaymentPage) {
                    AnalyticsUtils3.sendGaCategoryAction("Payment Screen", "Payment login click")
                    val params = Bundle()
                    params.putString("item_name", "Payment login click")
                }
            }

            R.id.tvSignUp2 -> {
                // Example: a keySource of "Profile Screen" gives "signIn", a null or empty one
                // gives "Login Screen", and Bookings Summary passes through unchanged.
                val screenSource = if (keySource == "Bookings Summary Screen")
                    "Bookings Summary Screen" else if (keySource.isNullOrEmpty()) "Login Screen" else "signIn"
                val screen2Source = sourceScreen
                val registerIntent = Intent(this, RegisterActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an existing RegisterActivity in the task is
                // brought forward and activities above it are cleared, instead of a second copy
                // being stacked.
                registerIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                registerIntent.putExtra("param_maintain_session", maintainSession)
                registerIntent.putExtra("param_payment_page", isPaymentPage)
                registerIntent.putExtra("key-source", screenSource)
                registerIntent.putExtra("screen_source", screen2Source)
                // With maintainSession set, the register screen is opened for result with request
                // code 112 so its outcome reaches this activity.
                if (maintainSession) {
                    startActivityForResult(registerIntent, 112)
                } else {
                    startActivity(registerIntent)
                }
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                if (isPaymentPage) {
                    AnalyticsUtils3.sendGaCategoryAction("Payment Screen", "Payment register click")
                    bundle.putString("item_name", "Payment register click")
                }
                AnalyticsUtils3.trackSimpleEvent("signin_page_signup_clicked")
                // From Bookings Summary this screen is removed, so returning from registration
                // skips the login form.
                if (screenSource == "Bookings Summary Screen") {
                    finish()
                }
            }
        }
    }


    /**
     * BASE_SCREEN is set and the layout inflated before super.onCreate runs, so both already exist
     * when the base onCreate executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BASE_SCREEN = "Login Screen"
        setContentView(R.layout.activity_login)
        super.onCreate(savedInstanceState)

        // Listeners are attached only when the layout supplies an EditText, matching the null
        // checks used elsewhere.
        if (findViewById<RTextInputLayout>(R.id.mTilEmail).editText != null)
            findViewById<RTextInputLayout>(R.id.mTilEmail).editText?.addTextChangedListener(this)
        if (findViewById<RTextInputLayout>(R.id.mTilPassword).editText != null)
            findViewById<RTextInputLayout>(R.id.mTilPassword).editText?.addTextChangedListener(this)

        findViewById<Button>(R.id.mBtnForgot).setOnClickListener(this)
        findViewById<Button>(R.id.mBtnLogin).setOnClickListener(this)

        if (isPaymentPage) {
            setupToolbar(false, true)
        } else {
            setupToolbar(true, true)
        }

        // Floating hints are turned off. refreshLabels puts the hint text on the EditText instead.
        findViewById<RTextInputLayout>(R.id.mTilEmail).isHintEnabled = false
        findViewById<RTextInputLayout>(R.id.mTilPassword).isHintEnabled = false
        val intent = intent
        // The custom message is shown only for payment or deep-link entry, the same cases in which
        // refreshLabels leaves txtLoginDesc alone.
        if (intent != null && intent.hasExtra("param_login_message") && (isPaymentPage || fromDeepLink)) {
            val txtLoginSubDesc = findViewById<TextView>(R.id.txtLoginDesc)
            txtLoginSubDesc.text = intent.getStringExtra("param_login_message")
        }
        backButton?.visibility = View.GONE

        // With the bypass flag on, the client is never built, and createRecaptchaToken2 checks the
        // flag before it reads the client.
        if (!preferences.isBypassRec())
            initGoogleRecaptchaClient()

        logEvent2("signinpage_screen_visited")
    }

    /**
     * The same screen name is chosen here and in onStop, so each open event pairs with a close
     * event.
     */
    override fun onStart() {
        super.onStart()
        if (isPaymentPage) {
            AnalyticsUtils3.trackScreenOpen(this, "Payment Login Screen")
        } else {
            AnalyticsUtils3.trackScreenOpen(this, BASE_SCREEN)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isPaymentPage) {
            AnalyticsUtils3.trackScreenClose(this, "Payment Login Screen")
        } else {
            AnalyticsUtils3.trackScreenClose(this, BASE_SCREEN)
        }

    }

    /**
     * The result is always RESULT_OK, but the screen closes only when maintainSession is set.
     */
    override fun onActivityResultOk() {
        setResult(RESULT_OK)
        if (maintainSession) finish()
    }

    override fun onSuccess(response: ApiResponse) {
        super.onSuccess(response)
        // Request id 1 records the login in Firebase and AppsFlyer using the stored login user. Id
        // 6 deliberately does nothing.
        when (response.requestId) {
            1 -> {
                AnalyticsUtils3.updateFirebaseUserId(this)
                val loginUserModel = preferences.loginUser
                val bundle = Bundle()
                bundle.putString("item_name", "Login")
                AnalyticsUtils3.sendFirebaseEvent(bundle, "login")
                trackAppsFlyerEvent(loginUserModel, "af_login")
            }

            6 -> {
            }
        }
    }

    override fun onPreLoad() {
        AppUtils.returnToMain(this)
    }

    private fun initGoogleRecaptchaClient() {
        // Asynchronous, so recaptchaClient stays null until this succeeds. A login tapped earlier
        // falls into the null branch below. The client is made with the stored site key.
        initializeRecaptchaClient()
    }

    // Logs in without a token when the captcha flag is set; otherwise a reCAPTCHA token is requested first
    private fun createRecaptchaToken2() {
        // Checked before the client, so a bypassed login never needs the client that onCreate
        // skipped.
        if (preferences.isBypassRec()) {
            performLogin("")
            return
        }
        recaptchaClient?.let {
            // The coroutine runs in lifecycleScope and is cancelled if the activity is destroyed
            // before the token arrives.
            lifecycleScope.launch {
                try {
                    it.execute(RecaptchaAction.LOGIN).onSuccess { token ->
                        performLogin(token)
                    }.onFailure {
                        // The flag is read again here, so the bypass still applies if it was
                        // enabled while the token request ran.
                        if (preferences.isBypassRec()) {
                            performLogin("")
                        } else {
                            showGenericError()
                            dismissProgressDialog()
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception is wrapped with this method's name, logged, and then
                    // handled with the same fallback as a failed result.
                    ErrorLogger2.logException(Exception("createRecaptchaToken2: ${e.message}"), AppUtil.classTag(this@LoginActivity))
                    if (preferences.isBypassRec()) {
                        performLogin("")
                    } else {
                        showGenericError()
                        dismissProgressDialog()
                    }
                }
            }
        } ?: run {
            // The client is null, either because initialisation has not finished or because it was
            // never started.
            if (preferences.isBypassRec()) {
                performLogin("")
            } else {
                showGenericError()
                dismissProgressDialog()
            }
        }
    }


    private fun executeApiRequest(v: View) {
        var validateSuccess = true
        if (findViewById<RTextInputLayout>(R.id.mTilEmail).editText != null) {
            val mTilEmail = findViewById<RTextInputLayout>(R.id.mTilEmail)
            if (TextUtils.isEmpty(mTilEmail.getTextValue())) {
                mTilEmail.error = dbHelper!!.getLabel("us_email_required")
                mTilEmail.editText?.requestFocus()
                validateSuccess = false
            }
        }
        if (validateSuccess && findViewById<RTextInputLayout>(R.id.mTilEmail).editText != null) {
            val mTilEmail = findViewById<RTextInputLayout>(R.id.mTilEmail)
            val isEmailValid = mTilEmail.editText?.textOrEmpty()
                ?.matches(Regex("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"))
            if (!isEmailValid!!) {
                mTilEmail.error = dbHelper!!.getLabel("us_email_invalid")
                mTilEmail.editText?.requestFocus()
                validateSuccess = false
            }
        }
        if (validateSuccess && findViewById<RTextInputLayout>(R.id.mTilPassword).editText != null) {
            val mTilPassword = findViewById<RTextInputLayout>(R.id.mTilPassword)
            if (TextUtils.isEmpty(mTilPassword.getTextValue())) {
                mTilPassword.error = dbHelper!!.getLabel("us_password_required")
                mTilPassword.editText?.requestFocus()
                validateSuccess = false
            }
        }
        if (validateSuccess && findViewById<RTextInputLayout>(R.id.mTilPassword).editText != null) {
            val mTilPassword = findViewById<RTextInputLayout>(R.id.mTilPassword)
            val passwordLength = mTilPassword.editText?.textOrEmpty()?.length
            // Counts characters, so exactly 8 is accepted.
            if (passwordLength!! < 8) {
                mTilPassword.error = dbHelper!!.getLabel("us_password_length")
                mTilPassword.editText?.requestFocus()
                validateSuccess = false
            }
        }
        if (validateSuccess) {
            // The wait dialog opens before the token request; the error paths in
            // createRecaptchaToken2 dismiss it.
            showWaitDialog(false)
            createRecaptchaToken2()
            hideKeyboard(v)
        }
    }

}
