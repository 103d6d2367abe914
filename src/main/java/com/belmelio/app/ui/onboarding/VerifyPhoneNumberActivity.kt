/*
 * Collects a phone number and country code, then asks VerifyOtpViewModel for a one-time code by
 * WhatsApp or SMS, or skips onward through OnboardingNavigator. A loader fills the country
 * spinner. When the load finishes, the selection comes from the code passed in the intent, from
 * the logged-in user's stored phone, or from the domain name. Picking a country writes its dialing
 * code into tvCountryCode, and fullPhoneNumber joins that code with the typed digits. Unless the
 * bypass flag is set, a code request first fetches a reCAPTCHA token. The view model's LiveData
 * then drives the wait dialog, the result handling and the error dialog.
 */
package com.belmelio.app.ui.onboarding

import android.os.Bundle
import unnamed.setVisible
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
import com.belmelio.app.model.CountryModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.RdBaseActivity
import kotlinx.coroutines.launch
import unnamed.ActivityVerifyPhoneNumberBinding
import unnamed.ApiResponse
import unnamed.CountryAdapter
import unnamed.GlideImageLoader
import unnamed.PhoneOtpResultHandler
import unnamed.AppUtils
import unnamed.setEditTextRegexFilter
import unnamed.CountryListLoader
import unnamed.OnboardingNavigator
import unnamed.UiUtils

