/*
 * Drives the profile and settings screen. onCreate binds the layout's views and listeners,
 * onResume fills them from AppPreferences and translated labels, and onClick sends each tap to
 * another screen, an analytics event or the logout flow. Network work starts from onStart,
 * onActivityResult and some success callbacks, and each counted request raises pendingRequests.
 * onSuccess and onError lower the count for known request ids, then check again one second later
 * and hide progressBar once the count is zero or below. Language, currency and account-type
 * changes are written to preferences, and profileChanged decides whether the caller gets a
 * refresh-home result when the screen closes.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.carlo.model.CarloKeysModel
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.Country
import com.belmelio.app.model.HomeWidgetModel
import com.belmelio.app.model.LocaleData
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.OptionItem
import com.belmelio.app.model.OptionItemResponse
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.FAQActivity
import com.belmelio.app.ui.activity.PrivacyActivity
import com.belmelio.app.ui.activity.ReferAndEarnActivity
import com.belmelio.app.ui.activity.SelectCountryLocaleActivity
import com.belmelio.app.ui.activity.SelectCurrencyActivity
import com.belmelio.app.ui.activity.WishListActivity
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity
import com.belmelio.app.ui.activity.login.ChangePasswordActivity
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.widget.LanguageCurrencyLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import unnamed.AdDialogHandler
import unnamed.AnalyticsUtils3
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BadFeedbackClickListener
import unnamed.BookingSessionHolder
import unnamed.CommonController
import unnamed.DateUtils
import unnamed.GiftCardLabelsCallback
import unnamed.GlideImageLoader
import unnamed.HideViewAction
import unnamed.LabelLoader
import unnamed.LiveDataObserver
import unnamed.Logger3
import unnamed.MenuClickTracker
import unnamed.MoreFragmentHandlerCallback
import unnamed.OAuthTokenHelper
import unnamed.PersonalizationFetcher
import unnamed.SidebarOptionsLoader
import unnamed.StringUtils2
import unnamed.TaskExecutor
import com.amulyakhare.textdrawable.TextDrawable
import unnamed.TranslationCallback
import unnamed.TranslationsRequest
import unnamed.UiState2
import unnamed.UiUtils
import unnamed.UserAuthController
import unnamed.ViewAnimationHelper
import unnamed.ViewCacheHelper
import unnamed.ViewClickDispatcher2
import androidx.lifecycle.ViewModelProvider
import unnamed.VolleyNetworkManager
import unnamed.WeakContextHandler
import unnamed.WhatsAppStatusCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.Resource
import unnamed.LoyaltyTierTextUpdater
/**
 * Profile and settings screen.
 */
