/*
 * Holds the state of the one-time-code screen and drives requesting and checking codes sent by
 * e-mail, SMS or WhatsApp. readIntentExtras fills the fields from the launching intent.
 * requestEmailPhoneOtp and verifyOtp then build their request parameters on the IO dispatcher,
 * call VerifyOtpRepository, and turn each Resource emission into loadingState, errorMessage,
 * otpModelLiveData or verifyOtpLiveData. verifyEmailOtp and isForWhatsapp pick the channel, which
 * decides the retry counter an answer updates and the activity type sent to analytics.
 */
package com.belmelio.app.bl.framework.vm.onboard

import unnamed.AnalyticsUtils3
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.onboard.EmailPhoneOtpModel
import com.belmelio.app.model.onboard.VerifyEmailPhoneOtpModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppPreferences
import unnamed.DbHelper
import unnamed.Resource
import unnamed.AppUtil
import unnamed.BaseViewModel
import unnamed.OtpRequestParamsCoroutine
import unnamed.VerifyOtpRepository
import unnamed.createVerifyAccountNumberParams
import unnamed.verifyEmailOtpCoroutine
import org.json.JSONObject

class VerifyOtpViewModel @Inject constructor(
    val verifyRepository: VerifyOtpRepository, val mPref: AppPreferences, val mDbHelper: DbHelper,
    val mBookingSession: BookingSessionModel
) : BaseViewModel() {

    /**
     * Selects the e-mail channel; wherever the channel is chosen, this flag is tested before
     * isForWhatsapp, so it wins when both are true.
     */
    var verifyEmailOtp: Boolean = false
    var number: String? = null
    var isForWhatsapp: Boolean = false
    var code: String? = null
    var trackingFlag: Boolean = false
    /** The SMS reader was started for the code (OtpReaderStartedCallback); the phone screen's OTP request clears it. */
    var autoReadEnabled: Boolean = false
    /** Set by the switch to the WhatsApp phone step (ClickDispatcher2 kind 8) before it opens. */
    var isLoading: Boolean = false
    /** A new code was asked for on the OTP screen (ClickDispatcher4 kind 12). */
    var isResendRequested: Boolean = false
    var timer: String? = ""
    var sourceScreen: String? = ""
    var sourceOrigin: String? = ""
    var email: String = ""
    var phoneNumber: String? = ""
    var otpRequestId: String? = ""
    /** The code the user typed on the OTP screen, sent by verifyOtp. */
    var otp: String = ""
    /** The reCAPTCHA token of the last verifyOtp. */
    var captchaToken: String = ""
    /**
     * Only the counter of the current channel is ever written; for example, an SMS request
     * answered with retryCount 3 sets smsRetryCount to 3 and leaves the other two at 1.
     */
    var whatsappRetryCount = 1 // Initial value is 1
    var smsRetryCount = 1 // Initial value is 1
    var emailRetryCount = 1 // Initial value is 1

    val tokenLiveData = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val otpModelLiveData = MutableLiveData<EmailPhoneOtpModel>()

    val verifyOtpLiveData = MutableLiveData<VerifyEmailPhoneOtpModel>()

    /**
     * Only keys present in the extras overwrite fields, so a missing key keeps the current value;
     * a null intent or null extras changes nothing.
     */
    fun readIntentExtras(intent: Intent?) {
        intent?.extras?.let {
            if (it.containsKey("verify_email_otp")) verifyEmailOtp =
                it.getBoolean("verify_email_otp")
            if (it.containsKey("key_email")) email = it.getString("key_email") ?: ""
            if (it.containsKey("key_phone_number")) phoneNumber = it.getString("key_phone_number")
            if (it.containsKey("is_for_whatsapp")) isForWhatsapp = it.getBoolean("is_for_whatsapp")
            // sourceOrigin and sourceScreen are both filled from the same "source" extra.
            if (it.containsKey("source")) sourceOrigin = it.getString("source")
            if (it.containsKey("source")) sourceScreen = it.getString("source")
            if (it.containsKey("number")) number = it.getString("number")
            if (it.containsKey("code")) code = it.getString("code")
            if (it.containsKey("key_timer")) timer = it.getString("key_timer")
            if (it.containsKey("key_otp_request_id")) otpRequestId = it.getString("key_otp_request_id")
            // This is read after verify_email_otp and is_for_whatsapp, so the count lands on the
            // counter of the channel just set; getInt falls back to 1.
            if (it.containsKey("key_retry_count")) {
                val count = it.getInt("key_retry_count", 1)
                if (verifyEmailOtp) emailRetryCount = count
                else if (isForWhatsapp) whatsappRetryCount = count
                else smsRetryCount = count
            }
        }
    }

    fun requestEmailPhoneOtp(token: String) {
        viewModelScope.launch {
            // The parameters are built off the main thread, and the repository flow is then
            // collected in viewModelScope, so the LiveData values below are set on the main
            // thread.
            val params = withContext(Dispatchers.IO) { OtpRequestParamsCoroutine(this@VerifyOtpViewModel, token)(this) }

            // The parameters are copied into a new HashMap<String, Any> before they are passed to
            // the repository.
            verifyRepository.getOnBoardOtp(HashMap<String, Any>(params)).onEach {
                when (it) {
                    is Resource.Success -> {
                        loadingState.value = false
                        val data = it.data
                        // A success that carries no data is shown as the
                        // "oops_something_went_wrong" label, which is read from DbHelper on the IO
                        // dispatcher.
                        if (data != null) {
                            otpModelLiveData.value = data!!
                            if (verifyEmailOtp) emailRetryCount = data.retryCount
                            else if (isForWhatsapp) whatsappRetryCount = data.retryCount
                            else smsRetryCount = data.retryCount
                            // This local value shadows the sourceScreen property, so analytics
                            // always gets one of these two fixed names rather than the value from
                            // the intent.
                            val sourceScreen = if (verifyEmailOtp) "OnBoarding Page" else "set_up_profile"
                            val activityType = if (verifyEmailOtp) "email" else if (isForWhatsapp) "whatsapp" else "sms"
                            AnalyticsUtils3.trackOtpInitiated(sourceScreen, activityType, trackingFlag)
                        } else {
                            val message =
                                withContext(Dispatchers.IO) { mDbHelper.getLabel("oops_something_went_wrong") }
                            errorMessage.value = message
                        }
                    }
                    is Resource.Error -> {
                        loadingState.value = false
                        errorMessage.value = it.error.error
                    }
                    else -> {
                        // Every Resource state other than Success and Error is treated as still
                        // loading.
                        loadingState.value = true
                    }
                }

            }.launchIn(viewModelScope)
        }
    }

    /**
     * Checks the code in otp: an e-mail code against the e-mail (verifyOtpLiveData gets the
     * answer: a token for an existing account, or need_to_register), a phone code by storing the
     * number as the user's verified one.
     */
    fun verifyOtp(token: String) {
        // The token is stored first so that buildQueryParams can add it as "captcha" to the e-mail
        // request.
        captchaToken = token
        if (verifyEmailOtp) {
            // The e-mail path returns at once, so the phone flow below runs only when
            // verifyEmailOtp is false.
            viewModelScope.launch { verifyEmailOtpCoroutine(this@VerifyOtpViewModel, otp) }
            return
        }
        viewModelScope.launch {
            val params = withContext(Dispatchers.IO) { createVerifyAccountNumberParams(this@VerifyOtpViewModel, otp) }
            verifyRepository.saveVerifyPhoneNumber(params).onEach {
                when (it) {
                    is Resource.Success -> {
                        loadingState.value = false
                        // A success without data only clears loadingState and posts nothing to
                        // verifyOtpLiveData.
                        it.data?.let { data ->
                            verifyOtpLiveData.value = data
                            // Phone checks are always reported with the screen name
                            // "set_up_profile".
                            AnalyticsUtils3.trackOtpVerified("set_up_profile", if (isForWhatsapp) "whatsapp" else "sms", trackingFlag)
                        }
                    }
                    is Resource.Error -> {
                        loadingState.value = false
                        errorMessage.value = it.error.error
                    }
                    else -> loadingState.value = true
                }
            }.launchIn(viewModelScope)
        }
    }

    /** The e-mail code check: e-mail, code and request id, encrypted with the payload key. */
    fun buildQueryParams(otp: String): HashMap<String, Any> {
        // A missing otpRequestId is sent as an empty request_id, and a blank captchaToken such as
        // "" or "  " leaves the captcha field out.
        val data = JSONObject()
        data.put("email", email)
        data.put("code", otp)
        data.put("request_id", otpRequestId ?: "")
        data.put("locale", mPref.locale)
        data.put("domain_name", mPref.getDomainName())
        data.put("app_type", "android")
        if (captchaToken.isNotBlank()) data.put("captcha", captchaToken)
        val params = HashMap<String, Any>()
        // The whole JSON text is encrypted and encoded with mPref.getTmpData() and sent as the
        // single "data" entry.
        params["data"] = AppUtil.encryptAndEncode(data.toString(), mPref.getTmpData())
        return params
    }
}
