/*
 * Drives the onboarding screen: a looping, auto-scrolling pager with a circle indicator, shown
 * above the login and sign-up entry points. onCreate sets the layout, chooses the page count and
 * binds the adapter and indicator to the pager. onStart restarts scrolling if it has stopped. The
 * email-login and sign-up clicks clear the fresh-install flag, then open their screens in a new,
 * cleared task. refreshLabels fills the visible texts from LabelLoader, and errors show an info
 * dialog only while the screen is resumed.
 */
package com.belmelio.app.ui.activity.onboard

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.activity.login.RegisterActivity
import com.belmelio.app.ui.widget.AutoScrollViewPager
import dagger.hilt.android.AndroidEntryPoint
import me.relex.circleindicator.CircleIndicator
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.CommonController
import unnamed.LabelLoader
import unnamed.OnBoardingPagerAdapter2
import unnamed.TranslationCallback
import unnamed.UiUtils
import unnamed.ViewAnimationHelper
import kotlinx.android.synthetic.main.activity_on_board.txtOr

@AndroidEntryPoint
class OnBoardActivity: Hilt_OnBoardActivity() {

    private var viewPager: AutoScrollViewPager? = null
    private val screenName2 = "Onboarding Screen"

    override fun onError(error: ErrorModel?) {
        super.onError(error)
        // Errors that arrive while the screen is not resumed get only the base handling: no dialog
        // and no tracking.
        if(isResumed) {
            // A null error, or one with requestId 135, shows no dialog and logs no login-failure
            // event.
            if (error != null && error.requestId != 135) {
                UiUtils.showInfoDialog(this, error.errorMsg)
                if (hasLoginProvider()) {
                    AnalyticsUtils3.trackLoginSignupFailed(
                        "", "Login", mLoginProvider, "Login Error", error.errorMsg, sourceScreen
                    )
                }
            }
        }
    }

    override fun refreshLabels(isSuccess: Boolean) {
        super.refreshLabels(isSuccess)
        LabelLoader.fetchLabels(
            this,
            arrayListOf(
                "si_dont_have_acc_yet",
                "pro_signup",
                "signin_with",
                "sh_email"
            ),
            object : TranslationCallback {
                override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
                    // A null map or a missing key falls back to an empty string, so the views are
                    // blanked rather than left stale.
                    setSignUpText(labels?.get("si_dont_have_acc_yet") ?: "", labels?.get("pro_signup") ?: "")
                    txtOr.text = labels?.get("signin_with") ?: ""
                    findViewById<TextView>(R.id.txtLoginWithEmail).text = labels?.get("sh_email") ?: ""
                }

                // Intentionally empty: only the bulk label result is used here.
                override fun onTranslated(msg: String?) {
                }

            })
    }

    override fun onClick(v: View) {
        // The fresh-install flag is cleared on every click, before the base handler and the id
        // switch run, so a click on any view counts. apply writes asynchronously.
        preferences.prefs.edit().putBoolean("pref_fresh_app_install", false).apply()
        super.onClick(v)
        when (v.id) {
            R.id.btnLoginWithEmail -> {
                val eventName =
                    getString(R.string.onBoarding_by_email_btn_tag)
                AnalyticsUtils3.trackSimpleEvent(eventName)
                val intent = Intent(this, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes this activity from the back stack, so
                // Back from login does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("key-source", "Onboarding Screen")
                startActivity(intent)
                ViewAnimationHelper.applySlideTransition(this@OnBoardActivity)
                logButtonClick("Email", "OnBoarding Page")
            }

            R.id.tvSignUp2 -> {
                val eventName =
                    getString(R.string.onBoarding_by_signup_btn_tag)
                AnalyticsUtils3.trackSimpleEvent(eventName)
                val intent = Intent(this, RegisterActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // This source value differs from the one the email-login branch sends.
                intent.putExtra("key-source", "onboarding")
                startActivity(intent)
                ViewAnimationHelper.applySlideTransition(this)
                logButtonClick("signup", "OnBoarding Page")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so the base class's onCreate already sees these
        // views.
        setContentView(R.layout.activity_on_board)
        super.onCreate(savedInstanceState)
        if(intent != null && intent.hasExtra("source")){
            intent.getStringExtra("source")
        }

        BASE_SCREEN = screenName2
        val viewDashLine = findViewById<View>(R.id.viewDashLine)
        viewDashLine.visibility = View.GONE
        viewPager = findViewById(R.id.mOnBoardPager)
        setupToolbar(false, false)
        findViewById<LinearLayout>(R.id.btnLoginWithEmail).visibility = View.VISIBLE
        // The "or" divider and its spacer are hidden only when both the Google and the Facebook
        // buttons are GONE.
        if (findViewById<LinearLayout>(R.id.btnGoogleLogin).visibility == View.GONE &&
            findViewById<LinearLayout>(R.id.btnFbLogin).visibility == View.GONE
        ) {
            txtOr.visibility = View.GONE
            findViewById<View>(R.id.space2).visibility = View.GONE
        } else {
            findViewById<View>(R.id.space2).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.btnLoginWithEmail).setOnClickListener(this)
        // three pages when preferences are available, four otherwise
        val pageCount: Int = if ("T".equals(preferences?.let { "T" }, ignoreCase = true))
            3
        else 4

        val pagerAdapter = OnBoardingPagerAdapter2(
            supportFragmentManager, pageCount
        )
        // Skipped entirely if the pager view was not found.
        viewPager?.apply {
            adapter = pagerAdapter
            scrollTime = 4000
            isLooping = true
            offscreenPageLimit = 2
        }

        val indicator = findViewById<CircleIndicator>(R.id.onBoardIndicator)
        // The indicator is bound after the adapter is set, so it reads the page count from the
        // adapter.
        indicator.setViewPager(viewPager)

        txtOr.setTypeface(txtOr.typeface, Typeface.BOLD)
        // Global settings are refetched only when the preferences report a change.
        if (preferences.isGlobalSettingChanged()) {
            CommonController(this).fetchGlobalSettings()
        }
        logEvent2("onboardingpage_screen_visited")
    }

    override fun onStart() {
        super.onStart()
        // When viewPager is null, isRunning is null rather than false, so no auto-scroll is
        // started.
        if (viewPager?.isRunning == false)
            viewPager?.startAutoScroll()

    }
    /**
     * onPreLoad skips this screen and goes straight to the main screen.
     */
    override fun onPreLoad() {
        AppUtils.returnToMain(this@OnBoardActivity)
    }
}