import unnamed.AppUtil
import unnamed.ErrorLogger2
class VerifyPhoneNumberActivity : RdBaseActivity(), LoaderManager.LoaderCallbacks<List<CountryModel>>,
    AdapterView.OnItemSelectedListener {
    lateinit var mBinding: ActivityVerifyPhoneNumberBinding

    /**
     * Stays null until the client fetch in onCreate succeeds. requestOtp treats null as having no
     * token and falls back to submitPhone.
     */
    var recaptchaClient: RecaptchaClient? = null

    lateinit var verifyOtpViewModel: VerifyOtpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVerifyPhoneNumberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        verifyOtpViewModel = ViewModelProvider(this).get(VerifyOtpViewModel::class.java)
        // Fills number and code from the intent. The lines below and onLoadFinished read these
        // values.
        verifyOtpViewModel.readIntentExtras(intent)

        val binding = mBinding
        dbHelper.setTextLabel(binding.tvSkip, "hm_skip")
        dbHelper.setTextLabel(binding.tvVerify, "lbl_phone_number")
        dbHelper.setTextLabel(binding.tvGetOtp, "lbl_get_otp")
        dbHelper.setTextLabel(binding.tvWhatsApp, "co_whatsapp")
        dbHelper.setTextLabel(binding.tvSms, "lbl_sms")
        lifecycleScope.launch {
            binding.etPhoneNumber.requestFocus()
        }

        if (!verifyOtpViewModel.number.isNullOrBlank()) {
            mBinding.etPhoneNumber.setText(verifyOtpViewModel.number)
        }
        if (!verifyOtpViewModel.code.isNullOrBlank()) {
            mBinding.tvCountryCode.text = verifyOtpViewModel.code
        }
        // forceLoad starts loading right away. The country list arrives in onLoadFinished, which
        // sets the spinner adapter and chooses the first selection.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()

        setEditTextRegexFilter(
            mBinding.etPhoneNumber,
            dbHelper,
            "special_character_regex"
        )
        // The activity itself is the text watcher, so onTextChanged and afterTextChanged below run
        // on every edit.
        mBinding.etPhoneNumber.addTextChangedListener(this)
        mBinding.spnCode.onItemSelectedListener = this
        // Passing true makes requestOtp go straight to the next onboarding step with no network
        // request.
        mBinding.tvSkip.setOnClickListener { requestOtp(true) }
        mBinding.ivClose.setOnClickListener { mBinding.etPhoneNumber.setText("") }
        mBinding.llCountry.setOnClickListener { mBinding.spnCode.performClick() }
        // The channel flag is set before validation, so a valid number is requested on the channel
        // that was tapped.
        mBinding.viewWhatsapp.setOnClickListener {
            verifyOtpViewModel.isForWhatsapp = true
            if (isPhoneValid()) requestOtp(false)
        }
        mBinding.viewSms.setOnClickListener {
            verifyOtpViewModel.isForWhatsapp = false
            if (isPhoneValid()) requestOtp(false)
        }

        // A null loading value counts as not loading and dismisses the dialog.
        verifyOtpViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading == true) showWaitDialog(false) else dismissProgressDialog()
        }
        // A sent code opens the code screen; a number already verified moves on.
        verifyOtpViewModel.otpModelLiveData.observe(this) { model -> PhoneOtpResultHandler(this).invoke(model) }
        verifyOtpViewModel.errorMessage.observe(this) { message ->
            dismissProgressDialog()
            UiUtils.showInfoDialog(this@VerifyPhoneNumberActivity, message)
        }

        // The client is fetched only when the bypass is off. If the fetch fails, recaptchaClient
        // stays null.
        if (!pref.isBypassRec()) {
            lifecycleScope.launch {
                Recaptcha.getClient(application, "YOUR_RECAPTCHA_SITE_KEY")
                    .onSuccess { client -> recaptchaClient = client }
            }
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> = CountryListLoader(this)

    override fun onLoadFinished(
        loader: Loader<List<CountryModel>>,
        data: List<CountryModel>?
    ) {

        val codeDataSet = data
        // A null result still installs an adapter, built on an empty list.
        mBinding.spnCode.adapter = CountryAdapter(codeDataSet ?: emptyList())

        // Country code was passed in with the intent
        if (!verifyOtpViewModel.code.isNullOrEmpty()) {
            // With a passed code but no passed number, the domain-based country is selected first.
            // The delayed lookup below can then override that choice.
            if (verifyOtpViewModel.number!!.isEmpty()) {
                UiUtils.selectCountry(mBinding.spnCode, pref.getDomainName())
            }

            // Runs 300 ms later on the main thread. For example, "+44" becomes 44 and is matched
            // with indexOf through CountryModel's equals. A non-numeric code becomes 0, and a code
            // that isn't found leaves the selection unchanged.
            Handler(Looper.getMainLooper()).postDelayed({
                val passedCode = verifyOtpViewModel.code?.removePrefix("+")?.toIntOrNull() ?: 0
                val position = codeDataSet?.indexOf(CountryModel(passedCode)) ?: -1
                if (position != -1) mBinding.spnCode.setSelection(position)
            }, 300)
        } else {
            // Display phone number of the logged-in user
            val progfile = pref.loginUser
            progfile?.apply {
                var userPhone: String? = phone
                // The stored phone is used only when a user object exists and the phone has at
                // least 5 characters. Otherwise the domain name picks the country.
                if (this.user != null && !userPhone.isNullOrEmpty() && userPhone.length >= 5) {
                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        try {
                            // With a null default region, libphonenumber parses only international
                            // numbers, so a "+" is added. For example, "919876543210" parses to
                            // country code 91 and national number 9876543210.
                            if (!userPhone.startsWith("+")) {
                                userPhone = "+$userPhone"
                            }
                            val number = phoneUtil.parse(userPhone, null)
                            val codeIso = number.countryCode
                            // Select the country of the number in the spinner; if it is not in the list,
                            // fall back to the locale code or the default index
                            val position: Int = codeDataSet?.indexOf(CountryModel(codeIso)) ?: -1
                            if (position != -1) {
                                mBinding.spnCode.setSelection(position)
                            } else if (!pref.getDomainName().isNullOrEmpty()) {
                                UiUtils.selectCountry(mBinding.spnCode, pref.getDomainName())
                            } else {
                                mBinding.spnCode.setSelection(95)
                            }
                            // The field then shows only the national part, while the label carries
                            // the dialing code.
                            mBinding.tvCountryCode.text = "+$codeIso"
                            mBinding.etPhoneNumber.setText(number.nationalNumber.toString())
                        } catch (e: NumberParseException) {
                            if (!pref.getDomainName().isNullOrEmpty()) {
                                UiUtils.selectCountry(mBinding.spnCode, pref.getDomainName())
                            } else {
                                mBinding.spnCode.setSelection(95)
                            }
                            // If parsing fails, the "+"-prefixed raw string is placed in the field
                            // unchanged.
                            mBinding.etPhoneNumber.setText(userPhone)
                        }
                    } catch (e: Exception) {
                        if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this@VerifyPhoneNumberActivity), e.message, e)
                        if (!pref.getDomainName().isNullOrEmpty()) {
                            UiUtils.selectCountry(mBinding.spnCode, pref.getDomainName())
                        } else {
                            mBinding.spnCode.setSelection(95)
                        }
                    }
                } else {
                    UiUtils.selectCountry(mBinding.spnCode, pref.getDomainName())
                }
            } ?: run {
                UiUtils.selectCountry(mBinding.spnCode, pref.getDomainName())
            }
        }
    }

    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {}

    /**
     * Back behaves like Skip and moves on to the next onboarding step instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        OnboardingNavigator(this@VerifyPhoneNumberActivity).proceed()
    }

    /**
     * Before any request, phoneNumber on the view model is set to the code plus the digits. With
     * the bypass on, the request goes out with an empty token. Without a client, submitPhone runs,
     * and since the bypass is off on this path, it shows the generic error.
     */
    fun requestOtp(skip: Boolean) {
        if (skip) {
            OnboardingNavigator(this).proceed()
        } else {
            verifyOtpViewModel.phoneNumber = fullPhoneNumber
            if (pref.isBypassRec()) {
                verifyOtpViewModel.requestEmailPhoneOtp("")
            } else {
                if (recaptchaClient == null) {
                    submitPhone()
                } else {
                    lifecycleScope.launch {
                        // A failed token execution also ends in submitPhone. A successful one
                        // passes the token to the view model.
                        recaptchaClient?.execute(RecaptchaAction.LOGIN)
                            ?.onSuccess { token -> verifyOtpViewModel.requestEmailPhoneOtp(token) }
                            ?.onFailure { submitPhone() }
                    }
                }

            }
        }
    }

    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        // Responses carrying request id 144 trigger a fresh code request. Any other successful
        // response only dismisses the dialog.
        if (response.requestId == 144) {
            requestOtp(false)
        }
    }

    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        // An error with request id 144 also retries the code request. Other errors show their
        // message in an info dialog.
        if (error?.requestId == 144) {
            requestOtp(false)
        } else {
            UiUtils.showInfoDialog(this@VerifyPhoneNumberActivity, error?.errorMsg)
        }
    }

    /**
     * Checks the cleaned number from phoneNumber, not the raw field text. A blank number and a
     * number that fails the minimum-length check get different error keys.
     */
    fun isPhoneValid(): Boolean {
        var valid = true
        if (phoneNumber.isBlank()) {
            invalidPhone("ad_enter_phone_no")
            valid = false
        } else if (!AppUtils.isMinLengthValid(phoneNumber)) {
            invalidPhone("pm_number_invalid")
            valid = false
        }
        return valid
    }

    /**
     * Replacing the first character with a space and trimming removes one leading zero. setText
     * fires this watcher again, so "007" becomes "07" and then "7".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A leading zero is dropped from the phone number
        if (!s.isNullOrEmpty() && s[0] == '0') {
            val text = s.toString()
            val charArray = text.toCharArray()
            charArray[0] = ' '
            var updated: CharSequence = String(charArray)
            updated = updated.trim { it <= ' ' }
            mBinding.etPhoneNumber.setText(updated)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        mBinding.ivErrorPhone.setVisible(false)
        mBinding.tvErrorPhone.setVisible(false)
        // When s is null, isBlank is false, so the clear icon stays visible.
        val isBlank = s != null && s.toString().isBlank()
        mBinding.ivClose.setVisible(!isBlank)
    }

    /**
     * Trims the text, then removes leading zeros but keeps one if the text is all zeros: "0012"
     * gives "12" and "000" gives "0". Empty text, or an exception, returns "".
     */
    val phoneNumber: String
        get() {
            try {
                if (!mBinding.etPhoneNumber.text.isNullOrBlank()) {
                    var phoneNumber = mBinding.etPhoneNumber.text.toString().trim { it <= ' ' }
                    phoneNumber = phoneNumber.replaceFirst("^0+(?!$)".toRegex(), "")
                    return phoneNumber
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this@VerifyPhoneNumberActivity), e.message, e)
            }
            return ""
        }

    /**
     * The two parts are joined with no separator. For example, "+44" and "7700900123" give
     * "+447700900123".
     */
    val fullPhoneNumber: String
        get() = TextUtils.concat(
            mBinding.tvCountryCode.text, phoneNumber
        ).toString()

    /**
     * Focuses the field and shows the error icon and text. afterTextChanged hides both again on
     * the next edit.
     */
    fun invalidPhone(errorStrKey: String) {
        mBinding.etPhoneNumber.requestFocus()
        dbHelper.setTextLabel(mBinding.tvErrorPhone, errorStrKey)
        mBinding.ivErrorPhone.setVisible(true)
        mBinding.tvErrorPhone.setVisible(true)
    }

    /**
     * Fallback when no reCAPTCHA token is available. With the bypass on it requests with an empty
     * token; otherwise it shows the generic error and closes the wait dialog.
     */
    fun submitPhone() {
        when {
            pref.isBypassRec() -> {
                verifyOtpViewModel.requestEmailPhoneOtp("")
            }
            else -> {
                showGenericError()
                dismissProgressDialog()
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // set flag
        if (view == null) return

        val selected = parent.getItemAtPosition(position)

        (selected as? CountryModel)?.let {
            // This label is what fullPhoneNumber uses as the dialing code, so the spinner
            // selection decides the number that gets sent.
            mBinding.tvCountryCode.text = it.countryCodeStr
            GlideImageLoader.loadResourceImage(mBinding.ivFlag.context, it.resId, mBinding.ivFlag)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
