/*
 * Drives a one-time-code confirmation screen that follows a forgot-password request. onCreate
 * copies the request data from the launching intent's bundle into fields, shows the formatted
 * phone number and starts a countdown that keeps the resend button disabled. Submitting a complete
 * code sends a POST tagged with request id 4, and tapping resend gets a reCAPTCHA token (or skips
 * it when bypass is set) before calling resendCode. onSuccess routes responses by request id: 51
 * may carry a new request id and resend time and restarts the countdown, while 4 opens
 * ChangePasswordActivity and closes this screen.
 */
package com.belmelio.app.ui.activity.login

import unnamed.AnalyticsUtils3
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.recaptcha.RecaptchaAction
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.CheckPhoneVerificationModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseRCEActivity
import com.belmelio.app.ui.widget.OtpView
import java.util.concurrent.TimeUnit
import unnamed.ApiRequest3
import com.android.volley.Request
import unnamed.ActivityRequestHelper
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseAdHandler
import unnamed.Logger3
import unnamed.NumberChangeRequest
import unnamed.UiUtils
import unnamed.ViewIds

import unnamed.ErrorLogger2
class OtpConfirmationActivity : BaseRCEActivity(), View.OnClickListener {

    companion object {
        /**
         * Starting value of resendCount; any value above it marks analytics events as coming after
         * a resend.
         */
        const val DEFAULT_COUNT = 0
    }

