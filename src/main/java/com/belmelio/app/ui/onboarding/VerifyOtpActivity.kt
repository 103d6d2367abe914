/*
 * Runs the screen where the user types a one-time code, in email mode or phone mode (SMS or
 * WhatsApp), and sends it for checking. The view model reads the intent extras, holds the mode,
 * the channel and the typed code, and exposes LiveData that this activity observes to show or
 * dismiss the wait dialog, show errors, restart the countdown and hand the result to
 * VerifyOtpResultHandler2. Tapping verify goes through generateTokenForOtp, which gets a reCAPTCHA
 * token for logged-out users before calling verifyOtp on the view model. The reCAPTCHA client is
 * built off the main thread only for logged-out users. An SMS Retriever receiver is registered in
 * onStart and removed in onStop.
 */
package com.belmelio.app.ui.onboarding

import unnamed.AnalyticsUtils3
import unnamed.setVisible
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
import com.belmelio.app.databinding.ActivityVerifyOtpBinding
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.login.SocialLoginActivity
import com.belmelio.app.util.SmsBroadcastReceiver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.UiUtils
import unnamed.EmailOtpCountdownLambda
import unnamed.OtpTextsUpdateCoroutine
import unnamed.RecaptchaClientInitializer
import unnamed.VerifyOtpResultHandler2
import unnamed.VerifyOtpTextUpdater
import unnamed.startPhoneOtpCountdown

