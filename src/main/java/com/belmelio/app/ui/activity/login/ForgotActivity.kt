/*
 * Handles a password-reset request started from an email address. onClick checks that the email is
 * filled in and well-formed, then posts it with the locale and app version through
 * ActivityRequestHelper and shows a wait dialog. onSuccess first reads the reply as a phone/OTP
 * answer and, if that answer has a phone flag and a number, opens OtpConfirmationActivity. If that
 * parse throws, it reads the reply as an email answer and shows its message. The activity finishes
 * after every onSuccess, and onError only dismisses the dialog and shows a toast.
 */
package com.belmelio.app.ui.activity.login

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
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
import unnamed.ActivityRequestHelper
import unnamed.ApiRequest3
import com.android.volley.Request
import unnamed.UiUtils
import unnamed.ViewIds
import unnamed.ApiResponse
import unnamed.getTextValue
import unnamed.textOrEmpty
import unnamed.Logger3
import unnamed.AppUtil

@Suppress("DEPRECATION")
class ForgotActivity : AnimatedActivity(), View.OnClickListener {
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_forgot)
        super.onCreate(savedInstanceState)
        setupToolbar(true, true)
        backButton?.setImageResource(R.drawable.ic_black_back)

        if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
            // The activity itself is the listener; its afterTextChanged clears any validation
            // error as soon as the user edits the field.
            findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.addTextChangedListener(this)
        }
        // The floating hint is turned off here; refreshLabels puts the hint text on the inner
        // EditText instead.
        findViewById<RTextInputLayout>(ViewIds.mTilEmail).isHintEnabled = false

        findViewById<Button>(ViewIds.mBtnSend).setOnClickListener(this)
    }

    /**
     * Fills every visible text from dbHelper's labels by key, so the screen text follows the
     * stored labels instead of layout strings.
     */
    override fun refreshLabels(reload: Boolean) {
        findViewById<TextView>(ViewIds.mTxtForgetPassword).text = dbHelper!!.getLabel("us_forget_pwd")
        findViewById<TextView>(ViewIds.mTxtResetEmail).text = dbHelper!!.getLabel("ad_forgot_message")
        findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.hint = dbHelper!!.getLabel("profile_email")
        findViewById<Button>(ViewIds.mBtnSend).text = dbHelper!!.getLabel("ad_send")
    }

    override fun onStart() {
        super.onStart()
        // Paired with the close event in onStop under the same screen name.
        AnalyticsUtils3.trackScreenOpen(this, "Forget Password Screen")
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtils3.trackScreenClose(this, "Forget Password Screen")
    }

    override fun onError(error: ErrorModel?) {
        // Closes the dialog opened by showWaitDialog in onClick; the activity stays open so the
        // user can retry.
        dismissProgressDialog()
        UiUtils.showToast(this, error?.errorMsg, false)
    }

    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        val jsonResponse = response.data.toString()
        // The phone parse is tried first; any exception it throws sends control to the email
        // branch. The finally block closes the screen in every case, even if the email parse
        // throws too.
        try {
            handlePhoneResponse(jsonResponse)
        } catch (e: Exception) {
            val message = dbHelper!!.getLabel("ad_email_sent")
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

    /**
     * Acts only when the reply has isPhone set and a non-empty phoneNumber; otherwise it returns
     * without any message, and onSuccess still finishes the activity.
     */
    fun handlePhoneResponse(jsonResponse: String) {
        val phoneResponse = Gson().fromJson(jsonResponse, ForgotPasswordResponseModel.ForgotResponsePhone::class.java)
        if (phoneResponse != null) {
            if (phoneResponse.isPhone && !TextUtils.isEmpty(phoneResponse.phoneNumber)) {
                val bundle = Bundle()
                if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
                    bundle.putString("key_email", findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue())//set Email id
                }
                val phone: String = phoneResponse.phoneNumber
                // Dashes are stripped for the plain number, so "555-123-4567" becomes
                // "5551234567"; the original formatting goes under a separate key.
                bundle.putString("key_phone_number", phone.replace("-", ""))//set Phone number
                bundle.putString("key_formatted_phone_number", phoneResponse.phoneNumber)//set Formatted Phone number
                bundle.putString("key_otp_request_id", phoneResponse.requestId)//set requestId
                bundle.putString("key_reset_access_token", phoneResponse.accessToken)//set AccessToken
                bundle.putString("key_timer", phoneResponse.resendTimeInSeconds)//set Timer

                val intent = Intent(this@ForgotActivity, OtpConfirmationActivity::class.java)
                // All reset data travels as one nested Bundle under a single extra key.
                intent.putExtra("key_forgot_password_data", bundle)
                startActivity(intent)

                AnalyticsUtils3.trackOtpInitiated("Forgot Password Screen", "", false)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        findViewById<RTextInputLayout>(ViewIds.mTilEmail).isErrorEnabled = false
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mBtnSend) {
            var isValid = true

            // Email must be present and well-formed
            if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null && TextUtils.isEmpty(findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue())) {
                findViewById<RTextInputLayout>(ViewIds.mTilEmail).error = dbHelper!!.getLabel("us_email_required")
                findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.requestFocus()
                isValid = false
            }
            // The format check runs only when the empty check passed, so an empty field shows just
            // the "required" error.
            if (isValid && findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
                val isEmailValid = findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.let {
                    Regex("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
                        .matches(it.textOrEmpty())
                }
                // Not null here, because the let block runs when editText is non-null, which the
                // condition above checks.
                if (!isEmailValid!!) {
                    findViewById<RTextInputLayout>(ViewIds.mTilEmail).error = dbHelper!!.getLabel("us_email_invalid")
                    findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText?.requestFocus()
                    isValid = false
                }
            }
            if (isValid) {
                // The dialog is dismissed later in onSuccess or onError.
                showWaitDialog(false)
                if (findViewById<RTextInputLayout>(ViewIds.mTilEmail).editText != null) {
                    System.currentTimeMillis()
                    val np = ActivityRequestHelper(this)
                    val locale = AppPreferences.getInstance(this).locale
                    val emailText = findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue()
                    Logger3.log("np3", "forgetPassword")
                    val builder = Uri.parse("https://msite.example/api/v15/forgot_password_app?").buildUpon()
                    val request = ApiRequest3(5, Request.Method.POST, builder.build().toString())
                    try {
                        // addParam takes the value first and the parameter name second.
                        request.addParam(emailText, "email")
                        request.addParam(locale, "locale")
                        request.addParam("2.1.1", "app_version")
                    } catch (e: Exception) {
                        val context = np.context
                        // Parameter errors are logged only when crash reporting is turned on in
                        // the preferences; execution then continues to the send below.
                        if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(np), e.message, e)
                        }
                    }
                    // The helper was built with this activity, whose onSuccess and onError
                    // overrides handle the reply.
                    np.executeWithVerificationKey(request)
                    System.currentTimeMillis()
                }
                hideKeyboard(v)

                val email: String = findViewById<RTextInputLayout>(ViewIds.mTilEmail).getTextValue()
                val params = HashMap<String, String>()
                // The event records the email and a fixed source value of "Login Screen" when the
                // request is sent.
                params["source"] = "Login Screen"
                params["Email"] = email
                AnalyticsUtils3.trackCleverTapEvent("forgotpassword_emailreset", params)
            }
        }
    }
}
