/*
 * A dialog that shows a phone number and, on confirmation, sends a one-time-code request for it.
 * onClick checks the optional captcha view and calls requestVerification. That method either
 * fetches the server time, asks the recaptcha client for a token, or submits at once. Results come
 * back through onSuccess and onError. A response with requestId 144 moves on to token generation;
 * other successes dismiss the dialog and other errors show a message first. submitNumber is the
 * last step on every path.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.R
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.EmptyDialogListener
import kotlinx.coroutines.launch

class NumberConfirmationDialog(context: Context?, var number: String, listener: EmptyDialogListener) : RecaptchaDialog(context), View.OnClickListener, DialogEventListener {
    val verificationTitle: TextView
    val verifyNumberText:TextView
    val cancelButton: Button
    val verifyButton: Button
    val captchaView: CaptchaView?

    init {
        val view = View.inflate(context, R.layout.dialog_number_confirmation, null)
        verificationTitle = view.findViewById(R.id.txt_number_verification)
        verifyNumberText = view.findViewById(R.id.txt_verify_number)

        val numbVw = view.findViewById<TextView>(R.id.txt_number)
        numbVw.text = number
        this.number = number
        verifyButton = view.findViewById(R.id.btn_verify)
        verifyButton.setOnClickListener(this)
        cancelButton = view.findViewById(R.id.btn_cancel)
        cancelButton.setOnClickListener(this)
        captchaView = view.findViewById(R.id.mCaptchaView)
        // The captcha view is shown only when the preference flag is on and the layout has the
        // view. Its visibility then decides the path in onClick.
        if (appPreferences.isAbOnBoardCaptcha() && captchaView != null) {
            captchaView.visibility = View.VISIBLE
        }
        setContentView(view)
    }

    /**
     * checkTime takes precedence over enableRecap. When both are false, the number is submitted
     * with an empty token.
     */
    fun requestVerification(checkTime: Boolean, enableRecap: Boolean) {
        if (checkTime) {
            val controller = CommonController(context)
            controller.callbacks = this
            controller.fetchServerTime()
        } else if (enableRecap) {
            generateRCEToken()
        } else {
            submitNumber("")
        }
    }

    override fun onError(error: ErrorModel) {
        // An error with requestId 144 does not stop the flow; it still goes on to token
        // generation.
        if(error.requestId!=144) {
            UiUtils.showInfoDialog(ownerActivity,error.errorMsg)
            // A failure to dismiss is caught and logged only when crash reporting is enabled.
            try {
                dismiss()
            } catch (e: Exception) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } else{
            generateRCEToken()
        }
    }

    override fun applyTranslations(facebookLoginEnabled: Boolean) {
            dbHelper.setTextLabel(verificationTitle, "numb_verification_tp")
            dbHelper.setTextLabel(verifyNumberText, "verify_numb_rd")
            dbHelper.setTextLabel(verifyButton, "pm_verify")
            dbHelper.setTextLabel(cancelButton, "ad_cancel")
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_verify) {
            var proceed = true
            val enabled = captchaView != null && captchaView.visibility == View.VISIBLE
            val appPrefs = appPreferences
            if (enabled) {
                // An invalid captcha takes focus and ends the click without any request.
                if (captchaView != null && !captchaView.validate()) {
                    captchaView.requestFocus()
                    proceed = false
                    return
                }
                if (proceed) {
                    // A valid visible captcha turns recaptcha off, so without the time check the
                    // number is submitted with an empty token.
                    requestVerification(appPrefs.isNumberVerificationOn(), false)
                    return
                }
            }
            // With no visible captcha, the recaptcha path is enabled.
            requestVerification(appPrefs.isNumberVerificationOn(), true)
        } else if (id == R.id.btn_cancel) {
            dismiss()
        }
    }

    override fun onSuccess(response: ApiResponse) {
        if(response.requestId==144){
            generateRCEToken()
        } else {
            dismiss()
        }
    }

    fun generateRCEToken() {
        // Without a recaptcha client this returns silently and nothing is submitted.
        if (recaptchaClient == null) return
        // The coroutine is tied to the lifecycle of clientLazy's value, which must be a
        // LifecycleOwner or the cast throws.
        val client = clientLazy.value as LifecycleOwner
        client.lifecycleScope.launch {
            val result = recaptchaClient!!.execute(RecaptchaAction.SIGNUP)
            result.onSuccess { token ->
                Logger3.debug("chk", token)
                submitNumber(token)
            }
            result.onFailure { error ->
                Logger3.debug("chk", error.message)
                // When a token cannot be obtained, the on-board captcha flag allows submitting
                // without one. Otherwise an error label is loaded with a retry action.
                if (appPreferences.isAbOnBoardCaptcha()) {
                    submitNumber("")
                } else if (context != null) {
                    LabelLoader.fetchLabel(context, "oops_something_went_wrong",RetryAction(this@NumberConfirmationDialog))
                }
            }
        }
    }

    fun submitNumber(token: String) {
        val request = NumberChangeRequest(context)
        request.callbacks = this
        // The regex strips leading zeros but keeps the last digit: "00123" becomes "123" and "000"
        // becomes "0". The stored number is overwritten, so later submissions reuse the stripped
        // value.
        number = number.replace("^0+(?!$)".toRegex(), "")
        request.sendOtp("1", number, false, false, false, "", "", token)
    }
}
