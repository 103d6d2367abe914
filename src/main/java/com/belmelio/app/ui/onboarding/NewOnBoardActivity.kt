/*
 * Runs the onboarding screen: an auto-scrolling, looping pager of intro pages, social and email
 * sign-in buttons, and an email field that is checked locally before the OTP flow starts. onCreate
 * inflates the binding and creates VerifyOtpViewModel, then binds its loading, error and OTP
 * LiveData to handler objects. Every wired view sends clicks to this activity's onClick, which
 * handles only the email button itself and passes the rest to super. A field error shown by
 * showFieldError is hidden again by afterTextChanged on the next edit.
 */
package com.belmelio.app.ui.onboarding

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaClient
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
import com.belmelio.app.network.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityNewOnBoardBinding
import unnamed.AppUtils
import unnamed.CommonController
import unnamed.initDbValues
import unnamed.OnBoardToggleHandler
import unnamed.OnBoardingPagerAdapter2
import unnamed.loadControls
import unnamed.OtpModelHandler
import unnamed.ProfileLoadedObserver
import unnamed.initializeRecaptchaClient
import unnamed.verifyEmailToken
import androidx.lifecycle.ViewModelProvider
import unnamed.isVisible
import unnamed.setEditTextRegexFilter
import unnamed.setVisible
import unnamed.UiUtils.showInfoDialog
import unnamed.AnalyticsUtils3.trackLoginSignupFailed

class NewOnBoardActivity : Hilt_NewOnBoardActivity() {
    private val screenName3 = "Onboarding Screen"

    override fun onPreLoad() {
        AppUtils.returnToMain(this)
    }

