package com.belmelio.app.ui.activity.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.ForgotPasswordResponseModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.AnimatedActivity
import com.belmelio.app.ui.widget.RTextInputLayout

import unnamed.AppPreferences
import unnamed.AppLogger
import unnamed.ErrorReporterImpl
import unnamed.ErrorLogger
import unnamed.ApiRequest
import unnamed.AnalyticsTracker
import unnamed.JsonUtils
import unnamed.UiUtils
import unnamed.ViewIds
import unnamed.DomainChangedEvent
import unnamed.getTextValue
import unnamed.getInputText
import unnamed.getLogTag

@Suppress("DEPRECATION")
class ForgotActivity : AnimatedActivity(), View.OnClickListener {
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so its views exist when the base class runs.
        setContentView(R.layout.activity_forgot)
        super.onCreate(savedInstanceState)
        setupToolbar(true, true)
        backButton.setImageResource(R.drawable.ic_black_back)

        if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
            // Registering this activity as the text watcher is what makes afterTextChanged clear
            // the error.
            findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.addTextChangedListener(this)
        }
        findViewById<RTextInputLayout>(ViewIds.mTilEmail).isHintEnabled = false

        findViewById<Button>(ViewIds.mBtnSend).setOnClickListener(this)
    }

    override fun applyLabels(reload: Boolean) {
        findViewById<TextView>(ViewIds.mTxtForgetPassword).text = mDbHelper.getLabel("us_forget_pwd")
        findViewById<TextView>(ViewIds.mTxtResetEmail).text = mDbHelper.getLabel("ad_forgot_message")
        findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.hint = mDbHelper.getLabel("profile_email")
        findViewById<Button>(ViewIds.mBtnSend).text = mDbHelper.getLabel("ad_send")
    }

    override fun onStart() {
        super.onStart()
        // This name must match the one in onStop so open and close events pair up.
        AnalyticsTracker.trackScreenOpen(this, "Forget Password Screen")
    }

    override fun onStop() {
        super.onStop()
        AnalyticsTracker.trackScreenClose(this, "Forget Password Screen")
    }

    override fun onError(error: ErrorModel) {
        // The wait dialog from onClick is dismissed before the toast.
        dismissProgressDialog()
        UiUtils.showToast(this, error.errorMsg, false)
    }

    override fun onResponse(response: DomainChangedEvent) {
        dismissProgressDialog()
        val jsonResponse = response.body.toString()
        // Parsing as a phone reset comes first. If it throws, the body is read as an email reset
        // instead. If it parses but isPhone is false or the number is empty, no toast is shown.
        try {
            handlePhoneResponse(jsonResponse)
        } catch (e: Exception) {
            val message = mDbHelper.getLabel("ad_email_sent")
            val forgotResponse = Gson().fromJson(jsonResponse, ForgotPasswordResponseModel.ForgotResponseEmail::class.java)
            if (null != forgotResponse && !TextUtils.isEmpty(forgotResponse.message)) {
                UiUtils.showToast(this, forgotResponse.message, false)
            } else {
                UiUtils.showToast(this, message, false)
            }
        } finally {
            finish()
        }
    }

    fun handlePhoneResponse(jsonResponse: String) {
        val phoneResponse = JsonUtils.fromJson(jsonResponse, ForgotPasswordResponseModel.ForgotResponsePhone::class.java)
        if (phoneResponse != null) {
            if (phoneResponse.isPhone && !TextUtils.isEmpty(phoneResponse.phoneNumber)) {
                val bundle = Bundle()
                if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
                    bundle.putString("key_email", findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue())//set Email id
                }
                val phone: String = phoneResponse.phoneNumber
                // Hyphens are stripped for the raw number and the formatted one is kept
                // separately, e.g. "0812-3456-7890" becomes "081234567890".
                bundle.putString("key_phone_number", phone.replace("-", ""))//set Phone number
                bundle.putString("key_formatted_phone_number", phoneResponse.phoneNumber)//set Formatted Phone number
                bundle.putString("key_otp_request_id", phoneResponse.requestId)//set requestId
                bundle.putString("key_reset_access_token", phoneResponse.accessToken)//set AccessToken
                bundle.putString("key_timer", phoneResponse.resendTimeInSeconds)//set Timer

                val intent = Intent(this@ForgotActivity, OtpConfirmationActivity::class.java)
                intent.putExtra("key_forgot_password_data", bundle)
                startActivity(intent)

                AnalyticsTracker.trackOtpInitiated("Forgot Password Screen", "", false)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Any edit to the email clears the error shown by the last validation.
        findViewById<RTextInputLayout>(ViewIds.mTilEmail).isErrorEnabled = false
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mBtnSend) {
            var isValid = true

            // Email must be present and well-formed
            if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null && TextUtils.isEmpty(findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue())) {
                findViewById<RTextInputLayout>(ViewIds.mTilEmail).error = mDbHelper.getLabel("us_email_required")
                findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.requestFocus()
                isValid = false
            }
            // The format check runs only once the empty check has passed, so a single error
            // message is shown.
            if (isValid && findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
                val isEmailValid = findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.let {
                    Regex("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                        .matches(it.getInputText())
                }
                // The let result is non-null because editText was checked on the line above.
                if (!isEmailValid!!) {
                    findViewById<RTextInputLayout>(ViewIds.mTilEmail).error = mDbHelper.getLabel("us_email_invalid")
                    findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.requestFocus()
                    isValid = false
                }
            }
            if (isValid) {
                showWaitDialog(false)
                if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
                    System.currentTimeMillis()
                    val np = ErrorReporterImpl(this)
                    val locale = AppPreferences.getInstance(this).getLocale()
                    val emailText = findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue()
                    AppLogger.log("np3", "forgetPassword")
                    val builder = Uri.parse("https://msite.example/api/v15/forgot_password_app?").buildUpon()
                    val request = ApiRequest(5, 1, builder.build().toString())
                    // If adding a param fails, it is only logged when logging is enabled, and the
                    // request is still sent.
                    try {
                        request.addParam(emailText, "email")
                        request.addParam(locale, "locale")
                        request.addParam("2.1.1", "app_version")
                    } catch (e: Exception) {
                        val context = np.context
                        if (context != null && AppPreferences.getInstance(context).isLoggingEnabled()) {
                            ErrorLogger().logError(getLogTag(np), e.message, e)
                        }
                    }
                    np.send(request)
                    System.currentTimeMillis()
                }
                hideKeyboard(v)

                // The analytics event fires after the request is sent, whether or not it later
                // succeeds.
                val email: String = findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue()
                val params = HashMap<String, String>()
                params["source"] = "Login Screen"
                params["Email"] = email
                AnalyticsTracker.trackCleverTapEvent("forgotpassword_emailreset", params)
            }
        }
    }
}
