package com.belmelio.app.ui.home

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.WishListFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityTags
import unnamed.AddOnSelectionUtil
import unnamed.AnalyticsTracker
import unnamed.AnalyticsUtils
import unnamed.AppContainer
import unnamed.AppEventBus
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.BannerHelper
import unnamed.BookingStateHolder
import unnamed.DialogListenerHost
import unnamed.DimenUtils
import unnamed.DrawableUtils
import unnamed.ErrorLogger
import unnamed.ImageLoader
import unnamed.LocationUpdatesHelper
import unnamed.OnItemClickListener
import unnamed.RedClubWidgetBinding
import unnamed.ReferralRewardsViewModel
import unnamed.SavedListDefaults
import unnamed.SessionPreferences
import unnamed.UserAuthController
import unnamed.daysUntil
import unnamed.setVisible

@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(), View.OnClickListener, OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener, IncompleteBookingWidgetFragment.VisibilityListener,
    DialogListenerHost.InboxCountListener,
    ReferralRewardsViewModel.ReferralCallback,
    ScratchRewardDialogFragment.TokenCallback{

    var recentPropertiesContainer: FragmentContainerView? = null
    var bottomContainer: FragmentContainerView? = null
    var wasLoggedIn: Boolean = false
    var skipPendingValueReset: Boolean = false
    var redClubWidgetBinding: RedClubWidgetBinding? = null
    var locationUpdatesHelper: LocationUpdatesHelper? = null
    var referralRewardsViewModel: ReferralRewardsViewModel? = null
    var addOnReview: AddOnReview? = null
    var addOnReviewShown = false
    var homeViewModel: HomeFragmentVm? = null
    lateinit var loyaltyViewModel: LoyaltyViewModel
    lateinit var searchSharedViewModel: SearchSharedVm

    var wishListFragment: WishListFragment? = null
    var bookingStateHolder: BookingStateHolder? = null
    var bannerHelper: BannerHelper? = null
    var loyaltyPurchaseDialog: LoyaltyPurchaseSuccessDialog? = null
    var pendingDeepLink: String? = null
    var firstResume = true

    override fun onResume() {
        super.onResume()
        // The isInitialized check guards the lateinit property, because onResume can run before
        // loyaltyViewModel is assigned. The loyalty group shows only for logged-in users who are
        // not company employees and have a non-blank price label.
        if (mPref.isLoggedIn() && !AppUtils.isCompanyEmployee(mPref)
            && ::loyaltyViewModel.isInitialized && !loyaltyViewModel.priceLabel.isNullOrBlank()){
            binding?.priceText?.text = loyaltyViewModel.priceLabel
            if (hostActivity != null && !loyaltyViewModel.imageUrl.isNullOrBlank()) {
                ImageLoader.loadLoyaltyImage(
                    hostActivity, loyaltyViewModel.imageUrl, binding?.loyaltyImage,
                    false
                )
            }
            binding?.group?.setVisible(true)
        }else{
            binding?.group?.setVisible(false)
        }

        // The pending value is cleared on every resume unless a caller set skipPendingValueReset
        // first. The flag lasts for a single resume, since the next line resets it.
        if(!skipPendingValueReset) {
            pref.setPendingValue("")
        }
        skipPendingValueReset = false
        // The inbox count listener is registered only while the wishlist fragment is attached.
        if (wishListFragment != null && wishListFragment?.isAdded == true) {
            DialogListenerHost.InboxCountListener.register(this, pref, this)
        }

        val showNewInboxIconPrefValue = pref.preferences.getBoolean("pref_app_inbox_updated_check_enabled", false)
        AppLogger.debug("HomeFragment","App Inbox Global Setting Status - > $showNewInboxIconPrefValue")
        if (showNewInboxIconPrefValue && context != null && AppUtils.unreadInboxCount(context) > 0){
            val unreadInboxCount = AppUtils.unreadInboxCount(context)
            val stringBuilder = StringBuilder()
            // This branch is reached only with a positive count, so the else case covers counts
            // above 99. For example, 7 shows "7" and 150 shows "99+".
            if (unreadInboxCount in 1..99) {
                stringBuilder.append(unreadInboxCount)
            }else{
                stringBuilder.append("99+")
            }
            binding?.titleText?.text = stringBuilder.toString()
            binding?.titleText?.visibility = View.VISIBLE
        }else{
            binding?.titleText?.visibility = View.INVISIBLE
        }

        // This runs once, on the switch from logged out to logged in, because wasLoggedIn is set
        // right away. Later resumes skip the wishlist and profile refresh.
        if (!wasLoggedIn && pref.isLoggedIn()) {
            wasLoggedIn = pref.isLoggedIn()
            showWishListFragment()
            refreshProfileCompleteCard()
            updateWidgetViews()
        }

        val shouldUpdateWishlist = AppUtils.isWishListSearchObjChanged(
            AppContainer.getInstance().bookingDetails,
            pref
        )
        if (shouldUpdateWishlist) {
            showWishListFragment()
        }
        addOnReviewShown(true)
        // The initial data fetch and the "Homescreen Visited" event happen only on the first
        // resume of this instance.
        if (firstResume) {
            // The fetch runs on the IO dispatcher, off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                fetchInitialHomeData()
            }
            val params = HashMap<String, Any>()
            params["source"] = BelmeLioApp.lastCampaignName
            params["recommended"] =
                if (pref.expiryEpochSeconds() > 0L) "up" else "down"
            params["Category"] = "HOTELS"
            params["non-redclub_loyalty"] = pref.loyaltyState
            if (AppUtils.isSearchOptionFeatureOn(context, mDbHelper)) {
                params["search_improvement_abtest"] = "A"
            } else {
                params["search_improvement_abtest"] = "B"
            }
            // Each loginResponse() call is made again inside the chain. Any exception only drops
            // the rfm_promo_visible entry, and it is logged only for a logged-in session.
            try {
                val checkTagPromo = (
                        pref.isLoggedIn()
                                && pref.loginResponse() != null
                                && pref.loginResponse().user != null
                                && !TextUtils.isEmpty(pref.loginResponse().user.loyaltyBannerTag)
                                && !TextUtils.isEmpty(pref.loginResponse().user.rewardSegmentId))
                params["rfm_promo_visible"] = checkTagPromo

            } catch (e: Exception) {
                if (activity != null && SessionPreferences.get(activity).isLoggedIn()) {
                    ErrorLogger.logError(
                        AnalyticsUtils.resolveFragmentName(this),
                        e.message,
                        e
                    )
                }
            }
            params["multibrand_abtest"] = "A"
            val rcPricingAbTestGroup = mPref.redClubPricingAbGroup
            params["redclub_pricing_abtest"] = rcPricingAbTestGroup
            val rcPricingFactor = mPref.redClubPricingFactor
            params["redclub_pricing_factor"] = rcPricingFactor
            val listingAbTestGroup = mPref.listingAbGroup
            params["property_card_abtest"] = listingAbTestGroup
            AnalyticsTracker.trackCleverTapEvent("Homescreen Visited", params)
            AnalyticsTracker.logAppsFlyerEvent("Homescreen Visited", params)
            firstResume = false
        }
        updateSearchHistoryWidget()
        // These campaign and deep-link fields are reset whenever home resumes, so later screens
        // don't reuse values from an earlier entry.
        BelmeLioApp.lastAreaSlug = ""
        BelmeLioApp.refferalCode = ""
        BelmeLioApp.lastSalt = ""
        BelmeLioApp.lastPromoCode = ""
        BelmeLioApp.lastCityName = ""
        BelmeLioApp.lastOrderId = ""
        BelmeLioApp.lastLocale = "Homepage"

        if (activity != null && isAdded) {
            if (pref.loginResponse() != null && pref.loginResponse().user != null) {
                if (pref.isLoggedIn() && pref.loginResponse().showRedClubRenewWidget()) {
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val sidePadding = DimenUtils.dpToPx(20f,context).toInt()
                    layoutParams.marginStart = sidePadding
                    layoutParams.marginEnd = sidePadding
                    layoutParams.topMargin = DimenUtils.dpToPx(24f,context).toInt()
                    redClubWidgetBinding?.root?.layoutParams = layoutParams
                    ImageLoader.loadWithThumbnail(
                        context,
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_renew_redclub,
                            null
                        ),
                        redClubWidgetBinding?.icon
                    )
                    redClubWidgetBinding?.background?.background = context?.let {
                        DrawableUtils.loadDrawable(
                            it,
                            R.drawable.ic_renew_rc_bg
                        )
                    }
                    redClubWidgetBinding?.badge?.visibility = View.VISIBLE
                    // Falls back to -1 when the expiry can't be read, which shows the renew message
                    val daysLeftInt = try {
                        pref.loginResponse().redClubExpiry.daysUntil()
                    } catch (e: Exception) {
                        if (ActivityTags.isLoggable(this)) {
                            ErrorLogger.logError(
                                AnalyticsUtils.resolveFragmentName(this),
                                "exception api fetch check in data-" + e.message,
                                e
                            )
                        }
                        -1
                    }
                    // Zero counts as days left. For example, with 5 the "###" in the translation
                    // becomes "5". A negative value falls through to the renew message.
                    val message: String = if (daysLeftInt >= 0) {
                        // When homeViewModel is null, the translation is read straight from
                        // mDbHelper. The same fallback is used for every key below.
                        val translatedRCMsg: String = homeViewModel.let {
                            if (it != null) it.translate("rc_home_daysLeft")
                            else mDbHelper.getTranslation("rc_home_daysLeft")
                        }
                        translatedRCMsg.replace(
                            "###",
                            "$daysLeftInt",
                            false
                        )
                    } else {
                        homeViewModel.let {
                            if (it != null) it.translate("rcwidgetrenewmessage")
                            else mDbHelper.getTranslation("rcwidgetrenewmessage")
                        }
                    }
                    redClubWidgetBinding?.message?.text = message
                    val savings =
                        pref.loginResponse().currencySymbol + " " + pref.loginResponse().redClubSaving
                    if (!savings.isNullOrEmpty() && savings != "0.0" && savings != "0") {
                        val redclubSavingsStr: String = homeViewModel.let {
                            if (it != null)
                                it.translate("rc_home_savings")
                            else
                                mDbHelper.getTranslation("rc_home_savings")
                        }
                        redClubWidgetBinding?.savings?.text =
                            Regex("###").replace(redclubSavingsStr, Regex.escapeReplacement(savings))
                    }
                }
            }
            if (recentPropertiesContainer != null) {
                fetchRecentOrRecommendedPropertiesForWidget(false)
            }
            val locationManager: LocationManager? =
                locationUpdatesHelper?.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val isGpsEnabled = locationUpdatesHelper != null && locationManager != null && locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (isGpsEnabled) {
                locationUpdatesHelper?.requestLocationUpdates()
            }
            if (mPref.isLoggedIn()) {
                // The user is re-validated on every resume while logged in.
                val userAuthController = UserAuthController(this)
                userAuthController.validateUser()
            }
        }
        // While the recommendation window is open, keep the recent properties container at position 3
        if ((System.currentTimeMillis()/ 1000) < pref.expiryEpochSeconds()) {
        // The recent properties container is moved only if it is already a child of contentLayout.
        // After removal, addView at index 3 needs at least three remaining children. Otherwise it
        // throws, and the exception is only logged here.
        try {
            if (binding?.contentLayout?.childCount != null) {
                if (binding?.contentLayout?.childCount!! > 1) {
                    if (binding?.contentLayout?.indexOfChild(recentPropertiesContainer) != null) {
                        if (binding?.contentLayout?.indexOfChild(recentPropertiesContainer)!! > -1) {
                            binding?.contentLayout?.removeView(recentPropertiesContainer)
                            binding?.contentLayout?.addView(recentPropertiesContainer, 3)
                        }
                    }
                }
            }
        } catch (e : Exception){
            if (ActivityTags.isLoggable(this)){
                ErrorLogger.logError(
                    AnalyticsUtils.resolveFragmentName(this),
                    e.message, e,
                )
            }
        }
        } else {
            // Once the window has passed, the stored expiry is zeroed, so the check above stays
            // false until a new expiry is set.
            pref.setExpiryEpochSeconds(0L)
        }

        // Registration on the event bus happens on every resume.
        AppEventBus.getDefault().register(this)
        pref.setSavedList(SavedListDefaults.EMPTY)

        // Posting to the main looper runs this after the rest of onResume finishes. By then the
        // review has already been marked shown with true above.
        Handler(Looper.getMainLooper()).post { addOnReviewShown(false) }
        val showAbandonCartLead = homeViewModel.let {
            if (it != null) it.translate("show_rd_abandon_cart")
            else mDbHelper.getTranslation("show_rd_abandon_cart")
        }
        val incompleteBookingModel: IncompleteBookingModel? = pref.incompleteBooking()
        // The incomplete booking applies only if its temp domain matches the current user domain,
        // ignoring case. Otherwise the pending deep link is cleared.
        if (incompleteBookingModel != null && incompleteBookingModel.userTempDomain != null &&
            incompleteBookingModel.userTempDomain.equals(
                pref.currentUserDomain(), true
            )
        ) {
            // The abandon-cart lead is skipped on the app's first launch. It also needs the
            // translated switch to equal "true", ignoring case.
            if (!BelmeLioApp.isFirstLaunch && showAbandonCartLead.equals(
                    "true",
                    true
                )
            ) {
                val key = homeViewModel.let {
                    if (it != null) it.translate("rd_feature_flag_key")
                    else mDbHelper.getTranslation("rd_feature_flag_key")
                }
                if (activity != null) {
                    if (activity?.application != null) {
                        val cleverTapAPI: CleverTapAPI? =
                            CleverTapAPI.getDefaultInstance(activity!!.application)
                        // A missing CleverTap instance or feature-flag object is treated as
                        // disabled.
                        val isPushFlagEnabled: Boolean = if (cleverTapAPI?.featureFlag() != null) {
                            cleverTapAPI.featureFlag().get(
                                key,
                                false
                            )
                        } else {
                            false
                        }
                        AppLogger.info("featureFlag", "" + isPushFlagEnabled)
                        if (isPushFlagEnabled) {
                            val pendingCount = AddOnSelectionUtil.pendingCount
                            // The pending count is clamped into 1..4. Both 0 and values above 4
                            // become 4, and 1 to 4 are kept as they are.
                            if (pendingCount == 0 || pendingCount > 4) {
                                AddOnSelectionUtil.pendingCount = 4
                            }
                        }
                    }
                }
            }
        } else {
            pref.clearPendingDeepLink(null)
        }
        val shouldUpdateHomeWidget = pref.preferences.getBoolean(
            "PREF_UPDATE_HOME_WIDGET", false
        )
       // This flag is one-shot. It is cleared right after the layout is repositioned, so later
       // resumes leave the order alone.
       if (shouldUpdateHomeWidget) {
            manageHomeWidgetLayoutPosition()
            pref.setUpdateHomeWidget(false)
        }
        // The bottom container is hidden with GONE rather than INVISIBLE, so it takes no space
        // when gift card purchase is off.
        if (isGiftCardPurchaseEnabled()){
            bottomContainer?.visibility = View.VISIBLE
        }else{
            bottomContainer?.visibility = View.GONE
        }
    }

}