    private var showSkipButton = false
    lateinit var mBinding: ActivityNewOnBoardBinding
    lateinit var verifyOtpViewModel: VerifyOtpViewModel
    var recaptchaClient: RecaptchaClient? = null

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Needs verifyOtpViewModel to be assigned, which onCreate does. Calling this before then
         * throws, because the field is lateinit.
         */
        fun checkLoginAndProceed(activity: NewOnBoardActivity) {
            if (activity.preferences.isLoggedIn) {
                activity.verifyOtpViewModel.requestEmailPhoneOtp("")
            } else {
                activity.showGenericError()
                activity.dismissProgressDialog()
            }
        }
    }

    override fun onError(errorModel: ErrorModel?) {
        super.onError(errorModel)
        // super.onError runs for every error. The dialog and the failure event are skipped when
        // the activity is not resumed, the model is null, or requestId is 135.
        if (isResumed && errorModel != null && errorModel.requestId != 135) {
            showInfoDialog(this, errorModel.errorMsg)

            // Records the failure only when a login provider is set, passing mLoginProvider and
            // sourceScreen.
            if (hasLoginProvider())
                trackLoginSignupFailed(
                    "",
                    "Login",
                    mLoginProvider,
                    "Login Error", errorModel.errorMsg, sourceScreen
                )
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // ivError is shown and hidden together with tvError, so tvError's visibility decides for
        // both.
        if (mBinding.tvError.isVisible()) {
            mBinding.tvError.setVisible(false)
            mBinding.ivError.setVisible(false)
        }
    }

    fun showFieldError(msg: String) {
        // Focuses the email field so the message appears beside the input. The label text is
        // looked up by key through mDbHelper.
        mBinding.etEnterEmail.requestFocus()
        mDbHelper.setTextLabel(mBinding.tvError, msg)
        mBinding.ivError.setVisible(true)
        mBinding.tvError.setVisible(true)
    }

    override fun onBackPressed() {
        // Back from Bookings Summary Screen sets BACK_PRESSED on the activity's own intent and
        // returns it with result code 112. Back from Profile Screen calls finish() directly and
        // skips super.onBackPressed.
        if (screenName == "Bookings Summary Screen") {
            intent.putExtra("BACK_PRESSED", true)
            setResult(112, intent)
            super.onBackPressed()
        } else if (screenName == "Profile Screen") {
            finish()
        } else super.onBackPressed()
    }

    override fun onClick(v: View) {
        // Clears the fresh-install flag on any click, including clicks that only super.onClick
        // handles.
        preferences.prefs.edit().putBoolean("pref_fresh_app_install", false).apply()
        super.onClick(v)
        when (v.id) {
            R.id.ivEmail -> {
                var valid = true
                val editable = mBinding.etEnterEmail.text
                if (editable == null || editable.isBlank()) {
                    showFieldError("us_email_required")
                    valid = false
                } else if (!(!mBinding.etEnterEmail.text.isNullOrBlank() && Regex("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})\$").matches(
                        mBinding.etEnterEmail.text
                    ))
                ) {
                    showFieldError("us_email_invalid")
                    valid = false
                }

                if (valid) {
                    // The regex already ran on the untrimmed text, so the trim here only touches
                    // text that has passed validation.
                    verifyOtpViewModel.email = mBinding.etEnterEmail.text.toString().trim()
                    // Launched in lifecycleScope, so the token check is cancelled if the activity
                    // is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        verifyEmailToken(
                            this@NewOnBoardActivity
                        )
                    }

                    logButtonClick("continue", "OnBoarding Page")
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNewOnBoardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        BASE_SCREEN = screenName3
        // showSkipButton stays false unless the extra is present.
        if (intent != null && intent.extras != null && intent.hasExtra("key_show_skip")) {
            showSkipButton = intent.getBooleanExtra("key_show_skip", false)
        }
        // ViewModelProvider(this) returns the same instance across configuration changes.
        // verifyEmailOtp is set to true again on each create.
        verifyOtpViewModel = ViewModelProvider(this)[VerifyOtpViewModel::class.java]
        verifyOtpViewModel.verifyEmailOtp = true

        mDbHelper.setTextLabel(mBinding.tvSkip, "hm_skip")
        mDbHelper.setTextLabel(mBinding.tvContAcc, "lbl_signing_in_register_account")
        mDbHelper.setTextLabel(mBinding.tvTerms, "rc_term_condition")
        mDbHelper.setTextLabel(mBinding.tvPrivacy, "lbl_privacy_statement")
        mDbHelper.setTextLabel(mBinding.tvAnd, "lbl_continue_social")
        mDbHelper.setTextLabel(mBinding.tvContEmail, "lbl_or_continue_email")

        // initDbValues and loadControls run as separate coroutines tied to this activity's
        // lifecycle.
        lifecycleScope.launch { initDbValues() }
        setEditTextRegexFilter(mBinding.etEnterEmail, mDbHelper, "email_regex")


        lifecycleScope.launch { loadControls() }

        if (showSkipButton) {
            mBinding.ivBack.setVisible(false)
            mBinding.tvSkip.setVisible(true)
        } else {
            mBinding.ivBack.setVisible(true)
            mBinding.tvSkip.setVisible(false)
        }

        // four pages when preferences are unavailable, otherwise three
        val cardListSize =
            if (!"T".equals(if (preferences != null) "T" else null, ignoreCase = true)) 4 else 3
        val onBoardingPagerAdapter = OnBoardingPagerAdapter2(supportFragmentManager, cardListSize)
        val autoScrollViewPager = mBinding.vpOnBoard
        autoScrollViewPager.adapter = onBoardingPagerAdapter
        // Moves to the next page every 4000 ms, wraps from the last page back to the first, and
        // keeps two pages loaded on each side.
        autoScrollViewPager.scrollTime = 4000L
        autoScrollViewPager.isLooping = true
        autoScrollViewPager.offscreenPageLimit = 2
        val circleIndicator = mBinding.onBoardIndicator
        circleIndicator.setViewPager(mBinding.vpOnBoard)

        // Global settings are fetched again only when preferences report that they changed.
        if (preferences.isGlobalSettingChanged()) {
            CommonController(this).fetchGlobalSettings()
        }

        mBinding.ivEmail.setOnClickListener(this)
        mBinding.ivFacebook.setOnClickListener(this)
        mBinding.tvSkip.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)

        mBinding.etEnterEmail.addTextChangedListener(this)
        mBinding.ivGoogle.setOnClickListener(this)
        mBinding.tvTerms.setOnClickListener(this)
        mBinding.tvPrivacy.setOnClickListener(this)

        // All three observers use this activity as lifecycle owner, so they only get updates while
        // it is active.
        verifyOtpViewModel.loadingState.observe(this, OnBoardToggleHandler(this))

        verifyOtpViewModel.errorMessage.observe(this) { ProfileLoadedObserver(this).invoke(it) }

        verifyOtpViewModel.otpModelLiveData.observe(this, OtpModelHandler(this))

        logEvent2("onboardingpage_screen_visited")
        // reCAPTCHA setup starts only for users who are not logged in, so recaptchaClient can stay
        // null for users who are.
        if (!preferences.isLoggedIn) {
            lifecycleScope.launch(Dispatchers.Main) { initializeRecaptchaClient() }
        }

    }

    override fun onStart() {
        super.onStart()
        val autoScrollViewPager = mBinding.vpOnBoard
        // onStart runs again after each return to the foreground. The isRunning check stops
        // auto-scroll from being started twice.
        if (!autoScrollViewPager.isRunning) {
            autoScrollViewPager.startAutoScroll()
        }
    }

    override fun onActivityResultOk() {
        setResult(Activity.RESULT_OK)
        // RESULT_OK is always set, but the activity closes itself only when maintainSession is
        // true.
        if (maintainSession) {
            finish()
        }
    }
}