    @JvmField
    var email: String? = null
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var requestId: String? = null
    @JvmField
    var resetAccessToken: String? = null
    /**
     * The "360" default is overwritten in onCreate whenever an intent is present, even with null
     * if the key is missing.
     */
    @JvmField
    var resendTimeSeconds: String? = "360"
    @JvmField
    var source: String? = null
    @JvmField
    var resendCount = DEFAULT_COUNT
    private var resendTimer: CountDownTimer? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_otp_confirmation)
        super.onCreate(savedInstanceState)
        setupToolbar(true, true)
        findViewById<Button>(ViewIds.mBtnResend).setOnClickListener(this)
        findViewById<Button>(ViewIds.btnSubmit).setOnClickListener(this)
        findViewById<Button>(ViewIds.btnSubmit).requestFocus()
        val intent = intent

        if (intent != null) {
            val forgotPasswordData = intent.getBundleExtra("key_forgot_password_data")
            email = forgotPasswordData?.getString("key_email")
            phoneNumber = forgotPasswordData?.getString("key_phone_number")
            val formattedPhoneNumber = forgotPasswordData?.getString("key_formatted_phone_number")
            requestId = forgotPasswordData?.getString("key_otp_request_id")
            resetAccessToken = forgotPasswordData?.getString("key_reset_access_token")
            // A missing or non-numeric timer makes the parse in startResendTimer throw, which
            // drops to its six-minute fallback.
            resendTimeSeconds = forgotPasswordData?.getString("key_timer")
            source = forgotPasswordData?.getString("source")
            // Values are read into fields before the bundle is emptied, so this must stay the last
            // read.
            forgotPasswordData?.clear()

            // The formatted number is only displayed; resends use the unformatted phoneNumber.
            findViewById<TextView>(ViewIds.mTxtPhoneNumber).text = formattedPhoneNumber
        }

        // Runs even without an intent, in which case the default timer value is used.
        startResendTimer()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onStart() {
        super.onStart()
        AnalyticsUtils3.trackScreenOpen(this, "OTP Confirmation Screen")
    }

    public override fun onStop() {
        super.onStop()
        AnalyticsUtils3.trackScreenClose(this, "OTP Confirmation Screen")
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        // The error dialog is shown only while the activity is resumed; otherwise the error is
        // dropped after the progress dialog closes.
        if (resumed) {
            UiUtils.showInfoDialog(this, error?.errorMsg)
        }
    }

    override fun refreshLabels(isFinalizing: Boolean) {
        findViewById<TextView>(ViewIds.sitBackAndRelax).setText(dbHelper!!.getLabel("ad_phone_verify"))
        findViewById<Button>(ViewIds.mBtnResend).text = dbHelper!!.getLabel("sh_send_code_again")
        findViewById<Button>(ViewIds.btnSubmit).text = dbHelper!!.getLabel("pm_verify")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSubmit -> {
                val mOtpView = findViewById<OtpView>(ViewIds.mOtpView)
                // An incomplete code makes the click do nothing, so no request is sent with a
                // partial code.
                if (mOtpView.isOtpComplete()) {
                    verifyOtp(view)
                }
            }
            R.id.mBtnResend -> {
                // With bypass on, no reCAPTCHA step runs and an empty token is sent.
                if (preferences.isBypassRec()) {
                    resendCode(phoneNumber, requestId, source, "")
                } else {
                    val recaptchaTask = recaptchaClient?.executeTask(
                        RecaptchaAction.custom(
                            "verifyPhoneNumber"
                        )
                    )
                    // Without a reCAPTCHA client the code is resent directly or an error is shown
                    recaptchaTask?.addOnSuccessListener(this) { token -> resendCode(phoneNumber, requestId, source, token) }
                        ?.addOnFailureListener(this) {
                            // The bypass flag is checked again on failure, so a failed reCAPTCHA
                            // task still resends when bypass is on.
                            if (preferences.isBypassRec()) {
                                resendCode(phoneNumber, requestId, source, "")
                            } else {
                                showGenericError()
                            }
                        } ?: run {
                        if (preferences.isBypassRec()) {
                            resendCode(phoneNumber, requestId, source, "")
                        } else {
                            showGenericError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a wait dialog, sends the code request with the stored email, the given phone, request
     * id, source and token, then counts the resend for later analytics.
     */
    fun resendCode(phoneNumber: String?, requestId: String?, source: String?, token: String) {
        showWaitDialog(false)
        val numberCaller = NumberChangeRequest(this)
        numberCaller.run {
            sendOtp(email, phoneNumber, false, true, false, requestId, source, token)
        }
        resendCount += 1
    }

    private fun verifyOtp(view: View) {
        // The request id is copied first, so a later onSuccess 51 that replaces requestId does not
        // change this request.
        val mRequestId = requestId
        val mOtpView = findViewById<OtpView>(ViewIds.mOtpView)
        val mOtpCode = mOtpView.otp
        showWaitDialog(false)
        val callback: BaseAdHandler = ActivityRequestHelper(this)
        Logger3.d("nx4", "verifyOtp")
        // The request id and entered code are sent as query parameters of a POST.
        val url = Uri.parse("https://msite.example/api/v14/verify_verification_code?")
            .buildUpon()
            .appendQueryParameter("request_id", mRequestId)
            .appendQueryParameter("code", mOtpCode)
            .appendQueryParameter("app_version", "2.1.1").build()
        // The id 4 given here is what onSuccess matches to open the password change screen.
        callback.executeWithVerificationKey(
            ApiRequest3(
                4,
                Request.Method.POST,
                url.toString()
            )
        )
        hideKeyboard(view)
    }

    /**
     * Disables the resend button, then counts down from resendTimeSeconds, updating its label each
     * second and re-enabling it at the end.
     */
    fun startResendTimer() {
        findViewById<Button>(ViewIds.mBtnResend).isEnabled = false
        findViewById<Button>(ViewIds.mBtnResend).setBackgroundResource(R.drawable.selector_rounded_btn_disabled)
        // The label is read once, so every tick and onFinish reuse the same text.
        val sendAgainText: CharSequence? = dbHelper!!.getLabel("sh_send_code_again")
        // Falls back to six minutes when the timer value is missing or malformed
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(try {
            // "360" gives 360 × 1000 = 360000 ms; a null value throws here and the catch returns
            // 360000 ms as well.
            resendTimeSeconds!!.toLong() * 1000
        } catch (ex: Exception) {
            // The failure is logged only when preferences exist and crash reporting is enabled;
            // the fallback is used either way.
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
            (60 * 1000 * 6).toLong()
        }

            , 1000) {
            // Shows the remaining time as mm:ss, minutes taken modulo the hour; for 125000 ms,
            // minutes 2 and seconds 125 − 120 = 5 give "(02:05)" after the label.
            override fun onTick(millisUntilFinished: Long) {
                findViewById<Button>(ViewIds.mBtnResend).text = TextUtils.concat(
                    sendAgainText,
                    " ",
                    "(" + String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    ) + ")"
                )
            }

            // Restores the enabled background, the plain label and the clickable state.
            override fun onFinish() {
                findViewById<Button>(ViewIds.mBtnResend).setBackgroundResource(R.drawable.selector_rounded_white_btn_with_border)
                findViewById<Button>(ViewIds.mBtnResend).text = sendAgainText
                findViewById<Button>(ViewIds.mBtnResend).isEnabled = true
            }
        }.start()
    }

    override fun onSuccess(resp: ApiResponse) {
        dismissProgressDialog()
        // Responses arriving while the activity is not resumed are ignored after the progress
        // dialog closes.
        if (resumed) {
            when (resp.requestId) {
                51 -> {
                    val mJwtDataObj = resp.data as DataModelResponse
                    var phoneVerificationResponse: CheckPhoneVerificationModel? = null
                    // Empty data leaves the response null, so the timer and request id stay
                    // unchanged.
                    phoneVerificationResponse = if (TextUtils.isEmpty(
                            mJwtDataObj.data
                        )
                    ) {
                        null
                    } else {
                        try {
                            // The payload is decrypted with preferences.getTmpData() before JSON
                            // parsing; any decrypt or parse failure is logged and yields null.
                            Gson().fromJson(
                                AppUtil.decryptAndDecode(
                                    mJwtDataObj.data, preferences.getTmpData()
                                ), CheckPhoneVerificationModel::class.java
                            )
                        } catch (ex: Exception) {
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logException(ex, AppUtil.classTag(this))
                            }
                            null
                        }
                    }
                    // Only a response reporting the phone as not yet verified replaces requestId
                    // and the resend time, so the next verify uses the new id and the countdown
                    // restarts.
                    if (phoneVerificationResponse != null && !phoneVerificationResponse.mIsPhoneVerified) {
                        try {
                            resendTimeSeconds = phoneVerificationResponse.resendTimeInSeconds
                            requestId = phoneVerificationResponse.mRequestId
                            // startResendTimer cancels any running countdown, so two timers never
                            // update the button at once.
                            startResendTimer()
                        } catch (ex: Exception) {
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                            }
                        }
                    }
                    // These writes run whether or not parsing succeeded; the email is stored under
                    // the pref_phone_number key together with the current time in milliseconds.
                    val emailAfterPhoneVerification = email
                    val appPreferences = AppPreferences.getInstance(this)
                    val currentTimeMillis = System.currentTimeMillis()
                    val sharedPreferences: SharedPreferences = appPreferences.prefs
                    sharedPreferences.edit().putLong("pref_time", currentTimeMillis).apply()
                    sharedPreferences.edit().putString("pref_phone_number", emailAfterPhoneVerification).apply()
                    // resendCount > 0 reports whether at least one resend happened before this
                    // event.
                    AnalyticsUtils3.trackOtpInitiated("OTP Confirmation Screen", "", resendCount > 0)
                }
                // Answer to the verify request sent from onClick
                4 -> {
                    // The email, reset token and a fixed source are passed to the password change
                    // screen; finish removes this screen from the back stack.
                    val intent = Intent(this, ChangePasswordActivity::class.java)
                    intent.putExtra("key_email", email)
                    intent.putExtra("source", "otp_confirmation_screen")
                    intent.putExtra("key_reset_access_token", resetAccessToken)
                    startActivity(intent)
                    finish()
                    AnalyticsUtils3.trackOtpVerified(
                        "OTP Confirmation Screen",
                        "sms", resendCount > 0
                    )
                }
            }
        }
    }
}