import unnamed.Logger3
class VerifyOtpActivity : SocialLoginActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only between onStart and onStop, and only when the screen is in SMS phone mode.
     */
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    /**
     * Set to this activity in onCreate.
     */
    var redClubPriceFragment: VerifyOtpActivity? = null
    lateinit var verifyOtpViewModel: VerifyOtpViewModel
    /**
     * Cancelled before each channel switch so two countdowns never run at once, and again in
     * onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var mBinding: ActivityVerifyOtpBinding
    /**
     * May never be set (logged-in users, or initialization not finished); generateTokenForOtp
     * checks isInitialized before using it.
     */
    lateinit var recaptchaClient: RecaptchaClient

    override fun onError(errorModel: ErrorModel?) {
        super.onError(errorModel)
        // A null model skips the dialog and analytics but still reaches the token reset below.
        errorModel?.let { model ->
            if (model.requestId != 14 &&
                model.requestId != 22 &&
                model.requestId != 135
            ) {
                // Errors from requests 14, 22 and 135 get neither the dialog nor the failure
                // event.
                UiUtils.showInfoDialog(this, model.errorMsg)

                if (hasLoginProvider()) {
                    AnalyticsUtils3.trackLoginSignupFailed(
                        "",
                        "Login",
                        mLoginProvider,
                        "Login Error",
                        model.errorMsg,
                        keySource
                    )
                }
            }
        }
        // Runs on every error, including a null model.
        preferences.setOAuthToken("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result 8467 from request 112 closes this screen through onBackPressed, which reports
        // 8467 in turn, so the same code passes back up the chain of screens.
        if (requestCode == 112 && resultCode == 8467) {
            onBackPressed()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Set before super so the caller receives 8467 instead of the default cancel result.
        setResult(8467)
        super.onBackPressed()
    }

    override fun onActivityResultOk() {
        setResult(RESULT_OK)
        // RESULT_OK is always set, but the screen closes only when maintainSession is true.
        if (maintainSession) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVerifyOtpBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        redClubPriceFragment = this
        verifyOtpViewModel = ViewModelProvider(this).get(VerifyOtpViewModel::class.java)
        // Extras must be read before the checks below, since verifyEmailOtp decides the first
        // layout and the first countdown.
        verifyOtpViewModel.readIntentExtras(intent)
        dbHelper.setTextLabel(mBinding.btnVerify, "pm_verify")

        if (verifyOtpViewModel.verifyEmailOtp) {
            dbHelper.setTextLabel(mBinding.tvEnterOtp, "lbl_email_verification")
            lifecycleScope.launch {
                VerifyOtpTextUpdater(this@VerifyOtpActivity, mBinding).updateView()
            }
            mBinding.tvEmailOtp.setVisible(true)
            mBinding.tvSmsOtp.setVisible(false)
            mBinding.tvWhatsAppOtp.setVisible(false)
        } else {
            dbHelper.setTextLabel(mBinding.tvEnterOtp, "us_phone_verification")
            dbHelper.setTextLabel(mBinding.tvSkip, "hm_skip")
            lifecycleScope.launch {
                OtpTextsUpdateCoroutine(this@VerifyOtpActivity, mBinding)
            }
            mBinding.tvEmailOtp.setVisible(false)
            mBinding.tvSmsOtp.setVisible(true)
            mBinding.tvWhatsAppOtp.setVisible(true)
            mBinding.tvSkip.setVisible(true)
        }

        mBinding.tvEmailOtp.setOnClickListener {
            // The email link flips the mode both ways; the layout follows the new value, but the
            // countdown started at the end of onCreate is not restarted here.
            verifyOtpViewModel.verifyEmailOtp = !verifyOtpViewModel.verifyEmailOtp
            if (verifyOtpViewModel.verifyEmailOtp) {
                lifecycleScope.launch {
                    VerifyOtpTextUpdater(this@VerifyOtpActivity, mBinding).updateView()
                }
                mBinding.tvEmailOtp.setVisible(true)
                mBinding.tvSmsOtp.setVisible(false)
                mBinding.tvWhatsAppOtp.setVisible(false)
                mBinding.tvSkip.setVisible(false)
            } else {
                lifecycleScope.launch {
                    OtpTextsUpdateCoroutine(this@VerifyOtpActivity, mBinding)
                }
                mBinding.tvEmailOtp.setVisible(false)
                mBinding.tvSmsOtp.setVisible(true)
                mBinding.tvWhatsAppOtp.setVisible(true)
                mBinding.tvSkip.setVisible(true)
            }
        }

        mBinding.tvSmsOtp.setOnClickListener {
            verifyOtpViewModel
                .isForWhatsapp = false
            // Disabling the chosen channel and enabling the other stops the same request being
            // sent twice in a row.
            mBinding.tvSmsOtp.isEnabled = false
            mBinding.tvWhatsAppOtp.isEnabled = true
            countDownTimer?.cancel()
            mBinding.tvOtpErrp.setVisible(false)
            lifecycleScope.launch {
                startPhoneOtpCountdown()
            }
        }
        mBinding.tvWhatsAppOtp.setOnClickListener {
            verifyOtpViewModel
                .isForWhatsapp = true
            mBinding.tvSmsOtp.isEnabled = true
            mBinding.tvWhatsAppOtp.isEnabled = false
            countDownTimer?.cancel()
            mBinding.tvOtpErrp.setVisible(false)
            lifecycleScope.launch {
                startPhoneOtpCountdown()
            }
        }

        mBinding.btnVerify.setOnClickListener {
            // An incomplete code sends nothing.
            if (!mBinding.otpView.isOtpComplete()) return@setOnClickListener
            // The code is put on the view model first; generateTokenForOtp passes only the token
            // on.
            verifyOtpViewModel.otp = mBinding.otpView.otp
            generateTokenForOtp("verify_otp")
        }
        mBinding.tvSkip.setOnClickListener {
            finish()
        }
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        verifyOtpViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading == true) {
                showWaitDialog(false)
            } else {
                dismissProgressDialog()
            }
        }
        verifyOtpViewModel.errorMessage.observe(this) { message ->
            dismissProgressDialog()
            UiUtils.showInfoDialog(this, message)
        }
        // A token arriving only closes the wait dialog.
        verifyOtpViewModel.tokenLiveData.observe(this) {
            dismissProgressDialog()
        }
        // Each new OTP response restarts the phone countdown.
        verifyOtpViewModel.otpModelLiveData.observe(this) {
            lifecycleScope.launch {
                startPhoneOtpCountdown()
            }
        }
        verifyOtpViewModel.verifyOtpLiveData.observe(this) { model ->
            VerifyOtpResultHandler2(this).invoke(model)
        }
        if (verifyOtpViewModel.verifyEmailOtp) {
            lifecycleScope.launch {
                EmailOtpCountdownLambda(this@VerifyOtpActivity).run()
            }
        } else {
            lifecycleScope.launch {
                startPhoneOtpCountdown()
            }
        }
        // Logged-in users never need the client, because generateTokenForOtp skips reCAPTCHA for
        // them.
        if (!preferences.isLoggedIn) {
            lifecycleScope.launch(Dispatchers.IO) {
                RecaptchaClientInitializer(this@VerifyOtpActivity).initialize()
            }
        }
    }

    // Gets a reCAPTCHA token for the given action and verifies the OTP with it;
    // logged-in users verify without a token.
    fun generateTokenForOtp(actionName: String) {
        // On the main thread: the branches below show the wait dialog or an error.
        lifecycleScope.launch {
            // Logged-in users go straight to verifyOtp with no token and no wait dialog from here.
            if (preferences.isLoggedIn) {
                verifyOtpViewModel.verifyOtp("")
                return@launch
            }
            // The client is built asynchronously in onCreate, so a quick tap can arrive before it
            // exists.
            if (!this@VerifyOtpActivity::recaptchaClient.isInitialized) {
                verifyOtpWithoutToken()
                return@launch
            }
            // Shown before the token request; the failure path dismisses it through
            // verifyOtpWithoutToken.
            showWaitDialog(false)
            recaptchaClient.execute(RecaptchaAction.custom(actionName))
                .onSuccess { token ->
                    verifyOtpViewModel.verifyOtp(token)
                }
                .onFailure { exception ->
                    Logger3.d("chk", exception.message)
                    // isLoggedIn is checked again inside, so a logged-out user gets the generic
                    // error and no request is sent.
                    verifyOtpWithoutToken()
                }
        }
    }

    /**
     * For logged-out users this ends the attempt: it closes the wait dialog and shows a generic
     * error rather than verifying.
     */
    fun verifyOtpWithoutToken() {
        if (preferences.isLoggedIn) {
            verifyOtpViewModel.verifyOtp("")
        } else {
            dismissProgressDialog()
            showGenericError()
        }
    }

    // Opens the verification step a name stands for (SwitchClickListener kind 10, ClickDispatcher2
    // kind 8): "verifyEmail" the email screen, "verifyPhoneNumber" the phone screen; the view
    // model's source and WhatsApp choice go along as extras (the phone screen reads them).
    fun navigateTo(screen: String) {
        // Any other name returns without starting an activity.
        val target = when (screen) {
            "verifyEmail" -> NewOnBoardActivity::class.java
            "verifyPhoneNumber" -> VerifyPhoneNumberActivity::class.java
            else -> return
        }
        val intent = Intent(this, target)
        intent.putExtra("source", verifyOtpViewModel.sourceScreen)
        intent.putExtra("is_for_whatsapp", verifyOtpViewModel.isForWhatsapp)
        startActivity(intent)
    }

    // Formats the remaining milliseconds as "(mm:ss)".
    fun formatCountdownTime(millis: Long): String {
        // Minutes and seconds are each taken modulo the next unit, so hours are dropped: 125000 ms
        // gives "(02:05)", and 3725000 ms (1 h 2 min 5 s) also gives "(02:05)".
        val time = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
        return "($time)"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer ticking once the activity is gone; clearing the field drops the
        // reference.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        // The receiver is only needed when the code comes by SMS, not in email mode and not for
        // WhatsApp.
        if (!verifyOtpViewModel.verifyEmailOtp && !verifyOtpViewModel.isForWhatsapp) {
            smsBroadcastReceiver = SmsBroadcastReceiver()
            // The listener's callbacks are empty, so consent and timeout events are ignored here.
            smsBroadcastReceiver!!.listener = object : SmsBroadcastReceiver.SmsListener {
                override fun onConsentIntent(intent: Intent?) {
                }

                override fun onTimeout() {
                }
            }
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Play services sends this broadcast (not the system), so from Android 14 the receiver
            // must say it is exported; the permission keeps other senders out.
            ContextCompat.registerReceiver(
                this, smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Checks the receiver rather than the mode, so a mode change between onStart and onStop
        // still unregisters whatever was registered.
        smsBroadcastReceiver?.let {
            unregisterReceiver(it)
        }
        smsBroadcastReceiver = null
    }


}
