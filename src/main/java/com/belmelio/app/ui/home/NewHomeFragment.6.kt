package com.belmelio.app.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.ui.activity.BelmeLioServicesActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.LoyaltyUnclaimedRewardActivity
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.search.SearchCityActivity
import unnamed.ActivityLauncher
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingStateHolder
import unnamed.CollectionGuard
import unnamed.ContainerFragmentBinding
import unnamed.DeepLinkRouter
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.HomeAppBarOffsetListener
import unnamed.HomeTaglineBinding
import unnamed.HomeWidgetBinding
import unnamed.ImageRequests
import unnamed.InboxCountSource
import unnamed.LocationUpdatesHelper
import unnamed.LogTagProvider
import unnamed.MediaCodecHelper
import unnamed.OnItemClickListener
import unnamed.ReferralRewardsViewModel
import unnamed.ScreenBinding
import unnamed.SearchHistoryAdapter
import unnamed.StringUtils2
import unnamed.StringUtils3
import unnamed.ViewModelFactory2
import unnamed.ViewUtils
import unnamed.VolleyNetworkManager

// Home screen fragment: loads the search history widget, swaps the widget
// containers in and out of the layout, shows the banner image, routes the
// results of started activities, handles widget clicks and sets up the view models.
class NewHomeFragment : Hilt_NewHomeFragment(),
    View.OnClickListener,
    OnItemClickListener,
    IncompleteBookingWidgetFragment.VisibilityListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    InboxCountSource.InboxCountListener,
    ReferralRewardsViewModel.ReferralCallback,
    ScratchRewardDialogFragment.TokenCallback {
    var bookingStateHolder: BookingStateHolder? = null
    var countryCode: String? = null
    var searchHistoryAdapter: SearchHistoryAdapter? = null
    var addOnReviewShown = false
    var footerBinding: ContainerFragmentBinding? = null
    var pendingIntent: Intent? = null
    var homeViewModel: HomeFragmentVm? = null
    var originCode: String? = null
    var loyaltyDataStoreViewModel: LoyaltyDataStoreViewModel? = null
    var lateCheckoutBooking: AvailableLateCheckoutBookingModel? = null
    var backgroundImageLoaded = false
    var pendingTag: String? = null
    var searchSharedViewModel: SearchSharedVm? = null
    var widgetBinding: HomeWidgetBinding? = null
    var loyaltyViewModel: LoyaltyViewModel? = null
    var flashSaleShown = false
    var activityResultOk = false
    var addOnReview: AddOnReview? = null
    var taglineBinding: HomeTaglineBinding? = null
    var recentPropertiesFragment3: RecentPropertiesFragment? = null
    var locationUpdatesHelper: LocationUpdatesHelper? = null
    var pendingDeepLink: String? = null
    var cardDSCountPassed = false
    var spaceBetweenViews = 0
    var referralRewardsViewModel: ReferralRewardsViewModel? = null

    override fun onHide() {
        // The flag is reset before updateAddOnReview runs, so the update sees the review as not
        // shown.
        addOnReviewShown = false
        updateAddOnReview()
    }

    fun loadSearchHistoryWidget(context: Context) {
        // Does nothing while the fragment is detached, leaving searchHistoryAdapter unchanged.
        if (activity != null) {
            var validSearchHistory: Map<String, SearchHistoryWidgetData> = LinkedHashMap(4)
            validSearchHistory = prefs().searchHistoryWidgetData()
            // Keeps only entries whose check-in date is not past. If filtering throws, an empty
            // map is used so the adapter is still created.
            val validHistory = try {
                LinkedHashMap(validSearchHistory.filterValues { StringUtils2.isNotPast(it.checkInDate) })
            } catch (e: Exception) {
                LinkedHashMap<String, SearchHistoryWidgetData>(4)
            }

            // LinkedHashMap keeps the stored order of the history entries.
            searchHistoryAdapter = SearchHistoryAdapter(validHistory, context, activity!!, false, "", true)
        }
    }

    // Puts the search widget container back at its position when no location is saved,
    // otherwise the footer container.
    fun updateWidgetViews() {
        // Runs only when contentLayout has more than one child. With one child or none, neither
        // container is moved.
        if ((binding!! as ScreenBinding).contentLayout.childCount > 1) {
            // Both containers are detached before any re-add. A view that still has a parent
            // cannot be added again, and Android throws IllegalStateException.
            if ((binding!! as ScreenBinding).contentLayout.indexOfChild(bookingStateHolder?.container) > -1) {
                (binding as ScreenBinding?)?.contentLayout?.removeView(bookingStateHolder?.container)
            }
            // Company employees get neither container re-added, so both stay out of the layout
            // after this call.
            if (!AppUtils.isCompanyEmployee(prefs())) {
                val savedLocation: CharSequence? = prefs().savedLocation()
                if (savedLocation == null || savedLocation.isEmpty()) {
                    // A spaceBetweenViews of 0 (the initial value) means neither container is
                    // re-inserted.
                    if (spaceBetweenViews > 0) {
                        (binding as ScreenBinding?)?.contentLayout?.addView(
                            bookingStateHolder?.container, spaceBetweenViews
                        )
                    }
                }
            }
            if ((binding!! as ScreenBinding).contentLayout.indexOfChild(footerBinding?.container) > -1) {
                (binding as ScreenBinding?)?.contentLayout?.removeView(footerBinding?.container)
            }
            if (!AppUtils.isCompanyEmployee(prefs())) {
                val savedLocation: CharSequence? = prefs().savedLocation()
                if (savedLocation != null && savedLocation.isNotEmpty()) {
                    if (spaceBetweenViews > 0) {
                        (binding as ScreenBinding?)?.contentLayout?.addView(
                            footerBinding?.container, spaceBetweenViews
                        )
                    }
                }
            }
        }
    }

    fun loadBannerImage(zingUrl: String) {
        // Set before the load starts, so the offset listener below is attached even when the Glide
        // request throws.
        backgroundImageLoaded = true
        val activity = hostActivity
        val shareImageBinding = (binding as ScreenBinding?)?.shareIcon
        if (activity != null && shareImageBinding != null) {
            // Load failures are swallowed. They are logged only when logging is enabled, and the
            // share icon is still made visible afterwards.
            try {
                val options =
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.iQYRwilBue)
                        .iQYRwilBue().priority(Priority.IMMEDIATE)
                val request =
                    Glide.with(activity)
                        .load(GlideImageLoader.resolveUrl(activity, zingUrl)).apply(options)
                ImageRequests.prepare(request).into(shareImageBinding)
            } catch (e: Exception) {
                if (AppPreferences.from(activity).isLoggingEnabled) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(
                            activity
                        ), e.message, e
                    )
                }
            }
        }
        if (backgroundImageLoaded) {
            val collapsingToolbarLayout = CollectionGuard()
            (binding as ScreenBinding?)?.appBar?.yUlEn2vg80(
                HomeAppBarOffsetListener(
                    collapsingToolbarLayout, this
                )
            )
        }
        val shareIcon = (binding as ScreenBinding?)?.shareIcon
        if (shareIcon != null) {
            ViewUtils.setVisible(shareIcon, true)
        }
    }

    /**
     * Every result updates activityResultOk before the request code is checked, including codes
     * not handled below and cancelled results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        activityResultOk = resultCode == Activity.RESULT_OK

        when (requestCode) {
            // The returned intent is kept only for RESULT_OK with non-null data, and is stored
            // before handlePendingSearch runs.
            110 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    pendingIntent = intent
                    handlePendingSearch()
                }
            }

            // When showFlashSaleBanner returns 0, this starts SearchCityActivity with request code
            // 110, so its result comes back through the 110 branch above.
            112 -> {
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(BelmeLioApp.lastAreaSlug)) {
                    val res = DeepLinkRouter.showFlashSaleBanner(
                        requireActivity(), BelmeLioApp.lastAreaSlug, BelmeLioApp.pendingReferralCode,
                        BelmeLioApp.lastBookingSalt, BelmeLioApp.lastPromoCode, BelmeLioApp.lastCityName,
                        BelmeLioApp.lastOrderId, false, false, false
                    )
                    if (res == 0) {
                        prefs()
                        val intent = Intent(activity, SearchCityActivity::class.java)
                        intent.putExtra("extra_from_home_search_widget", true)
                        if (activity != null) {
                            ActivityLauncher.launch(
                                activity!!, intent, 110, null
                            )
                        }
                    }
                }
            }

            333 -> if (resultCode == Activity.RESULT_OK) {
                AnalyticsUtils3.trackCleverTapEvent(
                    "Homepage_breakfastsale_clicked", HashMap()
                )
                AppUtils.openHotelSearch(activity)
            }

            444 -> if (resultCode == Activity.RESULT_OK) {
                AppUtils.openSearchOrHotelList(
                    originCode, countryCode, pendingDeepLink, pendingTag,
                    activity
                )
            }

            // An OK result carrying "refresh-home" is not treated as a pending search. A cancelled
            // result or a missing intent takes the else branch instead.
            REQUEST_CODE_SEARCH -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    if (!intent.hasExtra("refresh-home")) {
                        pendingIntent = intent
                        handlePendingSearch()
                    }
                } else {
                    // Falls back to localizedStrings while homeViewModel is still null, which is
                    // the case until onCreate has run.
                    val universalSearchEnabled: String? = if (homeViewModel != null) {
                        homeViewModel!!.translate("lbl_universal_search_isenabled")
                    } else {
                        localizedStrings.translate("lbl_universal_search_isenabled")
                    }
                    // The recent-properties widget refreshes only when the flag equals "true" in
                    // any letter case and the fragment exists. An empty or missing flag skips it.
                    if (!StringUtils2.isEmpty(universalSearchEnabled) && StringUtils3.equalsIgnoreCase(
                            universalSearchEnabled, "true", true
                        )
                    ) {
                        if (recentPropertiesFragment3 != null) {
                            fetchRecentOrRecommendedPropertiesForWidget(true)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.unclaimedWidgetContainerCardVw -> {
                val intent = Intent(hostActivity, LoyaltyUnclaimedRewardActivity::class.java)
                intent.putExtra("key-source", "unclaimed_reward_widget_clicked")
                hostActivity.startActivity(intent)
            }

            R.id.spinAndWinLyt -> {
                // Offline taps only show a toast, posted to the main looper. Online taps do
                // nothing until cardDSCountPassed is true.
                if (context != null && !VolleyNetworkManager.isNetworkConnected(context)) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (cardDSCountPassed) {
                        if (prefs().isPlaygroundEnabled) {
                            val loyaltyActivity =
                                Intent(hostActivity, SpinAndWinActivity::class.java)
                            hostActivity.startActivity(loyaltyActivity)
                        } else {
                            // The login screen opens only while attached to an activity. The
                            // analytics event below still fires either way.
                            if (activity != null) {
                                AppUtils.openLoginScreen(
                                    "home_playground",
                                    activity,
                                    true,
                                    false,
                                    preferences
                                )
                            }
                        }
                        AnalyticsUtils3.trackCleverTapEvent(
                            "playground clicked",
                            HashMap()
                        )
                    }
                }
            }

            R.id.iv_breakfast -> {
                // Clears the stored selection and view types before opening hotel search. This
                // tracks the same event as request code 333.
                mBooking.locationSelectedType = ""
                mBooking.searchViewType = ""
                AnalyticsUtils3.trackCleverTapEvent(
                    "Homepage_breakfastsale_clicked", HashMap()
                )
                AppUtils.openHotelSearch(activity)
            }

            R.id.btnRequestLateCheckout -> {
                // An analytics failure is caught so the dialog below is still shown. A null
                // booking is reported with an empty label.
                try {
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Request Late Checkout Clicked",
                        lateCheckoutBooking?.bookingSalt ?: ""
                    )
                } catch (e: Exception) {
                    if (LogTagProvider.isLogEnabled(this)) {
                        ErrorLogger2.logError(
                            MediaCodecHelper.resolveFragmentName(this),
                            e.message,
                            e
                        )
                    }
                }
                val dialogFragment = LateCheckoutDialogFragment()
                // The dialog gets the booking and this fragment as listener before show, so its
                // callbacks reach this screen.
                dialogFragment.booking = lateCheckoutBooking
                dialogFragment.listener = this
                dialogFragment.show(mainActivity.supportFragmentManager, "LateCheckoutDialogFragment")
            }

            R.id.rl_belmelio_services -> {
                AnalyticsUtils3.sendGaCategoryAction(
                    "Home Page Screen",
                    "Homepage_Services_Guaranteed_Clicked"
                )

                val intent =
                    Intent(hostActivity, BelmeLioServicesActivity::class.java)
                hostActivity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first three view models are created against this fragment. The loyalty ones below
        // are created against the host activity.
        referralRewardsViewModel = ViewModelFactory2(this).create(
            ReferralRewardsViewModel::class.java
        )

        searchSharedViewModel =
            ViewModelFactory2(this).create(SearchSharedVm::class.java)
        homeViewModel = ViewModelFactory2(this).create(HomeFragmentVm::class.java)
        loyaltyViewModel =
            ViewModelFactory2(requireActivity()).create(LoyaltyViewModel::class.java)
        loyaltyDataStoreViewModel = ViewModelFactory2(requireActivity()).create(
            LoyaltyDataStoreViewModel::class.java
        )

        // requireActivity throws when detached, hence the null check first.
        if (activity != null) {
            AppUtils.registerAbTipListener(requireActivity())
        }
    }

    override fun onDestroy() {
        // Location updates are released before super.onDestroy. The helper stays null if it was
        // never created.
        if (locationUpdatesHelper != null) {
            locationUpdatesHelper!!.release()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Must stay distinct from the literal codes 110, 112, 333 and 444. In a Kotlin when the
         * first matching branch wins, so a duplicate makes the later branch unreachable.
         */
        private const val REQUEST_CODE_SEARCH = 1121
    }
}
