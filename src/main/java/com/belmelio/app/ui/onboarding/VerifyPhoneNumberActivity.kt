package com.belmelio.app.ui.onboarding

import android.os.Bundle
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
import kotlinx.android.synthetic.main.activity_verify_phone_number.ivFlag
import kotlinx.coroutines.launch
import unnamed.ActivityVerifyPhoneNumberBinding
import unnamed.ApiResponse
import unnamed.AppLogger
import unnamed.CountryCodeAdapter
import unnamed.CountryListLoader
import unnamed.ImageUtils
import unnamed.InputFilterUtils
import unnamed.OnboardingNavigator
import unnamed.OnboardingUtils
import unnamed.StringUtils
import unnamed.TagUtils
import unnamed.UiUtils
import unnamed.ViewUtils

class VerifyPhoneNumberActivity : RdBaseActivity(), LoaderManager.LoaderCallbacks<List<CountryModel>>,
    AdapterView.OnItemSelectedListener {
    lateinit var mBinding: ActivityVerifyPhoneNumberBinding

    var recaptchaClient: RecaptchaClient? = null

    lateinit var verifyOtpViewModel: VerifyOtpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVerifyPhoneNumberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        verifyOtpViewModel = ViewModelProvider(this).get(VerifyOtpViewModel::class.java)
        verifyOtpViewModel.initFromIntent(intent)

        val binding = mBinding
        localizationHelper.setText(binding.tvSkip, "hm_skip")
        localizationHelper.setText(binding.tvVerify, "lbl_phone_number")
        localizationHelper.setText(binding.tvGetOtp, "lbl_get_otp")
        localizationHelper.setText(binding.tvWhatsApp, "co_whatsapp")
        localizationHelper.setText(binding.tvSms, "lbl_sms")
        lifecycleScope.launch {
            binding.etPhoneNumber.requestFocus()
        }

        if (!verifyOtpViewModel.number.isNullOrBlank()) {
            mBinding.etPhoneNumber.setText(verifyOtpViewModel.number)
        }
        if (!verifyOtpViewModel.countryCode.isNullOrBlank()) {
            mBinding.tvCountryCode.text = verifyOtpViewModel.countryCode
        }
        // forceLoad starts the country list load at once; onLoadFinished then fills the spinner
        // and picks the country.
        supportLoaderManager.initLoader(0, null, this).forceLoad()

        InputFilterUtils.applyRegexFilter(
            mBinding.etPhoneNumber,
            localizationHelper,
            "special_character_regex"
        )
        mBinding.etPhoneNumber.addTextChangedListener(this)
        mBinding.spnCode.onItemSelectedListener = this
        mBinding.tvSkip.setOnClickListener { requestOtp(true) }
        // Clearing the field runs afterTextChanged, which hides the error and the clear icon.
        mBinding.ivClose.setOnClickListener { mBinding.etPhoneNumber.setText("") }
        mBinding.llCountry.setOnClickListener { mBinding.spnCode.performClick() }
        mBinding.viewWhatsapp.setOnClickListener {
            if (isPhoneValid()) requestOtp(false)
        }
        mBinding.viewSms.setOnClickListener {
            if (isPhoneValid()) requestOtp(false)
        }

        verifyOtpViewModel.otpSent.observe(this) { dismissProgressDialog() }
        verifyOtpViewModel.errorResponse.observe(this) { error -> onError(error) }
        verifyOtpViewModel.apiResponse.observe(this) { response -> onResponse(response) }
        verifyOtpViewModel.message.observe(this) { message ->
            UiUtils.showMessage(this@VerifyPhoneNumberActivity, message)
        }

        // The client arrives asynchronously; until it is set, requestOtp takes the submitPhone
        // path.
        if (!prefs.useMobileToken()) {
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
        mBinding.spnCode.adapter = CountryCodeAdapter(codeDataSet)

        // Country code was passed in with the intent
        if (!verifyOtpViewModel.countryCode.isNullOrEmpty()) {
            // With no number passed in, the locale country is selected first as a starting value.
            if (verifyOtpViewModel.number!!.isEmpty()) {
                UiUtils.selectCountryCode(mBinding.spnCode, appPreferences.localeCode)
            }

            // The delayed selection runs after the locale selection above, so the passed-in
            // country code is the one left selected.
            Handler(Looper.getMainLooper()).postDelayed({
                UiUtils.selectCountryCode(mBinding.spnCode, verifyOtpViewModel.countryCode)
            }, 300)
        } else {
            // Display phone number of the logged-in user
            val progfile = appPreferences.loginUser
            progfile?.apply {
                var userPhone: String? = phone
                // A stored phone shorter than 5 characters is not parsed; only the locale country
                // is selected.
                if (this.user != null && !userPhone.isNullOrEmpty() && userPhone.length >= 5) {
                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        try {
                            // Parsing with a null default region only accepts numbers in
                            // international form, so a missing "+" is added first.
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
                            } else if (!StringUtils.isEmpty(prefs.localeCode)) {
                                UiUtils.selectCountryCode(mBinding.spnCode, prefs.localeCode)
                            } else {
                                mBinding.spnCode.setSelection(95)
                            }
                            mBinding.tvCountryCode.text = "+$codeIso"
                            mBinding.etPhoneNumber.setText(number.nationalNumber.toString())
                        } catch (e: NumberParseException) {
                            if (!StringUtils.isEmpty(prefs.localeCode)) {
                                UiUtils.selectCountryCode(mBinding.spnCode, prefs.localeCode)
                            } else {
                                mBinding.spnCode.setSelection(95)
                            }
                            // When parsing fails, the stored value, with any "+" added above, is
                            // shown as typed.
                            mBinding.etPhoneNumber.setText(userPhone)
                        }
                    } catch (e: Exception) {
                        if (appPreferences.isDebug) AppLogger().logError(
                            TagUtils.getTag(this@VerifyPhoneNumberActivity),
                            e.message,
                            e
                        )
                        if (!StringUtils.isEmpty(prefs.localeCode)) {
                            UiUtils.selectCountryCode(mBinding.spnCode, prefs.localeCode)
                        } else {
                            mBinding.spnCode.setSelection(95)
                        }
                    }
                } else {
                    UiUtils.selectCountryCode(mBinding.spnCode, prefs.localeCode)
                }
            } ?: run {
                UiUtils.selectCountryCode(mBinding.spnCode, prefs.localeCode)
            }
        }
    }

    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {}

    override fun onBackPressed() {
        OnboardingUtils.handleBackPressed(this@VerifyPhoneNumberActivity)
    }

    fun requestOtp(skip: Boolean) {
        if (skip) {
            OnboardingNavigator(this).proceed()
        } else {
            // The full number is stored before any send path, so every sendOtp call uses the
            // current field and country code.
            verifyOtpViewModel.fullNumber = fullPhoneNumber
            if (prefs.useMobileToken()) {
                // With mobile tokens, OTP is requested with an empty reCAPTCHA token.
                verifyOtpViewModel.sendOtp("")
            } else {
                // Without a reCAPTCHA client or token, submitPhone shows a generic error unless
                // mobile tokens are in use.
                if (recaptchaClient == null) {
                    submitPhone()
                } else {
                    lifecycleScope.launch {
                        recaptchaClient?.execute(RecaptchaAction.LOGIN)
                            ?.onSuccess { token -> verifyOtpViewModel.sendOtp(token) }
                            ?.onFailure { submitPhone() }
                    }
                }

            }
        }
    }

    override fun onResponse(response: ApiResponse) {
        dismissProgressDialog()
        // A response with request code 144 starts the OTP request again with the current number.
        if (response.requestCode == 144) {
            requestOtp(false)
        }
    }

    override fun onError(error: ErrorModel) {
        dismissProgressDialog()
        // Errors with request id 144 retry the OTP request instead of showing a message.
        if (error.requestId == 144) {
            requestOtp(false)
        } else {
            UiUtils.showMessage(this@VerifyPhoneNumberActivity, error.errorMsg)
        }
    }

    fun isPhoneValid(): Boolean {
        var valid = true
        // A blank number is reported before the format check, so each case gets its own message.
        if (phoneNumber.isBlank()) {
            invalidPhone("ad_enter_phone_no")
            valid = false
        } else if (!OnboardingUtils.isValidPhoneNumber(phoneNumber)) {
            invalidPhone("pm_number_invalid")
            valid = false
        }
        return valid
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A leading zero is dropped from the phone number
        if (s.isNotEmpty() && s[0] == '0') {
            val text = s.toString()
            val charArray = text.toCharArray()
            // The first character is blanked and trimmed, then written back; setText fires this
            // listener again, so every leading zero goes in turn, e.g. "0081" becomes "081", then
            // "81".
            charArray[0] = ' '
            var updated: CharSequence = String(charArray)
            updated = updated.trim { it <= ' ' }
            mBinding.etPhoneNumber.setText(updated)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        ViewUtils.setVisible(mBinding.ivErrorPhone, false)
        ViewUtils.setVisible(mBinding.tvErrorPhone, false)
        // A null Editable counts as not blank, so the clear icon stays visible.
        val isBlank = s != null && s.toString().isBlank()
        ViewUtils.setVisible(mBinding.ivClose, !isBlank)
    }

    val phoneNumber: String
        get() {
            try {
                if (!mBinding.etPhoneNumber.text.isNullOrBlank()) {
                    var phoneNumber = mBinding.etPhoneNumber.text.toString().trim { it <= ' ' }
                    // Leading zeros are stripped but the lookahead keeps the last character, e.g.
                    // "0081" gives "81" and "000" gives "0"; a blank field gives "".
                    phoneNumber = phoneNumber.replaceFirst("^0+(?!$)".toRegex(), "")
                    return phoneNumber
                }
            } catch (e: Exception) {
                if (appPreferences.isDebug) AppLogger().logError(
                    TagUtils.getTag(this@VerifyPhoneNumberActivity),
                    e.message,
                    e
                )
            }
            return ""
        }

    val fullPhoneNumber: String
        get() = TextUtils.concat(
            mBinding.tvCountryCode.text, phoneNumber
        ).toString()

    fun invalidPhone(errorStrKey: String) {
        // Focus moves to the number field so the error shows next to it.
        mBinding.etPhoneNumber.requestFocus()
        dbHelper.setText(mBinding.tvErrorPhone, errorStrKey)
        ViewUtils.setVisible(mBinding.ivErrorPhone, true)
        ViewUtils.setVisible(mBinding.tvErrorPhone, true)
    }

    fun submitPhone() {
        when {
            prefs.useMobileToken() -> {
                verifyOtpViewModel.sendOtp("")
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
            // Every selection overwrites the country code text, including those made by code in
            // onLoadFinished.
            mBinding.tvCountryCode.text = it.countryCodeStr
            ImageUtils.loadImage(mBinding.ivFlag.context, it.resId, ivFlag)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