class MoreFragment : Hilt_MoreFragment(),
    View.OnClickListener, LanguageCurrencyLayout.ItemClickListener, CompoundButton.OnCheckedChangeListener,
    ReferralBannerFragment.ReferralListener {

    /**
     * Request codes compared against requestCode in onActivityResult. 121 and 122 are the ones
     * started by openLanguageCurrencySelector, and 112 is used when login or onboarding is opened
     * from the profile card.
     */
    companion object {
        const val NO_REQUEST_CODE = 0
        private const val REQ_PROFILE_PAGE = 112
        private const val REQUEST_CODE_CHANGE_PROFILE = 110
        private const val REQUEST_CODE_CHANGE_LANGUAGE = 121
        private const val REQUEST_CODE_CHANGE_CURRENCY = 122

        /**
         * Sends a menu-click analytics event with fixed source values. selected_item names the
         * chosen entry, for example "FAQ" from the FAQ row in onClick.
         */
        @JvmStatic
        fun trackMenuClick(selected_item: String) {
            MenuClickTracker.track("source", "threedotmenu", selected_item)
        }

        /**
         * Reports an account-type switch only for a signed-in user who qualifies for business
         * mode: a user type of company_employee, or a business profile status equal to Active
         * ignoring case. toBusinessAccount picks selected_role, with true giving business and
         * false giving personal. onResume uses the same eligibility test to decide whether the
         * switch row is visible.
         */
        @JvmStatic
        fun trackProfileSwitch(activity: MoreFragment, toBusinessAccount: Boolean) {
            val appPreferences = activity.preferences
            if (appPreferences != null && appPreferences.isLoggedIn) {
                val loginUserModel = activity.preferences!!.loginUser
                val response = loginUserModel != null && (loginUserModel.getUserType() == "company_employee" ||
                        (loginUserModel.user != null && loginUserModel.user!!.mBusinessProfileStatus != null && loginUserModel.user!!.mBusinessProfileStatus!!.equals("Active", true))
                        )
                if (response) {
                    // The !! is backed by the response check above, which can only be true when
                    // loginUserModel is non-null.
                    val userId = loginUserModel!!.id
                    val toProfile = if (toBusinessAccount) "business" else "personal"
                    val userProperties = HashMap<String?, String?>()
                    userProperties.put("selected_role", toProfile)
                    userProperties.put("user_id", userId)
                    AnalyticsUtils3.trackCleverTapEvent("profile switched", userProperties)
                }
            }
        }
    }

    lateinit var aboutBelmelioTv: TextView
    lateinit var accountTitleTv: TextView
    lateinit var appInboxCountTv: TextView
    lateinit var appInboxLabelTv: TextView
    lateinit var appInboxLayout: LinearLayout
    lateinit var arrowProfileIcon: ImageView
    lateinit var changePasswordLayout: LinearLayout
    lateinit var changePasswordTv: TextView
    lateinit var clubIcon: ImageView
    lateinit var closeButton: ImageView
    lateinit var contactUsTv: TextView
    lateinit var corporateSwitch: SwitchCompat
    lateinit var descriptionTv: TextView
    var dialogHolder: android.app.Dialog? = null
    lateinit var earnTitleTv: TextView
    lateinit var giftCardLayout: ConstraintLayout
    lateinit var giftCardTv: TextView
    var googleSignInOptions: GoogleSignInOptions? = null
    lateinit var informationTitleTv: TextView
    /**
     * Elapsed-realtime timestamp of the last accepted tap. onClick drops any tap that arrives less
     * than 1000 ms after it.
     */
    var lastClickTime: Long = 0
    lateinit var languageCurrencyLayout: LanguageCurrencyLayout
    lateinit var listPropertyTv: TextView
    /**
     * Set when a chosen locale's domain differs from the stored one. It makes the next online
     * language refresh also fetch home widgets, and that refresh clears it again.
     */
    var localeChanged: Boolean = false
    lateinit var loyaltyClubImage: ImageView
    lateinit var loyaltyNewTv: TextView
    lateinit var loyaltyTitleTv: TextView
    lateinit var loyaltyViewModel: LoyaltyViewModel
    lateinit var logoutLayout: LinearLayout
    lateinit var logoutTv: TextView
    lateinit var nationalityTv: TextView
    lateinit var nationalityTitleTv: TextView
    lateinit var nationalityLayout: LinearLayout
    lateinit var switchStatusTv: TextView
    lateinit var pressReleaseTv: TextView
    lateinit var privacyPoliciesTv: TextView
    /**
     * When true, leaving through back or the close button returns RESULT_OK with a refresh-home
     * extra. Language and currency changes set it, and taps on the profile card reset it to false.
     */
    var profileChanged: Boolean = false
    lateinit var profileProgressBar: ProgressBar
    lateinit var profileCompletePercentTv: TextView
    lateinit var profileFaqTv: TextView
    lateinit var referAndEarnTv: TextView
    lateinit var registerBusinessTv: TextView
    lateinit var progressBar: ProgressBar
    lateinit var redClubInfoLayout: LinearLayout
    lateinit var referralBannerContainer: ConstraintLayout
    lateinit var redClubTitleTv: TextView
    lateinit var rewardNewTv: TextView
    lateinit var rewardLayout: ConstraintLayout
    lateinit var rewardTitleTv: TextView
    /**
     * Copied from the launching intent's key-source extra and forwarded to the login or onboarding
     * screen. When it is null or empty, "profile" is sent instead.
     */
    var sourceKey: String? = null
    lateinit var supportTitleTv: TextView
    lateinit var switchLayout: LinearLayout
    lateinit var termsConditionsTv: TextView
    lateinit var titleSettingsTv: TextView
    lateinit var titleTv: TextView
    lateinit var userAccountsTitleTv: TextView
    lateinit var userAccountsNewTv: TextView
    lateinit var userAccountLayout: ConstraintLayout
    lateinit var wishListTv: TextView
    lateinit var userEmailTv: TextView
    lateinit var userImage: ImageView
    lateinit var userInfoCard: CardView
    lateinit var userNameTv: TextView
    lateinit var versionTv: TextView
    lateinit var timeStampVm: TimeStampVm
    var versionName: String? = ""
    lateinit var whatsappLayout: LinearLayout
    lateinit var whatsappSwitch: SwitchCompat
    lateinit var whatsappTitleTv: TextView
    /**
     * Guards fetchUserBenefits so the category-filter request goes out once per visible period.
     * onPause and onBackPressed reset it.
     */
    var dataRequested: Boolean = false
    var fromLongstay: Boolean = false
    /**
     * Number of counted requests still outstanding. It is atomic because increments and decrements
     * come from several callbacks. The delayed checks in onSuccess and onError hide progressBar
     * only when it is at or below zero.
     */
    val pendingRequests = AtomicInteger()

    /**
     * Sends the area request only when buildAreaParams returns a non-empty payload, and counts it
     * in pendingRequests; an empty payload sends nothing. The observer is attached only once,
     * because hasObservers is true after the first call, so repeated calls from onSuccess do not
     * stack observers.
     */
    fun fetchProfileData() {
        val payload = timeStampVm.buildAreaParams()
        if (!payload.isEmpty()) {
            timeStampVm.dispatchIntent(UiState2.Idle, payload, false)
            pendingRequests.incrementAndGet()
        }
        if (!timeStampVm.provinceListLiveData.hasObservers()) {
            timeStampVm.provinceListLiveData.observe(this, LiveDataObserver(this, 4))
        }
    }

    /**
     * Updates the account-type label and preference once the matching translation arrives. A
     * checked switch stores PREF_SWITCH_TO_NORMAL as true, resets the booking session to 1 room
     * and 2 guests, and reports selected_role personal. An unchecked switch stores false and
     * reports business. In both branches a null translation means no preference write and no
     * analytics.
     */
    fun switchAccountType(isChecked: kotlin.Boolean) {
        if (isChecked) {
            LabelLoader.fetchLabel(this, "switch_to_business", object : TranslationCallback {
                override fun onTranslated(translation: String?) {
                    if (translation != null) {
                        switchStatusTv.setText(translation)
                        preferences!!.prefs.edit().putBoolean("PREF_SWITCH_TO_NORMAL", true)
                            .commit()
                        val sessionModel: BookingSessionModel =
                            BookingSessionHolder.getInstance().getBookingSessionModel()
                        sessionModel.mNumOfRooms = 1
                        sessionModel.mNumOfGuests = 2
                        updateRedClubVisibility()
                        trackProfileSwitch(this@MoreFragment, false)
                    }
                }

                override fun onTranslationsLoaded(map: HashMap<String, String>?) {}
            })
        } else {
            LabelLoader.fetchLabel(this, "switch_to_personal", object : TranslationCallback {
                override fun onTranslated(translation: String?) {
                    if (translation != null) {
                        switchStatusTv.setText(translation)
                        preferences!!.prefs.edit().putBoolean("PREF_SWITCH_TO_NORMAL", false)
                            .commit()
                        updateRedClubVisibility()
                        trackProfileSwitch(this@MoreFragment, true)
                    }
                }

                override fun onTranslationsLoaded(map: HashMap<String, String>?) {}
            })
        }
        // This block does not wait for the label callbacks above. Once onResume has set resumed,
        // every change of the switch clears the saved incomplete and abandoned bookings, including
        // the stored incomplete-booking string. Changes made before the first resume leave them
        // alone.
        if (resumed) {
            preferences!!.saveIncompleteBooking(null)
            preferences!!.prefs.edit().putString("koolkost_incomplete_booking", "").commit()
            preferences!!.saveAbandonBooking(null)
            preferences!!.saveAbandonBookingBelmelio(null)
        }
    }

    /**
     * Wish list row is shown only for a signed-in user. onResume and side-menu events both call
     * this, so a login or logout elsewhere is reflected here.
     */
    fun updateWishListVisibility() {
        if (preferences != null && preferences!!.isLoggedIn) {
            wishListTv.setVisibility(View.VISIBLE)
        } else {
            wishListTv.setVisibility(View.GONE)
        }
    }

    /**
     * Builds the version text as the translated lbl_version label, then one space, then
     * versionName. onCreate reads versionName from the package manager before its first call here.
     * A null translation leaves versionTv unchanged.
     */
    fun loadVersionLabel() {
        val callback = object : TranslationCallback {
            override fun onTranslated(translation: String?) {
                if (translation != null) {
                    val b = ViewCacheHelper.concatTwo(translation, " ")
                    val versionNumber = b.append(versionName).toString()
                    versionTv.setText(versionNumber)
                }
            }

            override fun onTranslationsLoaded(map: HashMap<String, String>?) {}
        }
        LabelLoader.fetchLabel(this, "lbl_version", callback)
    }

    /**
     * ReferralBannerFragment listener: the container is hidden when the banner has nothing to show
     * and shown once it has loaded.
     */
    override fun onBannerEmpty() {
        referralBannerContainer.setVisibility(View.GONE)
    }

    override fun onBannerLoaded() {
        referralBannerContainer.setVisibility(View.VISIBLE)
    }

    /**
     * Handles request failures by request id. For 40 it shows the message unless the network was
     * unavailable, and on an auth error it logs out to login. For 8, 11 and 12 it only lowers
     * pendingRequests, with no toast. Any other id shows the message. A null error goes straight
     * to the delayed progress check.
     */
    override fun onError(error: ErrorModel?) {
        if (error != null) {
            when (error.getRequestId()) {
                40 -> try {
                    if (ErrorModel.NETWORK_UNAVAILABLE != error.getErrorId()) {
                        UiUtils.showToast(this, error.getErrorMsg(), false)
                    }
                    if (ErrorModel.AUTH_ERROR == error.getErrorId()) {
                        AppUtils.logoutAndGoToLogin(this, "Auth Error", preferences!!)
                    }
                } catch (ignored: Exception) {
                    if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), ignored.message, ignored)
                    }
                }

                8, 11, 12 -> pendingRequests.decrementAndGet()
                else -> UiUtils.showToast(this, error.getErrorMsg(), false)
            }
        }
        // Checks one second later so that other requests can finish first. The bar is hidden only
        // if the count is zero or below at that moment. For example, two counted requests with one
        // failure leave the count at 1, and the bar stays up.
        Handler().postDelayed({
            if (pendingRequests.get() <= 0) {
                dismissProgressDialog()
            }
        }, 1000)
    }

    /**
     * Reapplies every translated label through dbHelper, then refreshes the account-dependent
     * rows. langChanged is passed on to languageCurrencyLayout. When it is true for a signed-out
     * user, the name and email rows are reset to the sign-up prompts. Whenever it is true,
     * pref_testimonial_status is written as true.
     */
    override fun refreshLabels(langChanged: kotlin.Boolean) {
        dbHelper.setTextLabel(aboutBelmelioTv, "ad_about_redoorz")
        dbHelper.setTextLabel(privacyPoliciesTv, "profileprivacypolicies")
        dbHelper.setTextLabel(termsConditionsTv, "rc_term_condition")
        dbHelper.setTextLabel(pressReleaseTv, "press_release")
        dbHelper.setTextLabel(profileFaqTv, "profile_FAQ")
        dbHelper.setTextLabel(giftCardTv, "gift_card")
        dbHelper.setTextLabel(contactUsTv, "sh_contact_us")
        dbHelper.setTextLabel(wishListTv, "acc_wishlist")
        dbHelper.setTextLabel(redClubTitleTv, "lbl_red_club")
        loadVersionLabel()
        dbHelper.setTextLabel(accountTitleTv, "lbl_account")
        dbHelper.setTextLabel(titleSettingsTv, "us_settings")
        dbHelper.setTextLabel(supportTitleTv, "us_support")
        dbHelper.setTextLabel(earnTitleTv, "klbl_earn_with_belmelio")
        dbHelper.setTextLabel(informationTitleTv, "lbl_information")
        languageCurrencyLayout.refreshLabels(langChanged)
        dbHelper.setTextLabel(changePasswordTv, "us_change_password")
        dbHelper.setTextLabel(whatsappTitleTv, "bs_whatsapp_title")
        dbHelper.setTextLabel(logoutTv, "sh_logout")
        dbHelper.setTextLabel(titleTv, "sh_profile")
        dbHelper.setTextLabel(loyaltyTitleTv, "loyalty_program")
        dbHelper.setTextLabel(loyaltyNewTv, "ly_new")
        dbHelper.setTextLabel(rewardNewTv, "ly_new")
        dbHelper.setLabel(closeButton, "sh_close")
        dbHelper.setTextLabel(listPropertyTv, "koolkost_upload_property")
        dbHelper.setTextLabel(rewardTitleTv, "my_rewards")
        // The two switch texts are fetched as a pair. Each key is applied only when it is present
        // in the map, so a missing translation leaves that side's text as it was.
        val requiredKeys = ArrayList<String?>()
        requiredKeys.add("label_business")
        requiredKeys.add("label_personal")
        LabelLoader.fetchLabels(this, requiredKeys, object : TranslationCallback {
            override fun onTranslationsLoaded(map: HashMap<String, String>?) {
                if (map != null && map.containsKey("label_business")) {
                    corporateSwitch.setTextOff(map.get("label_business"))
                }
                if (map != null && map.containsKey("label_personal")) {
                    corporateSwitch.setTextOn(map.get("label_personal"))
                }
            }

            override fun onTranslated(s: String?) {}
        })
        loyaltyViewModel.getRedClubProfileData()
        // Status label follows the switch's current checked state, using the same mapping as
        // switchAccountType: checked shows switch_to_business, unchecked shows switch_to_personal.
        if (corporateSwitch.isChecked()) {
            dbHelper.setTextLabel(switchStatusTv, "switch_to_business")
        } else {
            dbHelper.setTextLabel(switchStatusTv, "switch_to_personal")
        }
        // Linked accounts and saved cards row is shown only while signed in, and its labels are
        // set only in that case.
        if (preferences!!.isLoggedIn) {
            dbHelper.setTextLabel(userAccountsTitleTv, "lbl_linked_account_saved_card")
            dbHelper.setTextLabel(userAccountsNewTv, "ly_new")
            userAccountLayout.setVisibility(View.VISIBLE)
        } else {
            userAccountLayout.setVisibility(View.GONE)
        }
        updateRedClubVisibility()
        updateProfileCompletion()
        if (langChanged) {
            if (!preferences!!.isLoggedIn) {
                UiUtils.setBoldTextFont(userNameTv)
                dbHelper.setTextLabel(userNameTv, "rc_login_signup")
                dbHelper.setTextLabel(userEmailTv, "lbl_signup_and_get_offer")
            }
            preferences!!.prefs.edit().putBoolean("pref_testimonial_status", true).apply()
        }
        // Refer-and-earn gets its click listener and label only when the feature flag is on;
        // otherwise the row is not touched here.
        if (preferences!!.isReferAndEarnEnabled()) {
            referAndEarnTv.setOnClickListener(this)
            dbHelper.setTextLabel(referAndEarnTv, "rf_and_earn")
        }
    }

    /**
     * Fills the header card from the stored login user: full name in bold, email, and an avatar.
     * Without a user object it shows the sign-up prompts instead. The change-password and logout
     * rows follow isLoggedIn rather than the user object, and red club visibility is refreshed
     * last.
     */
    fun updateProfileInfo() {
        val preferencesInstance = AppPreferences.getInstance(this)
        val loginUserModel = preferencesInstance.loginUser
        if (loginUserModel != null && loginUserModel!!.user != null) {
            val name = TextUtils.concat(
                loginUserModel!!.getFirstName(),
                " ",
                loginUserModel!!.getLastName()
            )
            userNameTv.setText(name)
            userNameTv.setTypeface(null, Typeface.BOLD)
            userEmailTv.setVisibility(View.VISIBLE)
            userEmailTv.setText(loginUserModel!!.getEmail())
            val phone = loginUserModel!!.getPhone()
            if (!TextUtils.isEmpty(phone)) {
                phone.startsWith("+")
            }
            val imagePath = preferences!!.getUserImage()
            try {
                // Avatar initial is the first character of the first name, upper-cased; for
                // example "maria" gives "M". A null or empty first name gives an empty drawable
                // text.
                val initial = if (loginUserModel!!.getFirstName() != null && loginUserModel!!.getFirstName()!!.length > 0) loginUserModel!!.getFirstName()!!.substring(
                    0,
                    1
                ).toUpperCase() else ""
                // Loading the font asset or building the drawable can throw. The catch below logs
                // the error when crash logging is enabled, and the avatar keeps whatever it showed
                // before.
                val typeface = Typeface.createFromAsset(assets, "Lato-Bold.ttf")
                val view = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.BLACK)
                    .useFont(typeface)
                    .fontSize(60)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRoundRect(initial, resources.getColor(R.color.transparent), 8)

                // With no stored image path, the initial drawable becomes the avatar. Otherwise
                // the image is loaded as a circle with the drawable as placeholder, and padding is
                // removed first so the photo fills the view.
                if (TextUtils.isEmpty(imagePath)) {
                    userImage.setImageDrawable(view)
                } else {
                    userImage.setPadding(0, 0, 0, 0)
                    GlideImageLoader.loadCircleImageWithPlaceholder(this, imagePath, userImage, view)
                }
            } catch (ignored: Exception) {
                if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", ignored)
                }
            }
        } else {
            UiUtils.setBoldTextFont(userNameTv)
            dbHelper.setTextLabel(userNameTv, "rc_login_signup")
            dbHelper.setTextLabel(userEmailTv, "lbl_signup_and_get_offer")
        }
        if (preferences!!.isLoggedIn) {
            changePasswordLayout.setVisibility(View.VISIBLE)
            logoutLayout.setVisibility(View.VISIBLE)
        } else {
            changePasswordLayout.setVisibility(View.GONE)
            logoutLayout.setVisibility(View.GONE)
        }
        updateRedClubVisibility()
    }

    /**
     * Sends the category-filter request at most once while dataRequested stays true. dataRequested
     * is set only when the params are non-empty, so an empty result lets a later call try again.
     * The observer, attached once, lowers pendingRequests on a Success or Error emission.
     */
    fun fetchUserBenefits() {
        if (!dataRequested) {
            val params = timeStampVm.buildCategoryFilterParams()
            if (!params.isEmpty()) {
                dataRequested = true
                timeStampVm.dispatchIntent(UiState2.CategoryFilters, params, false)
                pendingRequests.incrementAndGet()
            }
            if (!timeStampVm.categoryFilterLiveData.hasObservers()) {
                timeStampVm.categoryFilterLiveData.observe(this) { resource ->
                    if (resource is Resource.Success || resource is Resource.Error) pendingRequests.decrementAndGet()
                }
            }
        }
    }

    /**
     * Drives the completion bar and percent text from profileCompletionScore. The score is -1 for
     * a signed-out user or a missing login model, which selects the hide branch. A score of 72.6
     * shows "72%" with progress 72, because toInt truncates. At 100 or more the fade-out calls run
     * first, and then the text, progress and fade calls below still run.
     */
    fun updateProfileCompletion() {
        val profileCompletionScore =
            if (preferences!!.isLoggedIn && preferences!!.loginUser != null) preferences!!.loginUser!!
                .profileCompletionScore else -1.0
        if (profileCompletionScore >= 0) {
            if (profileCompletionScore >= 100) {
                if (profileProgressBar != null) {
                    ViewAnimationHelper.fadeOutDuration(
                        profileProgressBar!!,
                        500,
                        HideViewAction(profileProgressBar)
                    )
                }
                ViewAnimationHelper.fadeOutAndHide(500, profileCompletePercentTv)
            }
            val percentage = profileCompletionScore.toInt()
            val percentageText = percentage.toString() + "%"
            profileCompletePercentTv.setText(percentageText)
            profileProgressBar.setProgress(percentage)
            ViewAnimationHelper.fade(
                500, profileProgressBar
            )
            ViewAnimationHelper.fade(
                500, profileCompletePercentTv
            )
        } else {
            ViewAnimationHelper.fadeOutAndHide(
                500, profileProgressBar
            )
            ViewAnimationHelper.fadeOutAndHide(
                500, profileCompletePercentTv
            )
        }
        // For a signed-out user both views are hidden again with a 0 ms fadeOutDuration, in
        // addition to the 500 ms calls above.
        if (!preferences!!.isLoggedIn || preferences!!.loginUser == null) {
            if (profileProgressBar != null) {
                ViewAnimationHelper.fadeOutDuration(
                    profileProgressBar!!,
                    0,
                    HideViewAction(profileProgressBar)
                )
            }
            if (profileCompletePercentTv != null) {
                ViewAnimationHelper.fadeOutDuration(
                    profileCompletePercentTv!!,
                    0,
                    HideViewAction(profileCompletePercentTv)
                )
            }
        }
    }

    /**
     * Description text is always made visible. The red club row is hidden for company employees,
     * as judged by AppUtils.isCompanyEmployee, and shown for everyone else. If that check throws,
     * the error is logged and the row keeps its current visibility.
     */
    fun updateRedClubVisibility() {
        descriptionTv.setVisibility(View.VISIBLE)
        try {
            if (AppUtils.isCompanyEmployee(preferences)) {
                redClubInfoLayout.setVisibility(View.GONE)
            } else {
                redClubInfoLayout.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Handles results from the selectors started by openLanguageCurrencySelector and from the
     * profile-change request code. Results other than RESULT_OK fall through with no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // When a profile change returns data, that data is forwarded as this screen's own
            // result and the screen closes.
            REQUEST_CODE_CHANGE_PROFILE -> if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data)
                this.finish()
            }
            // Language change sets profileChanged and flags the language, locale and home-widget
            // updates in preferences before the returned locale is applied.
            REQUEST_CODE_CHANGE_LANGUAGE -> if (resultCode == RESULT_OK) {
                profileChanged = true
                preferences!!.setLanguageChanged(true)
                preferences!!.setLocaleUpdated(true)
                preferences!!.setUpdateHomeWidget(true)
                // Without a locale extra, only the flags above are set and no refresh starts.
                if (data!!.hasExtra("locale")) {
                    val locale = data.getSerializableExtra("locale") as LocaleData
                    // WhatsApp number, contact number and email are trimmed of leading and
                    // trailing characters at or below a space, so " 12345 " becomes "12345". The
                    // base path is stored lower-cased.
                    preferences!!.prefs.edit()
                        .putString(
                            "pref_whatsapp_contact_number",
                            locale.mWhatsappNumber.trim { it <= ' ' })
                        .apply()
                    preferences!!.prefs.edit()
                        .putString("pref_contact_number", locale.mContactNumber.trim { it <= ' ' })
                        .apply()
                    preferences!!.prefs.edit().putString(
                        "pref_locale_for_contact",
                        locale.mBasePathName.toLowerCase()
                    ).apply()
                    preferences!!.setLocale(locale.mLocaleName)
                    // Domain comparison must happen before setDomainName overwrites the stored
                    // value. A difference only in case, such as "AB" against "ab", does not count
                    // as a change.
                    if (!locale.mDomainName.equals(preferences!!.getDomainName(), true)) {
                        localeChanged = true
                    }
                    preferences!!.setDomainName(locale.mDomainName)
                    preferences!!.setCurrency(locale.mCurrency)
                    preferences!!.prefs.edit()
                        .putString("pref_contact_email", locale.mContactEmail.trim { it <= ' ' })
                        .apply()
                    val enable = locale.mKoolkostEnable
                    preferences!!.prefs.edit().putBoolean("koolkost_enable", enable).apply()
                    // Selector rows reload from the updated preferences. fetchUserBenefits does
                    // nothing if dataRequested is still true from earlier in this visit.
                    languageCurrencyLayout.loadLanguages()
                    languageCurrencyLayout.loadSelectedCurrency()
                    languageCurrencyLayout.refreshLabels(false)
                    fetchUserBenefits()
                    // Offline, the application object fetches the localized config and reports
                    // back through a Handler built on MoreFragmentHandlerCallback. Online, this
                    // screen shows progressBar and starts its own refresh.
                    if (!VolleyNetworkManager.isNetworkConnected(this)) {
                        val app = applicationContext as BelmeLioApp
                        app.fetchLocalizedConfig(
                            Handler(MoreFragmentHandlerCallback(this)),
                            locale.mLocaleName
                        )
                    } else {
                        // Only the translations, home-widget and global-settings requests raise
                        // pendingRequests here. The config timestamp, booking FAQ, feedback,
                        // sidebar and app FAQ requests are started without being counted, and most
                        // of them have callbacks set to null first.
                        progressBar.setVisibility(View.VISIBLE)
                        val fl = TranslationsRequest(this)
                        pendingRequests.incrementAndGet()
                        fl.getTranslations(locale.mLocaleName.toLowerCase())
                        // Home widgets are fetched only when the domain changed. The flag is
                        // cleared before the fetch, so a later language change within the same
                        // domain skips them.
                        if (localeChanged) {
                            localeChanged = false
                            val widgetsRequest = CommonController(this)
                            pendingRequests.incrementAndGet()
                            widgetsRequest.fetchHomeWidgets()
                        }
                        val configRequest = CommonController(this)
                        configRequest.callbacks = null
                        configRequest.fetchApiTimestamp()
                        val bookingFaqRequest = CommonController(this)
                        bookingFaqRequest.callbacks = null
                        bookingFaqRequest.fetchBookingFaq()
                        val feedbackRequest = CommonController(this)
                        feedbackRequest.callbacks = null
                        feedbackRequest.fetchFeedbackQuestions()
                        SidebarOptionsLoader(this).fetchSidebarOptions()
                        val settingsRequest = CommonController(this)
                        settingsRequest.callbacks = null
                        pendingRequests.incrementAndGet()
                        settingsRequest.fetchGlobalSettings()
                        val appFaqRequest = CommonController(this)
                        appFaqRequest.callbacks = null
                        appFaqRequest.fetchAppFaq()
                        preferences!!.prefs.edit().putBoolean("pref_get_brands_api_call", true).apply()
                        loyaltyViewModel.fetchLoyaltyProgramsData()
                        loyaltyViewModel.fetchAndSaveUserLoyaltyRedClub()
                    }
                    updateRedClubVisibility()
                }
            }
            // Currency change sets profileChanged and passes the upper-case currency to AppsFlyer;
            // a failure there is only logged. It then reloads the selector rows. A signed-in user
            // is revalidated when the native library is loaded; otherwise global settings are
            // fetched and counted in pendingRequests.
            REQUEST_CODE_CHANGE_CURRENCY -> if (resultCode == RESULT_OK) {
                profileChanged = true
                try {
                    AppsFlyerLib.getInstance().setCurrencyCode(preferences!!.currencyUpper)
                } catch (ignored: Exception) {
                    if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", ignored)
                    }
                }
                languageCurrencyLayout.loadLanguages()
                languageCurrencyLayout.loadSelectedCurrency()
                languageCurrencyLayout.refreshLabels(false)
                if (preferences!!.isLoggedIn && (application as BelmeLioApp).nativeLibLoaded) {
                    UserAuthController(this).validateUser()
                } else {
                    val settingsRequest = CommonController(this)
                    pendingRequests.incrementAndGet()
                    settingsRequest.fetchGlobalSettings()
                }
            }
        }
    }

    /**
     * Returns refresh-home to the caller only when profileChanged is set. dataRequested is reset
     * so that a later visit can fetch benefits again.
     */
    override fun onBackPressed() {
        if (profileChanged) {
            val resultIntent = Intent()
            resultIntent.putExtra("refresh-home", profileChanged)
            setResult(RESULT_OK, resultIntent)
        }
        dataRequested = false
        finish()
    }

    /**
     * Passes the checked state straight to switchAccountType. This also runs when onResume calls
     * setChecked with a value that differs from the current one, because CompoundButton notifies
     * its listener on every state change.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: kotlin.Boolean) {
        if (isChecked) {
            switchAccountType(true)
        } else {
            switchAccountType(false)
        }
    }

    /**
     * Routes taps on the screen's rows by view id. A tap less than 1000 ms after the last accepted
     * one is dropped: after a tap accepted at 5000 ms, a tap at 5600 ms is ignored and one at 6100
     * ms is handled. lastClickTime moves only when a tap is accepted.
     */
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (view.getId()) {
            // Profile card and arrow share one action. Signed-in users go to ProfileActivity.
            // Others are sent to NewOnBoardActivity when isAbOnBoarding is true, otherwise to
            // LoginActivity, and this screen finishes right after starting it.
            R.id.iv_arrow_profile, R.id.user_info_card -> if (preferences!!.isLoggedIn) {
                profileChanged = false
                val gaParams = HashMap<String?, String?>()
                gaParams.put("source", "profile_page")
                AnalyticsUtils3.trackCleverTapEvent(
                    "profilepage_edit_button_clicked", gaParams
                )
                AnalyticsUtils3.trackSimpleEvent("profilepage_edit_button_clicked")
                startActivity(Intent(this, ProfileActivity::class.java))
                overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            } else {
                profileChanged = false
                AnalyticsUtils3.trackCleverTapEvent(
                    "profilepage_signin_clicked",
                    HashMap<String, Any?>()
                )
                AnalyticsUtils3.trackSimpleEvent("profilepage_signin_clicked")
                var intent = if (preferences!!.isAbOnBoarding()) //New Onboard Flow
                    Intent(this, NewOnBoardActivity::class.java)
                else
                    Intent(this, LoginActivity::class.java)
                // key-source falls back to "profile" when this screen was opened without one.
                // param_maintain_session is always true here.
                intent.putExtra(
                    "key-source",
                    if (!TextUtils.isEmpty(sourceKey)) sourceKey else "profile"
                )
                intent.putExtra("screen_source", "Profile Screen")
                intent.putExtra("param_maintain_session", true)
                startActivityForResult(
                    intent,
                    REQ_PROFILE_PAGE
                )
                finish()
            }
            R.id.close_btn -> {
                // Close is ignored while progressBar is visible, so the screen cannot be left
                // during a refresh. Otherwise it sets the same refresh-home result as
                // onBackPressed, but does not reset dataRequested.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    return
                }
                if (profileChanged) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("refresh-home", profileChanged)
                    setResult(RESULT_OK, resultIntent)
                }
                finish()
            }
            R.id.userAccountCl -> {
                var intentUserAccount = Intent(this, ProfilePaymentSettingsActivity::class.java)
                intentUserAccount.putExtra("source", "profilepage")
                startActivity(intentUserAccount)
            }
            R.id.listYourPropertyTv -> {
                AnalyticsUtils3.trackCleverTapEvent(
                    "profilepage_listproperty_clicked", HashMap<String, Any?>()
                )
                try {
                    // Opens the stored property-upload link with a VIEW intent, adding
                    // source=android_app_profile as a query parameter. onCreate hides the row when
                    // the link is empty. A failure from startActivity, such as no app able to
                    // handle the URI, is caught and only logged.
                    val Url = preferences!!.prefs.getString(
                        "pref_kk_upload_property_link",
                        ""
                    )
                    val uriIntent = Intent("android.intent.action.VIEW")
                    val urlBuilder = Uri.parse(Url).buildUpon()
                    urlBuilder.appendQueryParameter("source", "android_app_profile")
                    uriIntent.data = urlBuilder.build()
                    startActivity(uriIntent)
                } catch (ignored: Exception) {
                    if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", ignored)
                    }
                }
            }
            R.id.aboutBelmelioTv -> {
                // About, terms, privacy, FAQ and press release all open only with a network
                // connection, and otherwise show the translated no-network dialog. The menu-click
                // event is sent in both cases.
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    val aboutBelmelioIntent = Intent(this, PrivacyActivity::class.java)
                    aboutBelmelioIntent.putExtra("about_belmelio", true)
                    startActivity(aboutBelmelioIntent)
                } else {
                    showNoNetworkMessage()
                }
                trackMenuClick("aboutreddoorz")
            }
            R.id.txt_change_password -> {
                AnalyticsUtils3.trackCleverTapEvent(
                    "profilepage_changepassword_clicked",
                    HashMap<String, Any?>()
                )
                AnalyticsUtils3.trackSimpleEvent("profilepage_changepassword_clicked")
                val changePasswordIntent = Intent(this, ChangePasswordActivity::class.java)
                changePasswordIntent.putExtra("source", "Profile Screen")
                changePasswordIntent.putExtra("req_change_password", true)
                startActivity(changePasswordIntent)
            }
            R.id.txt_contact_us -> {
                // WebView remote debugging is turned on only when the FLAG_DEBUGGABLE bit is set
                // in applicationInfo.flags, and turned off otherwise.
                WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                val carloView = Intent(this, CarloViewActivity::class.java)
                val carloKeys: CarloKeysModel? = preferences!!.getCarloKeys()
                // Chooses the chat key. The default is booker_general_query. When the stored keys
                // enable newBookerGeneralQuery, new_booker_general_query is used unless a
                // signed-in user has at least one confirmed booking. For example, 0 confirmed
                // bookings gives the new-booker key and 3 gives the general key.
                var flaxKey = "booker_general_query"
                if (carloKeys != null && carloKeys.carloAarr != null &&
                    carloKeys.carloAarr.newBookerGeneralQuery
                ) {
                    flaxKey = "new_booker_general_query"
                    val isLoggedIn = preferences!!.isLoggedIn
                    var userModel: LoginUserModel? =
                        if (isLoggedIn) preferences!!.loginUser else null
                    if (!(userModel == null || userModel.user == null || userModel.confirmedBookings <= 0)) {
                        flaxKey = "booker_general_query"
                    }
                    carloView.putExtra("carlos_key", flaxKey)
                } else {
                    carloView.putExtra("carlos_key", "booker_general_query")
                }
                carloView.putExtra("carlos_coming_from", "profile")
                startActivity(carloView)
                trackMenuClick("Contactus")
            }
            R.id.txt_logout -> {
                // Logout does not start here: the three dialog labels are fetched and handed to
                // AdDialogHandler.
                val logoutKeys = ArrayList<String?>()
                logoutKeys.add("ad_logout")
                logoutKeys.add("ad_ok")
                logoutKeys.add("ad_cancel")
                LabelLoader.fetchLabels(this, logoutKeys, AdDialogHandler(this))
            }
            R.id.termsAndConditionsTv -> {
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    val tnCIntent = Intent(this, PrivacyActivity::class.java)
                    tnCIntent.putExtra("tnc", true)
                    startActivity(tnCIntent)
                } else {
                    showNoNetworkMessage()
                }
                trackMenuClick("T&C")
            }
            R.id.privacyPoliciesTv -> {
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    val privacyIntent = Intent(this, PrivacyActivity::class.java)
                    startActivity(privacyIntent)
                } else {
                    showNoNetworkMessage()
                }
                trackMenuClick("privacypolicy")
            }
            R.id.profileFaqTv -> {
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    val profileFaqIntent = Intent(this, FAQActivity::class.java)
                    startActivity(profileFaqIntent)
                } else {
                    showNoNetworkMessage()
                }
                trackMenuClick("FAQ")
            }
            R.id.wishListTv -> {
                val wishlistIntent = Intent(this, WishListActivity::class.java)
                startActivity(wishlistIntent)
            }
            R.id.myAppInboxLL -> {
                startActivity(Intent(this, AppInbox::class.java))
                AnalyticsUtils3.trackCleverTapEvent("App Inbox Clicked", HashMap<String, Any?>())
            }
            R.id.pressReleaseTv -> {
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    val pressRIntent = Intent(this, PrivacyActivity::class.java)
                    pressRIntent.putExtra("press_release", true)
                    startActivity(pressRIntent)
                } else {
                    showNoNetworkMessage()
                }
                trackMenuClick("pressrelease")
            }
            // If starting ReferAndEarnActivity throws, both analytics calls after it are skipped
            // and the error is only logged.
            R.id.referAndEarnTv -> try {
                val referIntent = Intent(this, ReferAndEarnActivity::class.java)
                referIntent.putExtra("key-source", "profilepage")
                startActivity(referIntent)
                AnalyticsUtils3.trackCleverTapEvent(
                    "profilepage_refernearn_clicked", HashMap<String, Any?>()
                )
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Menu", "Refer & Earn", "Menu click"
                )
            } catch (ignored: Exception) {
                if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", ignored)
                }
            }
            R.id.ll_red_club_info -> {
                AnalyticsUtils3.trackCleverTapEvent(
                    "profilepage_redclub_clicked",
                    HashMap<String, Any?>()
                )
                AnalyticsUtils3.trackSimpleEvent("profilepage_redclub_clicked")
                try {
                    // Picks the analytics label before opening the loyalty screen. Signed-out
                    // users and non-members get Become Redclub. Members get Renew when the expiry,
                    // parsed as dd-MM-yyyy and truncated to the day, is at most 15 days from
                    // today, and Extend otherwise. For example, 10 days gives Renew and 30 gives
                    // Extend. An empty expiry also gives Extend.
                    if (!preferences!!.isLoggedIn || !preferences!!.isRedClubMember()) {
                        AnalyticsUtils3.sendGaCategoryLabelAction(
                            "Profile Page Screen",
                            "Become Redclub",
                            "profile page renew redclub clicked"
                        )
                    } else {
                        val expiryDate = preferences!!.loginUser!!.redClubExpiry
                        var shouldShowRenew = false
                        if (!TextUtils.isEmpty(expiryDate)) {
                            val simpleDateFormat =
                                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                            val expiryTime =
                                DateUtils.truncateToDay(simpleDateFormat.parse(expiryDate))
                            val todayTime = DateUtils.truncateToDay(Date())
                            val dayDiff = DateUtils.daysBetween(
                                todayTime.time,
                                expiryTime.time
                            )
                            if (15 >= dayDiff) {
                                shouldShowRenew = true
                            }
                        }
                        if (shouldShowRenew) {
                            AnalyticsUtils3.sendGaCategoryLabelAction(
                                "Profile Page Screen",
                                "Renew Redclub",
                                "profile page renew redclub clicked"
                            )
                        } else {
                            AnalyticsUtils3.sendGaCategoryLabelAction(
                                "Profile Page Screen",
                                "Extend Redclub",
                                "profile page renew redclub clicked"
                            )
                        }
                    }
                } catch (ex: ParseException) {
                    if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                    }
                }
                // The loyalty screen opens after the analytics step even when the expiry date
                // failed to parse.
                val redClubIntent = Intent(this, LoyaltyLandingActivity::class.java)
                redClubIntent.putExtra("coming_from_profile", true)
                redClubIntent.putExtra("extra_from_booking", false)
                redClubIntent.putExtra("key-source", "profilepage")
                startActivity(redClubIntent)
            }
            R.id.ll_gift_card -> {
                var giftCardIntent = Intent(this, GiftCardLandingPageActivity::class.java)
                startActivity(giftCardIntent)
            }
            // Passes a country id to preselect in the nationality screen. It uses the stored
            // nationality if there is one; otherwise it uses the nationality id of the locale row
            // for the stored domain. That id is a string parsed to an int, so "12" gives 12. An
            // empty or non-numeric value throws, is logged, and no id is sent.
            R.id.ll_nationality -> {
                var intentNationality = Intent(this, NationalitySelectionActivity::class.java)
                var bundle = Bundle()
                bundle.putBoolean("coming_from_profile", true)
                if (preferences!!.nationalityData != null) {
                    bundle.putInt(
                        "EXTRA_COUNTRY_ID",
                        preferences!!.nationalityData!!.id
                    )
                } else {
                    var locale = preferences!!.getDomainName()
                    if (!TextUtils.isEmpty(locale)) {
                        var localeData = dbHelper.getLocale(locale)
                        if (null != localeData) {
                            try {
                                bundle.putInt(
                                    "EXTRA_COUNTRY_ID",
                                    java.lang.Integer.parseInt(localeData!!.mNationalityId)
                                )

                            } catch (ignored: Exception) {
                                if (AppPreferences.getInstance(this).isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logError(AppUtil.classTag(this), ignored.message, ignored)
                                }
                            }
                        }
                    }
                }
                intentNationality.putExtras(bundle)
                startActivity(intentNationality)
                var gaParams = HashMap<String?, String?>()
                gaParams["source"] = "profile"
                AnalyticsUtils3.trackCleverTapEvent(
                    "nationality_selection_clicked",
                    gaParams
                )
            }

        }
    }

    /**
     * Sends the profile-visit event, binds every view and listener, and sets up both view models.
     * Each lateinit view must be assigned here, because reading one before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // account_completion is sent only for a signed-in user with a stored login model;
        // is_user_logged_in is sent on every visit.
        val profileVisitedProperties = HashMap<String?, Any?>()
        val loginModel = preferences!!.loginUser
        if (loginModel != null && preferences!!.isLoggedIn) {
            profileVisitedProperties.put(
                "account_completion",
                loginModel.getProfileCompletionScore()
            )
        }
        profileVisitedProperties.put("is_user_logged_in", preferences!!.isLoggedIn)
        AnalyticsUtils3.trackCleverTapEvent(
            "profilepage_visited", profileVisitedProperties
        )
        setContentView(R.layout.fragment_more)
        // Any failure while styling the window or status bar is swallowed, leaving the default
        // window look.
        try {
            var decorView = getWindow().getDecorView()
            var uiOptions = 1280
            decorView.setSystemUiVisibility(uiOptions)

            getWindow().setStatusBarColor(Color.TRANSPARENT)
            if (getWindow() != null) {
                // Dark status-bar icons over the light screen.
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                    .isAppearanceLightStatusBars = true
            }
        } catch (ignored: Exception) {
        }
        // resumed starts false, so switchAccountType leaves saved bookings alone until onResume
        // has run once.
        resumed = false
        referralBannerContainer = findViewById(R.id.referralBannerCont)
        // Both view models come from a ViewModelProvider scoped to this screen, so they survive
        // configuration changes.
        timeStampVm = ViewModelProvider(this).get(TimeStampVm::class.java)
        loyaltyViewModel = ViewModelProvider(this).get(LoyaltyViewModel::class.java)
        // LiveData delivers to this observer only once the screen is at least started. By then
        // descriptionTv, loyaltyClubImage and clubIcon, which are bound further down, are ready.
        loyaltyViewModel.redClubLoyaltyData.observe(this) { data ->
            // A signed-in member sees "<tier> · <points> <lbl_points>"; everyone else the generic
            // discount label.
            if (preferences!!.isLoggedIn && data != null) {
                // The tier text waits for the lbl_points translation and needs both tier name and
                // point balance; if either is missing, the generic discount label is used.
                if (!data.tierName.isNullOrEmpty() && !data.pointBalance.isNullOrEmpty()) {
                    LabelLoader.fetchLabel(this, "lbl_points", LoyaltyTierTextUpdater(this, data))
                } else {
                    dbHelper!!.setTextLabel(descriptionTv, "lbl_extra_ten_perc_discount")
                }
                // Banner and tier icon are replaced only when the data carries them. Clearing the
                // background removes the light blue set for signed-out users.
                if (!data.homePageBannerUrl.isNullOrEmpty()) {
                    loyaltyClubImage.background = null
                    GlideImageLoader.loadWhatsNewImage(loyaltyClubImage, data.homePageBannerUrl, false)
                }
                if (!data.tierIcon.isNullOrEmpty()) {
                    clubIcon.visibility = View.VISIBLE
                    GlideImageLoader.loadActivityImage(this, data.tierIcon, clubIcon)
                }
            } else {
                dbHelper!!.setTextLabel(descriptionTv, "lbl_extra_ten_perc_discount")
            }
        }
        // sourceKey and fromLongstay are read only when their extras exist; fromLongstay stays
        // false otherwise.
        if (getIntent().hasExtra("key-source")) {
            sourceKey = getIntent().getStringExtra("key-source")
        }
        if (getIntent().hasExtra("from_longstay")) {
            fromLongstay = getIntent().getBooleanExtra("from_longstay", false)
        }
        appInboxLayout = findViewById(R.id.myAppInboxLL)
        appInboxLabelTv = findViewById(R.id.appInboxTv)
        appInboxCountTv = findViewById(R.id.appInboxCountTV)
        appInboxLayout.setOnClickListener(this)
        dbHelper.setTextLabel(appInboxLabelTv, "my_app_inbox_label")
        // App inbox row follows the pref_app_inbox_updated_check_enabled flag and is hidden when
        // the flag is absent.
        if (preferences!!.prefs.getBoolean(
                "pref_app_inbox_updated_check_enabled",
                false
            )
        ) {
            appInboxLayout.setVisibility(View.VISIBLE)
        } else {
            appInboxLayout.setVisibility(View.GONE)
        }
        titleTv = findViewById(R.id.txt_title)
        userImage = findViewById(R.id.img_user)
        userNameTv = findViewById(R.id.txt_user_name)
        userEmailTv = findViewById(R.id.txt_user_email)
        loyaltyTitleTv = findViewById(R.id.txt_loyalty_title)
        loyaltyNewTv = findViewById(R.id.txt_loyalty_new)
        closeButton = findViewById(R.id.close_btn)
        arrowProfileIcon = findViewById(R.id.iv_arrow_profile)
        descriptionTv = findViewById(R.id.descriptionTv)
        userInfoCard = findViewById(R.id.user_info_card)
        corporateSwitch = findViewById(R.id.tb_corporate_normal)
        switchStatusTv = findViewById(R.id.tv_switch_txt)
        switchLayout = findViewById(R.id.ll_switch)
        nationalityLayout = findViewById(R.id.ll_nationality)
        nationalityTitleTv = findViewById(R.id.txt_nationality_title)
        nationalityTv = findViewById(R.id.txt_nationality)
        nationalityLayout.setOnClickListener(this)
        corporateSwitch.setOnCheckedChangeListener(this)
        // Same switch-label fetch as in refreshLabels, but here a null or empty map is skipped as
        // a whole.
        val requiredKeys = ArrayList<String?>()
        requiredKeys.add("label_business")
        requiredKeys.add("label_personal")
        LabelLoader.fetchLabels(this, requiredKeys, object : TranslationCallback {
            override fun onTranslationsLoaded(map: HashMap<String, String>?) {
                if (map != null && !map.isEmpty()) {
                    if (map.containsKey("label_business")) {
                        corporateSwitch.setTextOff(map.get("label_business"))
                    }
                    if (map.containsKey("label_personal")) {
                        corporateSwitch.setTextOn(map.get("label_personal"))
                    }
                }
            }

            override fun onTranslated(s: String?) {}
        })
        closeButton.setOnClickListener(this)
        languageCurrencyLayout = findViewById(R.id.ll_language_currency)
        languageCurrencyLayout.setItemClickListener(this)
        contactUsTv = findViewById(R.id.txt_contact_us)
        registerBusinessTv = findViewById(R.id.tvRegisterYourBusiness)
        contactUsTv.setOnClickListener(this)
        referAndEarnTv = findViewById(R.id.referAndEarnTv)
        listPropertyTv = findViewById(R.id.listYourPropertyTv)
        versionTv = findViewById(R.id.versionTv)
        rewardLayout = findViewById(R.id.rewardCl)
        rewardTitleTv = findViewById(R.id.rewardTitleTv)
        rewardNewTv = findViewById(R.id.rewardNewTv)
        logoutLayout = findViewById(R.id.ll_logout)
        changePasswordTv = findViewById(R.id.txt_change_password)
        whatsappTitleTv = findViewById(R.id.tvTitleWhatsapp)
        whatsappSwitch = findViewById(R.id.whatsappSwitch)
        whatsappLayout = findViewById(R.id.llWhatsapp)
        changePasswordLayout = findViewById(R.id.ll_change_password)
        changePasswordTv.setOnClickListener(this)
        listPropertyTv.setOnClickListener(this)
        logoutTv = findViewById(R.id.txt_logout)
        logoutTv.setOnClickListener(this)
        aboutBelmelioTv = findViewById(R.id.aboutBelmelioTv)
        aboutBelmelioTv.setOnClickListener(this)
        clubIcon = findViewById(R.id.ic_club)
        loyaltyClubImage = findViewById(R.id.loyaltyClubImageView)


        privacyPoliciesTv = findViewById(R.id.privacyPoliciesTv)
        privacyPoliciesTv.setOnClickListener(this)
        termsConditionsTv = findViewById(R.id.termsAndConditionsTv)
        termsConditionsTv.setOnClickListener(this)

        pressReleaseTv = findViewById(R.id.pressReleaseTv)
        pressReleaseTv.setOnClickListener(this)
        profileFaqTv = findViewById(R.id.profileFaqTv)
        profileFaqTv.setOnClickListener(this)
        accountTitleTv = findViewById(R.id.titleAccount)
        titleSettingsTv = findViewById(R.id.titleSettings)
        supportTitleTv = findViewById(R.id.titleSupport)
        earnTitleTv = findViewById(R.id.titleEarnWithBelmelio)
        informationTitleTv = findViewById(R.id.titleInformation)
        redClubInfoLayout = findViewById(R.id.ll_red_club_info)
        redClubTitleTv = findViewById(R.id.redClubTitleTv)
        redClubInfoLayout.setOnClickListener(this)
        wishListTv = findViewById(R.id.wishListTv)
        wishListTv.setOnClickListener(this)
        progressBar = findViewById(R.id.progress)
        giftCardTv = findViewById(R.id.txt_gift_card)
        giftCardLayout = findViewById(R.id.ll_gift_card)
        giftCardLayout.setOnClickListener(this)
        userAccountLayout = findViewById(R.id.userAccountCl)
        userAccountsTitleTv = findViewById(R.id.userAccountsTitleTv)
        userAccountsNewTv = findViewById(R.id.userAccountsNewTv)
        userAccountLayout.setOnClickListener(this)
        arrowProfileIcon.setOnClickListener(this)
        userInfoCard.setOnClickListener(this)
        titleTv = findViewById(R.id.txt_title)
        profileCompletePercentTv = findViewById(R.id.profileCompletePercentTV)
        profileProgressBar = findViewById(R.id.profileprogressBar)
        // List-your-property row is hidden when no upload link is stored, so the empty link never
        // reaches onClick from this row.
        if (preferences != null) {
            if (preferences!!.prefs.getString(
                    "pref_kk_upload_property_link",
                    ""
                ).isEmpty()
            ) {
                listPropertyTv.setVisibility(View.GONE)
            } else {
                listPropertyTv.setVisibility(View.VISIBLE)
            }
        }
        // Register-business and reward taps go to their own listeners rather than to onClick.
        registerBusinessTv.setOnClickListener(BadFeedbackClickListener(this, 28))
        rewardLayout.setOnClickListener(ViewClickDispatcher2(this, 29))
        if (preferences!!.isReferAndEarnEnabled()) {
            referAndEarnTv.setOnClickListener(this)
        }

        // A signed-out user gets a light blue background on the loyalty image. The loyalty
        // observer clears it only when it loads a banner, which requires a signed-in user.
        if (!preferences!!.isLoggedIn) {
            loyaltyClubImage.setBackgroundColor(resources.getColor(R.color.color_light_blue))
        }
        updateProfileCompletion()
        // If the package lookup fails, versionName keeps its "" default, and the version label
        // then shows only the translated prefix and a space.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loadVersionLabel()
    }

    /**
     * EventBus subscriber, active between onResume and onPause; a side-menu update re-checks the
     * wish list row.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        if (event.isSideMenuUpdate) {
            updateWishListVisibility()
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume. dataRequested is reset so the
     * next resume can fetch benefits again.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        dataRequested = false
    }

    /**
     * Refreshes everything that can change while the screen is away: loyalty data, the header
     * card, user revalidation, nationality, completion, the business label, the inbox badge, the
     * account switch and gift card labels.
     */
    public override fun onResume() {
        super.onResume()
        loyaltyViewModel.getRedClubProfileData()
        updateProfileInfo()
        // Revalidation needs a signed-in user and the native library reported as loaded by the
        // application object.
        if ((preferences != null && preferences!!.isLoggedIn) && (application != null) && (application as BelmeLioApp).nativeLibLoaded) {
            UserAuthController(this).validateUser()
        }
        // Set before the setChecked call below, so a switch state restored from preferences also
        // counts as a change in switchAccountType and clears saved bookings.
        resumed = true
        updateWishListVisibility()
        nationalityLayout.setVisibility(View.VISIBLE)
        dbHelper.setTextLabel(nationalityTitleTv, "lbl_nationality")
        // Nationality row shows the stored country name, or the translated NA label when there is
        // no country or name.
        val country: Country? = preferences!!.nationalityData
        if (country != null && country.name != null) {
            nationalityTv.setText(country.name)
        } else {
            dbHelper.setTextLabel(nationalityTv, "NA")
        }
        updateProfileCompletion()
        updateRegisterBusinessLabel()

        // A positive unread count shows the badge. A count from 1 to 99 is shown as is, so 42
        // gives "42", and 100 or more gives "99+". A count of zero hides the badge.
        val unreadCount = AppUtils.getUnreadCount(getBaseContext())
        if (unreadCount > 0) {
            val badgeCount = AppUtils.getUnreadCount(appInboxLayout.getContext())
            val count_text = StringBuilder()
            if (badgeCount > 0 && badgeCount < 100)
                count_text.append(badgeCount)
            else
                count_text.append("99+")
            appInboxCountTv.setText(count_text)
            appInboxCountTv.setVisibility(View.VISIBLE)
        } else
            appInboxCountTv.setVisibility(View.GONE)
        LabelLoader.fetchLabel(
            this@MoreFragment,
            "whatsapp_msg_status",
            WhatsAppStatusCallback(this@MoreFragment)
        )
        // Switch state is restored from isSwitchToNormal. The row is visible only for the same
        // business-eligible users that trackProfileSwitch reports.
        corporateSwitch.setChecked(preferences!!.isSwitchToNormal())
        if (preferences!!.isLoggedIn) {
            if (preferences!!.loginUser!!.getUserType() == "company_employee" || (preferences!!.loginUser!!.user != null && preferences!!.loginUser!!.user!!.mBusinessProfileStatus != null && preferences!!.loginUser!!.user!!.mBusinessProfileStatus!!.equals("Active", true))) {
                switchLayout.setVisibility(View.VISIBLE)
            } else {
                switchLayout.setVisibility(View.GONE)
            }
        } else {
            switchLayout.setVisibility(View.GONE)
        }
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        var list = ArrayList<String?>()
        list.add("purchase_gift_card_for_domain")
        list.add("purchase_gift_card_for_currency")
        LabelLoader.fetchLabels(this, list, GiftCardLabelsCallback(this))
    }

    /**
     * Decides on each start whether the locale and currency lists need fetching, and counts each
     * fetch in pendingRequests.
     */
    public override fun onStart() {
        super.onStart()
        AnalyticsUtils3.trackSimpleEvent("profilescreen_visited")
        // Locales are fetched again when a refresh is due or the local table is empty
        var localesAvailable = false
        if (preferences == null || !preferences!!.isLocaleContactsChanged()) {
            val dbHelper = dbHelper
            val db = dbHelper.database
            var localeArray: kotlin.Array<String?> = arrayOfNulls(0)
            var cursor: Cursor? = null
            // The read runs inside a transaction. The finally block closes the cursor if the loop
            // did not, and always ends the transaction, which commits only if
            // setTransactionSuccessful was reached.
            try {
                db.beginTransaction()
                Logger3.debug("DbHelper", "fetching locale array")
                cursor = dbHelper.database.query(
                    "table_locale",
                    arrayOf("cn_locale"), null, null, null, null, null
                )
                var localeArrayIndex = 0
                // The array is sized by the cursor's row count, so any row counts as available,
                // even one with an empty locale. For example, three rows with one empty value
                // still give size 3.
                localeArray = if (null != cursor) arrayOfNulls(cursor.count) else arrayOfNulls(0)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val locale: String? =
                            cursor.getString(cursor.getColumnIndex("cn_locale"))
                        if (!TextUtils.isEmpty(locale)) localeArray[localeArrayIndex++] =
                            locale!!.toUpperCase()
                    }
                    cursor.close()
                }
                db.setTransactionSuccessful()
            } finally {
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.endTransaction()
            }
            localesAvailable = localeArray.size > 0
        }
        if (!localesAvailable) {
            pendingRequests.incrementAndGet()
            CommonController(this).fetchLocales()
        }
        // Currencies are fetched when their timestamp changed or when no currency names are stored
        // locally.
        if (preferences!!.isCurrencyTimestampChanged() || dbHelper.getCurrencyNames().size <= 0) {
            pendingRequests.incrementAndGet()
            CommonController(this).fetchCurrencies()
        }
    }

    /**
     * Hides progressBar at once, then acts on the request id. Ids 8, 11, 12, 13, 32 and 142 lower
     * pendingRequests. The delayed check at the end hides the bar again once the count is at or
     * below zero.
     */
    override fun onSuccess(sc: ApiResponse) {
        dismissProgressDialog()
        when (sc.requestId) {
            // After id 8, every label is reapplied with langChanged true. The bar is shown again
            // unless the screen is finishing, because the personalization, profile-data and
            // benefit requests follow.
            8 -> {
                pendingRequests.decrementAndGet()
                refreshLabels(true)
                updateRegisterBusinessLabel()
                if (!isFinishing) {
                    progressBar.setVisibility(View.VISIBLE)
                }
                PersonalizationFetcher(this).fetchPersonalization()
                fetchProfileData()
                fetchUserBenefits()
            }
            // Response is cast to HomeWidgetModel, saved through dbHelper, and flagged with
            // setUpdateHomeWidget so the widgets are rebuilt.
            142 -> {
                pendingRequests.decrementAndGet()
                var homeWidgetModel = sc.data as HomeWidgetModel
                dbHelper.saveHomeWidgets(homeWidgetModel)
                preferences!!.setUpdateHomeWidget(true)
            }
            // Menu options and the signup and red club strings are saved only when more than one
            // option comes back; a list of 0 or 1 item is ignored.
            125 -> {
                val responseModel = sc.data as OptionItemResponse
                val data: ArrayList<OptionItem>? = responseModel.data
                if (data != null && data.size > 1) {
                    preferences!!.saveMenuOptions(responseModel.data)
                    val signUpRedCash = responseModel.signupRedcashAmount
                    preferences!!.prefs.edit().putString("signup_redcash", signUpRedCash).apply()
                    val redClubDiscount = responseModel.redclubDiscount
                    preferences!!.prefs.edit()
                        .putString("redclub_dis_string", redClubDiscount).apply()
                    updateWishListVisibility()
                }
            }
            // Id 13 stores the current domain name as the region domain.
            13 -> {
                Logger3.debug("API_FETCH_AREA", "MoreFragment updateUi")
                pendingRequests.decrementAndGet()
                preferences!!.setRegionDomain(preferences!!.getDomainName())
            }
            // For ids 84 and 40, profile data and benefits are fetched again only when
            // profileChanged was set by a language or currency change during this visit.
            84 -> {
                updateRedClubVisibility()
                if (profileChanged) {
                    fetchProfileData()
                    fetchUserBenefits()
                }
            }
            // Ids 11 and 12 reload the language list and the selected currency; onError lowers the
            // count for the same ids.
            11 -> {
                pendingRequests.decrementAndGet()
                languageCurrencyLayout.loadLanguages()
            }
            12 -> {
                pendingRequests.decrementAndGet()
                languageCurrencyLayout.loadSelectedCurrency()
            }
            // logout
            57 -> {
                // Id 57 matches the request that doLogout sends. Unless isSwitchToNormal is true,
                // the booking session is reset to 1 room and 2 guests before the local logout, the
                // gift card flag reset and the OAuth token refresh.
                if (!preferences!!.isSwitchToNormal()) {
                    val sessionModel: BookingSessionModel =
                        BookingSessionHolder.getInstance().getBookingSessionModel()
                    sessionModel.mNumOfRooms = 1
                    sessionModel.mNumOfGuests = 2
                }
                AppUtils.logoutAndGoToLogin(this, "logout", preferences!!)
                BelmeLioApp.isGiftCardFlow = false
                OAuthTokenHelper.refreshOAuthToken(applicationContext, null)
                whatsappLayout.setVisibility(View.VISIBLE)
            }
            40 -> {
                updateProfileInfo()
                if (profileChanged) {
                    fetchProfileData()
                    fetchUserBenefits()
                    loyaltyViewModel.fetchAndSaveUserLoyaltyRedClub()
                }
            }
            32 -> pendingRequests.decrementAndGet()
        }
        Handler().postDelayed({
            if (pendingRequests.get() <= 0) {
                dismissProgressDialog()
            }
        }, 1000)
    }

    /**
     * selectorId 1 opens the country and language selector; any other value, such as 2, opens the
     * currency selector. Both are started for a result that onActivityResult handles.
     */
    fun openLanguageCurrencySelector(selectorId: kotlin.Int) {
        if (selectorId == 1) {
            val gaParams = hashMapOf("Purpose" to "clicked")
            gaParams.put("language", preferences!!.locale)
            AnalyticsUtils3.trackCleverTapEvent(
                "profilepage_countrylang_clicked",
                gaParams
            )
            AnalyticsUtils3.trackSimpleEvent("profilepage_countrylang_clicked")
            val selectLanguageIntent = Intent(this, SelectCountryLocaleActivity::class.java)
            startActivityForResult(selectLanguageIntent, REQUEST_CODE_CHANGE_LANGUAGE)
        } else {
            AnalyticsUtils3.trackCleverTapEvent(
                "profilepage_currency_clicked",
                HashMap<String, Any?>()
            )
            AnalyticsUtils3.trackSimpleEvent("profilepage_currency_clicked")
            val selectCurrencyIntent = Intent(this, SelectCurrencyActivity::class.java)
            startActivityForResult(selectCurrencyIntent, REQUEST_CODE_CHANGE_CURRENCY)
        }
    }

    /**
     * Sets the register-business row for signed-in users from the business profile status,
     * compared ignoring case, and tags it with the variant. Null gives register; Rejected, Request
     * Pending or InActive give status; CompanyNotFound gives dialog. Any other status, such as
     * Active or fully rejected, hides the row. With no user object, or when signed out, nothing
     * changes.
     */
    fun updateRegisterBusinessLabel() {
        if (preferences!!.isLoggedIn && preferences!!.loginUser != null) {
            if (preferences!!.loginUser!!.user == null)
                return
            var isUserUnRegistered = false
            registerBusinessTv.setVisibility(View.VISIBLE)
            var user = preferences!!.loginUser!!.user
            if (user!!.mBusinessProfileStatus == null) {
                isUserUnRegistered = true
                dbHelper.setTextLabel(registerBusinessTv, "rfb_register_business")
                registerBusinessTv.setTag("register")
            } else if (user.mBusinessProfileStatus.equals("Rejected", true)
                || user.mBusinessProfileStatus.equals(
                    "Request Pending",
                    true
                )
                || "InActive".equals(
                    user.mBusinessProfileStatus,
                    true
                )
            ) {
                dbHelper.setTextLabel(registerBusinessTv, "rfb_business_account_status")
                registerBusinessTv.setTag("status")
                isUserUnRegistered = true
            } else if (user.mBusinessProfileStatus.equals(
                    "CompanyNotFound",
                    true
                )
            ) {
                isUserUnRegistered = true
                dbHelper.setTextLabel(registerBusinessTv, "rfb_business_account_status")
                registerBusinessTv.setTag("dialog")
            } else if (user.mBusinessProfileStatus.equals("fully rejected", true)) {
                registerBusinessTv.setVisibility(View.GONE)
            }
            if (!isUserUnRegistered) {
                registerBusinessTv.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shows progressBar and sends the logout request with the current locale and the app version
     * as query parameters. Request id 57 matches the onSuccess branch that completes the local
     * logout.
     */
    fun doLogout(userModel: LoginUserModel) {
        val eventBundle = Bundle()
        eventBundle.putString("item_name", "home page user logout from app")
        AnalyticsUtils3.sendFirebaseEvent(eventBundle, "select_content")
        progressBar.setVisibility(View.VISIBLE)
        val np = UserAuthController(this)
        userModel.getAccessToken()
        Logger3.debug("np3", "doLogout")
        val logoutRequestBuilder =
            Uri.parse("https://msite.booking.example/api/v14/logout").buildUpon()
        logoutRequestBuilder.appendQueryParameter(
            "locale",
            AppPreferences.getInstance(np.context).locale
        )
        logoutRequestBuilder.appendQueryParameter(
            "app_version",
            "2.1.1"
        )
        np.executeWithVerificationKey(
            ApiRequest3(
                57,
                3, logoutRequestBuilder.build().toString()
            )
        )
    }

    /**
     * Shows the translated no-network text in an info dialog; nothing appears if the translation
     * is null.
     */
    fun showNoNetworkMessage() {
        LabelLoader.fetchLabel(this, "ad_no_network", object : TranslationCallback {
            override fun onTranslated(translation: String?) {
                if (translation != null) {
                    UiUtils.showInfoDialog(this@MoreFragment, translation)
                }
            }

            override fun onTranslationsLoaded(map: HashMap<String, String>?) {}
        })
    }

    /**
     * Only hides progressBar. It is called directly in onSuccess and from the one-second
     * pendingRequests checks.
     */
    override fun dismissProgressDialog() {
        progressBar.setVisibility(View.GONE)
    }
}
