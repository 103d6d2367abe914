/*
 * Runs the home screen as one host fragment. It inflates a fixed set of widget views and child
 * fragments once, then stacks them in a single vertical container (homeWidgetReshulffle) in the
 * order of the home-widget list. That list comes from the local database, or from a fetch whose
 * success (request id 142) rebuilds the container. Network results come back through onSuccess and
 * onError, keyed by request id, and fill the check-in, rate-your-stay, late-checkout and property
 * widgets. EventBus events, registered in onResume and unregistered in onPause, drive popups,
 * banners and refreshes. onActivityResult sends search results to hotel lists or details, with
 * state shared through preferences, the BookingSessionHolder session model and BelmeLioApp's
 * static pending-search fields.
 */
package com.belmelio.app.ui.fragment

import unnamed.AnalyticsUtils3
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.Banner
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.OfflineBookingModel
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.model.Widget
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBookingList
import com.belmelio.app.model.data.SearchAbGroup
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BelmeLioServicesActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialog
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.reward.LoyaltyUnclaimedRewardActivity
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.search.SearchCityActivity
import com.belmelio.app.ui.widget.PersonalizedWidgetClass
import com.belmelio.app.util.CustomTypefaceSpan
import java.util.Collections
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AbandonCartPopupCallback
import unnamed.AbandonCartResumeCallback
import androidx.core.app.ActivityCompat
import unnamed.AppUtilities
import unnamed.ApiResponse
import unnamed.Resource2
import unnamed.DispatchingCallback as ApiResultHandler
import unnamed.AppPreferences
import unnamed.DbHelper
import unnamed.AppUtils
import unnamed.AreaSearchApi
import unnamed.AreaSearchCallback
import unnamed.BannersRequest
import unnamed.BannerEvent
import unnamed.SortComparator2 as BookingComparator
import unnamed.BookingSessionHolder
import unnamed.BreakfastBannerBinding
import unnamed.CancellationProtectionContainerBinding
import unnamed.CheckInController2
import androidx.core.content.ContextCompat
import unnamed.DeepLinkRouter
import unnamed.DividerDecoration
import unnamed.ExploreWidgetBinding
import unnamed.FeaturedContainerBinding
import unnamed.FragmentHomeBinding
import unnamed.StringTriple
import unnamed.GiftCardContainerBinding
import unnamed.GiftCardVisibilityCallback
import unnamed.HighlightsContainerBinding
import unnamed.HomeFragmentLocationListener
import unnamed.CommonController
import androidx.core.text.HtmlCompat
import unnamed.LateCheckoutWidgetBinding
import unnamed.LayoutFragmentStorylyContainerBinding
import unnamed.LocationUpdatesHelper
import unnamed.LoyaltyJoinWidgetBinding
import unnamed.LoyaltyStatusWidgetBinding
import unnamed.ActionRunnable3
import unnamed.SearchAreaCallback
import unnamed.OpenPropertyLinkListener as PartnerClickListener
import unnamed.PartnerWidgetBinding
import unnamed.PendingArrivalFetcher
import com.google.android.gms.common.GoogleApiAvailability
import unnamed.KoolKostPopularAreaFetcher
import unnamed.PopupState
import unnamed.LoyaltyRefreshEvent as ProfileUpdatedEvent
import unnamed.PromoContainerBinding
import unnamed.RateStayAdapter
import unnamed.RateYourStayWidgetBinding
import unnamed.HotelListApi
import unnamed.HomeDaysLeftListener as RedClubRenewCallback
import unnamed.RedClubRenewWidgetBinding
import unnamed.BelmelioServicesBinding
import androidx.core.content.res.ResourcesCompat
import unnamed.ActivityObserver
import unnamed.ReferralRewardsViewModel
import unnamed.OnItemClickListener
import unnamed.ScrollTouchListener
import unnamed.SearchBoxOptionCallback
import unnamed.SearchHistoryWidgetAdapter
import unnamed.RefreshEvent
import unnamed.SearchHistoryWidgetBinding
import unnamed.SearchTypeResolver
import org.greenrobot.eventbus.Subscribe
import unnamed.TranslationCallback
import unnamed.UiUtils
import unnamed.UnclaimedRewardsWidgetBinding
import unnamed.SwitchClickListener
import unnamed.ClickDispatcher5
import androidx.lifecycle.ViewModelProvider
import unnamed.WishListSync

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.Logger3
import androidx.viewbinding.ViewBindings
import unnamed.VolleyNetworkManager
import unnamed.LabelLoader
import unnamed.GlideImageLoader
import org.greenrobot.eventbus.EventBus
import unnamed.DateUtils
import com.google.android.gms.common.ConnectionResult
/**
 * Implements several listener interfaces so that child dialogs, widgets and view models call back
 * into this one instance, and most of those callbacks end by refetching check-in data or redrawing
 * a widget. The views inflated in onCreateView stay in the fields below even while they are
 * detached. That lets setupHomeWidgets, updateLoyaltyWidget and the result handlers re-add or move
 * them without inflating them again.
 */
open class HomeFragment : Hilt_HomeFragment(), View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener, MainFragment.TabIntroListener, IncompleteBookingWidgetFragment.VisibilityListener,
    OnItemClickListener, WishListSync.Callback, ReferralRewardsViewModel.ReferralRewardsCallback, ScratchRewardDialogFragment.TokenCallback {
    // BaseFragment's preferences and data helper (set in onCreate), under the names this screen reads.
    val appPreferences: AppPreferences get() = preferences
    val dataHelper: DbHelper get() = dbHelper
    /**
     * Filled by request 108. The late-checkout container is shown only when the returned model
     * carries a non-empty booking salt, and that salt also becomes the request button's tag.
     */
    var lateCheckoutBinding: LateCheckoutWidgetBinding? = null
    var checkinWidgetView: View? = null
    var recommendedPropertiesView: View? = null
    /**
     * Created in onCreate so that onCreateView can attach it to the rate-your-stay recycler.
     * Request 46 replaces it with a fresh adapter each time it reports a checkout for today.
     */
    var rateYourStayAdapter: RateStayAdapter? = null
    var underPricingView: View? = null
    var promoContainer: FragmentContainerView? = null
    var breakfastPricingView: View? = null
    var belmelioServicesBinding: BelmelioServicesBinding? = null
    var koolkostView: View? = null
    var searchHistoryBinding: SearchHistoryWidgetBinding? = null
    var rateYourStayBinding: RateYourStayWidgetBinding? = null
    var searchHistoryAdapter: SearchHistoryWidgetAdapter? = null
    var redAssuredView: View? = null
    var partnerBinding: PartnerWidgetBinding? = null
    var recentPropertiesFragment: RecentPropertiesFragment? = null
    var recommendedPropertiesFragment: RecentPropertiesFragment? = null
    var wishListFragment: WishListFragment? = null
    var referEarnView: View? = null
    /**
     * Taken from the weightage of widget id 49 in setupHomeWidgets. updateLoyaltyWidget reuses it
     * as the child index for the join or status card, and a value of 0 or less means neither card
     * is re-inserted there.
     */
    var loyaltyWidgetPosition = 0
    /**
     * Computed once in onCreate as a quarter of the display height in pixels: a 2400-pixel screen
     * gives 2400 / 2 / 2 = 600.
     */
    var quarterScreenHeight = 0
    var testimonialView: View? = null
    /**
     * Holds every child the home layout requires and is built by hand in onCreateView. Methods
     * throughout read it with !!, so any call that reaches it before onCreateView has run throws a
     * NullPointerException.
     */
    var homeBinding: FragmentHomeBinding? = null
    /** The playground tab is slid out (HomeAnimatorListener); only then does its tap open the game. */
    @JvmField var isPlaygroundEnabled = false
    /** Set once ActionRunnable3 (13) has clicked the Goama button for this fragment. */
    @JvmField var goamaClickPerformed = false
    var currentLocation: Location? = null
    var breakfastBannerBinding: BreakfastBannerBinding? = null
    var priceBandView: View? = null
    var highlightsContainer: FragmentContainerView? = null
    var featuredContainer: FragmentContainerView? = null
    var giftCardContainer: FragmentContainerView? = null
    var flashSaleView: View? = null
    var dealOfDayView: View? = null
    var loyaltyStatusBinding: LoyaltyStatusWidgetBinding? = null
    var cancellationProtectionContainer: FragmentContainerView? = null
    /**
     * Together with freshHotelId, freshHotelImage and freshHotelKey, this is filled from the last
     * StringTriple event. onActivityResult replays all four when request 444 returns RESULT_OK.
     */
    var freshHotelName: String? = null
    var exploreBinding: ExploreWidgetBinding? = null
    var loyaltyJoinBinding: LoyaltyJoinWidgetBinding? = null
    var redClubRenewBinding: RedClubRenewWidgetBinding? = null
    var unclaimedRewardsBinding: UnclaimedRewardsWidgetBinding? = null
    var popularAreasView: View? = null
    /**
     * Kept, like ratePreviousStayDialog, so that onPause can dismiss whichever rate-stay dialog is
     * visible when the screen leaves the foreground.
     */
    var ratePreviousStayDialogNew: RatePreviousStayDialogNew? = null
    /**
     * Kept so that the late-checkout button's click can hand the booking to
     * LateCheckoutDialogFragment. It is reset to null when request 108 fails or returns no booking
     * salt.
     */
    var lateCheckoutModel: AvailableLateCheckoutBookingModel? = null
    /**
     * Created in onCreateView. onResume starts location updates only when the gps provider is
     * enabled, onPause stops them, and onDestroy releases the helper.
     */
    var locationHelper: LocationUpdatesHelper? = null
    var nearByPropertiesFragment: RecentPropertiesFragment? = null
    var todayCheckinFragment: TodayCheckinDataFragment? = null
    var storylyBinding: LayoutFragmentStorylyContainerBinding? = null
    /**
     * True between onShow and onHide. While it is set, showAddOnReviewWidget hides the add-on
     * review strip even when a review is pending.
     */
    var addOnReviewDismissed = false
    var addOnReview: AddOnReview? = null
    var ratePreviousStayDialog: RatePreviousStayDialog? = null
    /**
     * Set by onActivityResult to whether the last result was RESULT_OK, and read by the next
     * onResume. A true value makes onResume keep the stored return screen instead of clearing it,
     * and onResume resets the flag to false afterwards.
     */
    var returnedWithResult: Boolean = false
    var spinAndWinEnabled: Boolean = false
    /**
     * Set once showScratchCardIfAvailable has built a scratch-card dialog. While it is true,
     * request 46 posts no popup MessageEvent, and the flag is passed on to the check-in fragment
     * with each setCheckInData call.
     */
    var isScratchCardShown = false
    /**
     * Set by setupHomeWidgets when it places widget id 29. onCreateView reads it right after its
     * own setupHomeWidgets call, so the scroll touch listener is installed only when the widget
     * list was already in the database at that moment.
     */
    var searchHistoryAdded = false
    /**
     * The data intent of the last RESULT_OK for request 110 or 1121. openSearchResult reads its
     * extras to choose between opening hotel detail and opening the hotel list.
     */
    var searchResultIntent: Intent? = null
    /**
     * Starts false, so the first resume after a login refreshes the wish list and the loyalty
     * widget once; onResume then sets it to true.
     */
    var wasLoggedIn: Boolean? = false
    var offerView: View? = null
    var profileCompleteView: View? = null
    var recentPropertiesView: View? = null
    var nearByPropertiesView: View? = null
    var wishListView: View? = null
    var whatsNewView: View? = null
    var freshHotelId: String? = null
    var freshHotelImage: String? = null
    var freshHotelKey: String? = null
    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this fragment. fetchRewards
     * dereferences it with !!, so it must only be called after onCreate.
     */
    var rewardsViewModel: ReferralRewardsViewModel? = null
    var pendingRefresh = false

    // Tracks the first resume so the home visit is reported once
    var isFirstResume = true

    /**
     * Guests who are not logged in send no request. onSuccess and onError handle the check-in data
     * under request id 46, which fills the check-in widget, the rate-your-stay card and the popup
     * queue.
     */
    fun fetchCheckInData() {
        if (appPreferences.isLoggedIn) {
            CheckInController2(this).fetchTodayCheckInData()
        }
    }

    /**
     * The first call, while the field is null, commits a new WishListFragment into the
     * wishlist_properties container. Later calls ask the existing fragment to reload instead of
     * replacing it. The field is assigned before the asynchronous commit runs, so a second call
     * right after goes to the reload branch.
     */
    fun refreshWishList() {
        val wishList = wishListFragment
        if (wishList == null) {
            wishListFragment = WishListFragment()
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.wishlist_properties, wishListFragment!!)
            transaction.commit()
        } else {
            wishList.refreshWishList()
        }
    }

    /**
     * Removes whatsNewView first, because addView throws for a child that already has a parent. It
     * then appends the view at the end of the container and places a fresh WhatsNewFragment into
     * it by the view's id. Any exception, such as a null whatsNewView, is only logged when crash
     * reporting is on.
     */
    fun addWhatsNewWidget() {
        try {
            if (UiUtils.isFragmentAlive(this) && activity != null) {
                homeBinding!!.homeWidgetReshulffle.removeView(whatsNewView)
                homeBinding!!.homeWidgetReshulffle.addView(whatsNewView)
                val fragment = WhatsNewFragment()
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(whatsNewView!!.id, fragment)
                transaction.commit()
            }
        } catch (e: Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
        }
    }

    /**
     * Inflates the container binding once and reuses it on later calls, then appends it through
     * addWidget. A StorylyFragment is committed only when none is in the container yet, so
     * repeated widget rebuilds do not stack fragments.
     */
    fun addStorylyWidget() {
        try {
            if (UiUtils.isFragmentAlive(this) && hostActivity != null) {
                val prefs = appPreferences
                // The widget is skipped when the hide preference is set, when the availability
                // check returns anything but SUCCESS, or when the API level is below 24.
                if (prefs != null && !prefs.prefs.getBoolean("pref_storyly_hide_enabled", false)) {
                    val act = hostActivity
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(act!!) == ConnectionResult.SUCCESS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (storylyBinding == null) {
                            val v = LayoutInflater.from(hostActivity)
                                    .inflate(R.layout.layout_fragment_storyly_container, null, false)
                            // The inflate result is checked by hand, as a generated binding would
                            // check it. The thrown exception falls into the catch below, which
                            // removes the container again.
                            if (v == null) {
                                throw NullPointerException("rootView")
                            }
                            val layout = v as FrameLayout
                            storylyBinding = LayoutFragmentStorylyContainerBinding(layout)
                        }
                        addWidget(storylyBinding!!.rootView)
                        if (childFragmentManager.findFragmentById(R.id.fragment_storyly_container) as StorylyFragment? == null) {
                            val fragment = StorylyFragment()
                            val fragmentManager = childFragmentManager
                            val transaction = fragmentManager.beginTransaction()
                            transaction.replace(R.id.fragment_storyly_container, fragment)
                            transaction.commit()
                        }
                        return
                    }
                }
            }
            return
        } catch (e: Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
            try {
                val storyly = storylyBinding
                if (storyly != null) {
                    homeBinding!!.homeWidgetReshulffle.removeView(storyly.rootView)
                }
            } catch (e1: Exception) {
                val prefs = appPreferences
                if (prefs != null && prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e1.message, e1)
                }
            }
        }
    }

    /**
     * Rebuilds the home container from the database widget list. The list is sorted, every child
     * is removed, and each widget id is mapped to its pre-inflated view and appended in order; ids
     * without a branch are skipped. Because all children are removed first, views placed elsewhere
     * (search history, loyalty, Storyly) come back only if their id is in the list. An exception
     * that escapes a branch ends the loop and leaves the widgets placed so far, logged when crash
     * reporting is on.
     */
    fun setupHomeWidgets() {
        try {
            val widgetList = dataHelper.getMainBrandHomeWidgets()
            if (widgetList.size > 0) {
                // Sorted in place by Widget's own ordering. The children follow this sorted order,
                // except where a branch inserts at a fixed index (popular areas at 0, search
                // history at 1).
                widgetList.sort()
                if (widgetList.isNotEmpty()) {
                    homeBinding!!.homeWidgetReshulffle.removeAllViews()
                }

                for (i in widgetList.indices) {
                    val widget = widgetList[i]
                    when (widget.widget_id) {
                        1 -> addWidget(belmelioServicesBinding!!.rootView)
                        2 -> addWidget(rateYourStayBinding!!.rootView)
                        3 -> addWidget(offerView)
                        4 -> addWidget(checkinWidgetView)
                        5 -> addWidget(recentPropertiesView)
                        6 -> addWidget(recommendedPropertiesView)
                        7 -> addWidget(nearByPropertiesView)
                        8 -> {
                            // A weightage of 1 pins the popular-areas view to the top at index 0,
                            // and any other weightage appends it. addView throws if the view
                            // already has a parent, and that case is caught and logged here.
                            val weightage = widget.weightage
                            try {
                                if (weightage == 1) {
                                    homeBinding!!.homeWidgetReshulffle.addView(popularAreasView, 0)
                                } else {
                                    addWidget(popularAreasView)
                                }
                            } catch (e: Exception) {
                                val `object` = appPreferences
                                if (`object` != null) {
                                    val isDebug = `object`.isCrashlyticsEnabled()
                                    if (isDebug) {
                                        val tag = AppUtil.classTag(this)
                                        ErrorLogger2.logError(tag, e.message, e)
                                    }
                                }
                            }
                        }
                        9 -> addWidget(testimonialView)
                        10 -> addWidget(exploreBinding!!.rootView)
                        11 -> {
                            if (appPreferences.isReferEarnEnabled()) {
                                addWidget(referEarnView)
                            }
                        }
                        13 -> addWidget(flashSaleView)
                        14 -> {
                            // Records childCount + 1, the 1-based position the deal-of-day view is
                            // about to take at the end of the list. With 4 children already
                            // placed, the value is 5. It also marks the booking session holder as
                            // initialized.
                            BelmeLioApp.retryCount = homeBinding!!.homeWidgetReshulffle.childCount + 1
                            BookingSessionHolder.getInstance().initialized = true
                            addWidget(dealOfDayView)
                        }
                        15 -> addWidget(featuredContainer)
                        16 -> addWidget(redClubRenewBinding!!.rootView)
                        18 -> addWidget(highlightsContainer)
                        19 -> {
                            // The breakfast banner is refreshed before it is added, so its
                            // visibility matches the stored banners when it first appears.
                            updateBreakfastBanner()
                            addWidget(breakfastBannerBinding!!.root)
                        }
                        20 -> addWidget(underPricingView)
                        21 -> addWidget(breakfastPricingView)
                        22 -> addWidget(priceBandView)
                        23 -> addWidget(koolkostView)
                        27 -> addWidget(promoContainer)
                        29 -> {
                            // searchHistoryAdded is set before placement so that onCreateView can
                            // see it. A weightage of 2 puts the history at index 1, and any other
                            // weightage appends it.
                            searchHistoryAdded = true
                            addSearchHistoryWidget(widget.weightage)
                        }
                        36 -> {
                            // The Red Assured card gets 16 dp side margins and a 32 dp top margin
                            // as LinearLayout params before it is added. Its tag then stores the
                            // child count after adding, which is its 1-based position; with 3
                            // children before it, the tag is 4.
                            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            val leftmargin = UiUtils.dpToPx(16f, context).toInt()
                            lp.marginStart = leftmargin
                            lp.marginEnd = leftmargin
                            lp.topMargin = leftmargin * 2
                            redAssuredView!!.layoutParams = lp
                            addWidget(redAssuredView)
                            try {
                                redAssuredView!!.tag = homeBinding!!.homeWidgetReshulffle.childCount
                            } catch (e: Exception) {
                            }
                        }
                        37 -> addWidget(partnerBinding!!.rootView)
                        40 -> addWidget(wishListView)
                        41 -> {
                            // Added hidden. The referral-rewards onSuccess makes it visible when
                            // the unclaimed count is above zero.
                            addWidget(unclaimedRewardsBinding!!.rootView)
                            unclaimedRewardsBinding!!.rootView.visibility = View.GONE
                        }
                        42 -> {
                            if (context != null && UiUtils.isFragmentAlive(this)) {
                                addWhatsNewWidget()
                            }
                        }
                        43 -> {
                            // The container is passed to the label callback, which decides whether
                            // and where it is shown, so nothing is added here directly.
                            val container = cancellationProtectionContainer
                            if (context != null) {
                                LabelLoader.fetchLabel(context, "cancellation_protection_addon", CancellationProtectionCallback(this, container))
                            }
                        }
                        44 -> {
                            // The gift-card container is appended first, and the two purchase
                            // labels are then fetched for GiftCardVisibilityCallback. onResume
                            // repeats the same label fetch on every resume.
                            addWidget(giftCardContainer)
                            val keysList: ArrayList<String> = ArrayList()
                            keysList.add("purchase_gift_card_for_domain")
                            keysList.add("purchase_gift_card_for_currency")
                            LabelLoader.fetchLabels(hostActivity, keysList, GiftCardVisibilityCallback(this))
                        }
                        45 -> {
                            if (appPreferences.isProfileIncomplete()) {
                                addWidget(profileCompleteView)
                            }
                        }
                        46 -> addStorylyWidget()
                        49 -> {
                            // Stores the weightage for updateLoyaltyWidget. Unless loyalty is
                            // hidden, it then adds the status card for a logged-in user who has a
                            // tier, and the join card in every other case.
                            loyaltyWidgetPosition = widget.weightage
                            if (!AppUtils.isLoyaltyHidden(appPreferences)) {
                                if (appPreferences.isLoggedIn && !TextUtils.isEmpty(appPreferences.getRedClubLoyaltyTier())) {
                                    addWidget(loyaltyStatusBinding!!.rootView)
                                } else {
                                    addWidget(loyaltyJoinBinding!!.rootView)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
        }

    }

    /**
     * Switches between the plain header and the spotlight header, and both stored banners must be
     * present to show the spotlight. The image click is wired only for a clickable banner with a
     * target link; otherwise a listener set on an earlier call stays on the image.
     */
    fun updateSpotlightBanner() {
        val banner = appPreferences.getSpotlightBanner()
        val headerBanner = appPreferences.getSpotlightHeaderBanner()

        if (banner != null && headerBanner != null) {
            homeBinding!!.headerView.visibility = View.GONE
            homeBinding!!.headerViewSpotlight.visibility = View.VISIBLE
            GlideImageLoader.loadImageWithTransform(homeBinding!!.spotLightBannerImage, banner.mImage)
            if (banner.mIsBannerClickable && !TextUtils.isEmpty(banner.mTargetLink)) {
                homeBinding!!.spotLightBannerImage.setOnClickListener(SwitchClickListener(7, this, banner))
            }
        } else {
            homeBinding!!.headerView.visibility = View.VISIBLE
            homeBinding!!.headerViewSpotlight.visibility = View.GONE
        }
    }

    /**
     * Appends the view at the end of the container. A null view, or one that already has a parent,
     * makes addView throw; the exception is swallowed and logged when crash reporting is on. That
     * is what lets setupHomeWidgets carry on past such a widget.
     */
    fun addWidget(v: View?) {
        try {
            homeBinding!!.homeWidgetReshulffle.addView(v)
        } catch (e: Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
        }

    }

    /**
     * Filters the saved searches by check-in date and treats a null result as empty. Non-empty
     * data goes to the adapter and shows the history container, while empty data hides it. The
     * adapter is built in onCreateView only when an activity was attached, so the !! needs both
     * that and the binding.
     */
    fun refreshSearchHistory() {
        val activeSearches = AppUtil.filterByCheckInDate(appPreferences.getBelmelioSearchHistory()) ?: LinkedHashMap()
        if (activeSearches.isNotEmpty()) {
            searchHistoryAdapter!!.submitData(activeSearches)
            searchHistoryBinding!!.historyContainer.visibility = View.VISIBLE
        } else {
            searchHistoryBinding!!.historyContainer.visibility = View.GONE
        }
    }

    /**
     * Dismisses whichever rate-stay dialog is visible and unregisters from EventBus, which pairs
     * with the register call in onResume. It also stops location updates, so updates run only
     * between resume and pause.
     */
    override fun onPause() {
        super.onPause()
        val dialog: Fragment? = ratePreviousStayDialog
        if (dialog != null && dialog.isVisible) {
            ratePreviousStayDialog!!.dismiss()
        }
        val dialogNew: Fragment? = ratePreviousStayDialogNew
        if (dialogNew != null && dialogNew.isVisible) {
            ratePreviousStayDialogNew!!.dismiss()
        }
        EventBus.getDefault().unregister(this)
        locationHelper?.stopLocationUpdates()
    }

    /**
     * Takes one of three routes. Pending deep-link search values in BelmeLioApp go to
     * showFlashSaleBanner and are then cleared, so they fire only once. Search type 2 in the
     * session opens an area listing, and any other type may run an A/B area search or else opens
     * the search result directly.
     */
    fun handleSearchResult() {
        val empty = TextUtils.isEmpty(BelmeLioApp.pendingSearchCity)
        if (!empty && activity != null) {
            DeepLinkRouter.showFlashSaleBanner(requireActivity(), BelmeLioApp.pendingSearchCity, BelmeLioApp.pendingSearchCityName,
                    BelmeLioApp.pendingSearchArea, BelmeLioApp.pendingSearchAreaName, BelmeLioApp.pendingSearchCheckIn,
                    BelmeLioApp.pendingSearchCheckOut, BelmeLioApp.pendingSearchNearby, false, false)
            BelmeLioApp.pendingSearchCity = ""
            BelmeLioApp.pendingSearchCityName = ""
            BelmeLioApp.pendingSearchArea = ""
            BelmeLioApp.pendingSearchAreaName = ""
            BelmeLioApp.pendingSearchCheckIn = ""
            BelmeLioApp.pendingSearchCheckOut = ""
            BelmeLioApp.pendingSearchNearby = false
        } else {
            // The session's area slug is looked up among the stored popular areas to get a name
            // and image. Without a match, the session's own name and slug are used, with empty
            // image and rating texts.
            if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 2) {
                val searchModel = BookingSessionHolder.getInstance().bookingSessionModel
                val model = dataHelper.getPopularArea(searchModel.mAreaSlug)
                if (model != null) {
                    openAreaListing(model.hotelAreaName, model.hotelAreaSlug,
                            model.imageUrl, null, null)
                } else {
                    openAreaListing(searchModel.mAreaName, searchModel.mAreaSlug, "", "", "")
                }
            } else {
                val searchModel = BookingSessionHolder.getInstance().bookingSessionModel
                val abTestingResponse = AppPreferences.getInstance(hostActivity).abTestingData
                var isExperimentCombination = false
                if (abTestingResponse != null && AppPreferences.getInstance(hostActivity).isAbTestingBool
                        && abTestingResponse.search != null && abTestingResponse.search.size > 0) {
                    //Get the current popularArea segment(new or repeated)
                    val currentUserSegment =
                            if (appPreferences.isLoggedIn && appPreferences.loginUser != null &&
                                    appPreferences.loginUser!!.confirmedBookings > 0) {
                                "repeat"
                            } else {
                                "new"
                            }

                    // Takes the first A/B search group whose name equals the session's area slug,
                    // or none if no group matches.
                    var matchedGroup: SearchAbGroup? = null
                    for (searchAbGroup in abTestingResponse.search) {
                        if (searchAbGroup.name != null && searchAbGroup.name == searchModel.mAreaSlug) {
                            matchedGroup = searchAbGroup
                            break
                        }
                    }
                    // The experiment path needs a segment that matches the user's, ignoring case,
                    // and a non-null expiry. It also needs either an empty group or an expiry
                    // already in the past, in milliseconds. Example: a logged-in user with 3
                    // confirmed bookings is "repeat", so a "repeat" group with expiry 1000
                    // qualifies when the current time is 2000.
                    if (matchedGroup != null && matchedGroup.segment != null
                            && matchedGroup.segment.equals(currentUserSegment, ignoreCase = true)) {
                        val group = matchedGroup.group
                        val expiryTime = matchedGroup.expiry
                        if (expiryTime != null && (group.isNullOrEmpty() || System.currentTimeMillis() > expiryTime.toLong())) {
                            isExperimentCombination = true
                        }
                    }
                }
                if (isExperimentCombination) {
                    // The slug is sent encrypted under the "data" key. If encryption fails, params
                    // stay empty and the request is still made; the result reaches
                    // AreaSearchCallback, observed for this fragment's lifecycle.
                    val params = HashMap<String, String>()
                    val postParamsJson = JSONObject()
                    try {
                        postParamsJson.put("query", searchModel.mAreaSlug)
                        params["data"] = AppUtil.encryptAndEncode(postParamsJson.toString(), AppPreferences.getInstance(hostActivity).getTmpData())
                    } catch (e: Exception) {
                        val `object` = appPreferences
                        if (`object` != null) {
                            val isDebug = `object`.isCrashlyticsEnabled()
                            if (isDebug) {
                                val tag = AppUtil.classTag(this)
                                ErrorLogger2.logException(e, tag)
                            }
                        }
                    }
                    AreaSearchApi.getAreaHotels(params).observe(this, AreaSearchCallback(this, searchModel))
                } else {
                    openSearchResult()
                }
                // Sets the recommended expiry to 172800 seconds (two days) after now, in epoch
                // seconds. onResume compares this value to the current second to keep recommended
                // properties at a fixed index, and onCreate and onResume report it as "up" while
                // it is above 0.
                appPreferences.setRecommendedExpiryTime(System.currentTimeMillis() / 1000L + 172800L)
            }
            // This Becoming-shopper analytics event is sent on both the area route and the search
            // route, but not on the pending deep-link route.
            AnalyticsUtils3.sendGaCategoryLabelAction("Trigger_Type", "Becoming shopper", "Homepage_Search")
        }
    }

    /**
     * Does nothing when no activity is attached. Otherwise it hands the area to the application's
     * openHotelDetail with the last flag set to true.
     */
    fun openAreaListing(areaName: String?, areaSlug: String?, areaImage: String?, rating: String?, ratingText: String?) {
        val act = activity ?: return
        (act.application as BelmeLioApp).openHotelDetail(act, areaName, areaSlug, areaImage, rating, ratingText, true)
    }

    /**
     * Logs the screen open and an AppsFlyer content view. The User ID is added only when a user
     * object is present, and the session id passes through valueOrNullString; a failure only skips
     * the AppsFlyer event.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsUtils3.trackScreenOpen(hostActivity, "Home Screen")
        try {
            val eventValues: MutableMap<String, Any?> = HashMap()
            eventValues["af_content_type"] = "Home Screen"
            val loginUserModel = appPreferences.loginUser
            if (loginUserModel != null && loginUserModel.user != null) {
                eventValues["User ID"] = loginUserModel.id
            }
            eventValues["Session ID"] = AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(hostActivity).getSessionId())
            AppsFlyerLib.getInstance().logEvent(hostActivity, "af_content_view", eventValues)
        } catch (e: Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the screen-view tracking opened in onStart.
        AnalyticsUtils3.trackScreenClose(hostActivity, "Home Screen")
    }

    /**
     * Marks the cached search and banner data as stale, then re-reads the search history so the
     * widget reflects the change at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        appPreferences.invalidateSearchCache()
        appPreferences.setBannerStatusStale(true)
        refreshSearchHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfileUpdatedEvent) {
        refreshProfileComplete()
        if (activity != null && !requireActivity().isDestroyed && appPreferences.loginUser!!.isShowHPPopup
                && !BelmeLioApp.isWelcomeShown) {
            val keysList: ArrayList<String> = ArrayList()
            keysList.add("hp_change_password_title")
            keysList.add("hp_change_password_info")
            keysList.add("hp_change_password_okay")
            keysList.add("hp_change_password_cancel")
            LabelLoader.fetchLabels(hostActivity, keysList, PasswordPromptCallback(this))
            AnalyticsUtils3.trackCleverTapEvent("changepassword_popup_displayed", null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BannerEvent) {
        // Redraws the breakfast banner from the stored banners whenever a banner event arrives.
        updateBreakfastBanner()
    }

    /**
     * Shows the banner only when stored banners exist and isBannerValid accepts the breakfast
     * entry. A click on the image goes to this fragment's onClick, and the method needs
     * breakfastBannerBinding from onCreateView.
     */
    fun updateBreakfastBanner() {
        val bannersObj = appPreferences.banners
        var breakfastBanner: Banner? = null
        if (bannersObj != null && AppPreferences.isBannerValid(bannersObj.breakfastBanner)) {
            breakfastBanner = bannersObj.breakfastBanner
        }
        if (breakfastBanner != null) {
            breakfastBannerBinding!!.root.visibility = View.VISIBLE
            dataHelper.setTextLabel(breakfastBannerBinding!!.labelText, "breakfast_banner_label")
            GlideImageLoader.loadPromoBanner(breakfastBannerBinding!!.breakfastImage.context, breakfastBanner.mImage,
                    breakfastBannerBinding!!.breakfastImage)
            breakfastBannerBinding!!.breakfastImage.setOnClickListener(this)
        } else {
            breakfastBannerBinding!!.root.visibility = View.GONE
        }
    }

    /**
     * Runs only for incomplete profiles. The widget fragment is looked up in profileCompleteView's
     * container and told to redraw; when the fragment is absent or this fragment is not alive,
     * nothing happens.
     */
    fun refreshProfileComplete() {
        if (appPreferences.isProfileIncomplete()) {
            val frag: ProfileCompleteFragment? = if (context != null && UiUtils.isFragmentAlive(this))
                childFragmentManager.findFragmentById(profileCompleteView!!.id) as ProfileCompleteFragment? else null
            if (frag != null) {
                frag.updateProfileCompleteView()
            }
        }
    }

    /**
     * onActivityResult runs before this method, so returnedWithResult is read here and then reset.
     * Rewards, search history, banners and gift-card visibility are refreshed on every resume,
     * while the home-visit analytics run only once per instance.
     */
    override fun onResume() {
        super.onResume()
        // The stored return screen survives only a resume that follows a RESULT_OK; any other
        // resume clears it to an empty string.
        if (!returnedWithResult) {
            val prefs = appPreferences
            if (prefs != null) {
                prefs.setReturnScreen("")
            }
        }
        returnedWithResult = false
        updateSpotlightBanner()

        val wishList: Fragment? = wishListFragment
        if (wishList != null && wishList.isAdded) {
            // Sync WishList if any changes from other fragments
            WishListSync.Callback.sync(this, appPreferences, this)
        }
        // This is the first resume after a login: the wish list and the loyalty widget are
        // refreshed once, and wasLoggedIn stops the branch from repeating.
        if (!wasLoggedIn!! && appPreferences.isLoggedIn) {
            wasLoggedIn = appPreferences.isLoggedIn
            refreshWishList()
            updateLoyaltyWidget()
        }
        // A booking session that AppUtils reports as changed also reloads the wish list.
        if (AppUtils.isBookingModelChanged(BookingSessionHolder.getInstance().bookingSessionModel, appPreferences)) {
            refreshWishList()
        }
        // Rewards are re-queried on every resume with isCodeApplied true. If the view model
        // declines the query, the cached-reward path also refetches check-in data.
        fetchRewards(true)
        // isFirstResume is set to true again in onCreate, so these analytics fire once for each
        // fragment instance. The A/B test value is "A" when the search-option feature is on and
        // "B" when it is off.
        if (isFirstResume) {
            if (context != null) {
                LabelLoader.fetchLabel(context, "rd_search_option_key", HomeVisitedTracker(this))
            }
            val searchParams = HashMap<String, Any?>()
            searchParams["source"] = BelmeLioApp.lastCampaignName
            searchParams["recommended"] = if (appPreferences.getRecommendedExpiryTime() > 0L) "up" else "down"
            searchParams["Category"] = "HOTELS"
            searchParams["non-redclub_loyalty"] = appPreferences.getNonRedClubLoyalty()
            if (AppUtils.isSearchOptionFeatureOn(context, dataHelper)) {
                searchParams["search_improvement_abtest"] = "A"
            } else {
                searchParams["search_improvement_abtest"] = "B"
            }
            try {
                // rfm_promo_visible is true only for a logged-in user who has both a loyalty
                // banner tag and a reward segment id while the spotlight header is visible. If
                // anything here throws, the key is left out of the event.
                val prefs = appPreferences
                if (prefs != null && prefs.isLoggedIn && appPreferences.loginUser != null &&
                        appPreferences.loginUser!!.user != null &&
                        !TextUtils.isEmpty(appPreferences.loginUser!!.user.getLoyaltyBannerTag) &&
                        !TextUtils.isEmpty(appPreferences.loginUser!!.user.getRewardSegmentId) &&
                        homeBinding!!.headerViewSpotlight.visibility == View.VISIBLE) {
                    searchParams["rfm_promo_visible"] = true
                } else {
                    searchParams["rfm_promo_visible"] = false
                }
            } catch (ex: Exception) {
                if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, ex.message, ex)
                }
            }

            searchParams["multibrand_abtest"] = "B"
            searchParams["redclub_pricing_abtest"] = appPreferences.getRedClubPricingAbTest()
            searchParams["property_card_abtest"] = appPreferences.getPropertyCardAbTest()
            AnalyticsUtils3.trackCleverTapEvent("Homescreen Visited", searchParams)
            AnalyticsUtils3.logAppsFlyerEvent("Homescreen Visited", searchParams)
            isFirstResume = false
        }

        // Search history is re-read. Then the pending deep-link city, area and dates are emptied,
        // so handleSearchResult has to read them before this point, which it does because
        // onActivityResult runs first.
        refreshSearchHistory()

        BelmeLioApp.pendingSearchCity = ""
        BelmeLioApp.pendingSearchCityName = ""
        BelmeLioApp.pendingSearchArea = ""
        BelmeLioApp.pendingSearchAreaName = ""
        BelmeLioApp.pendingSearchCheckIn = ""
        BelmeLioApp.pendingSearchCheckOut = ""
        BelmeLioApp.lastLocale = "Homepage"

        if (activity != null && isAdded) {
            val prefs = appPreferences
            // The renew widget is shown only for a logged-in user whose stored user object asks
            // for it. Its icon and background are loaded here, and its texts come from the three
            // labels fetched below.
            if (prefs != null && prefs.loginUser != null && appPreferences.loginUser!!.user != null
                    && appPreferences.isLoggedIn && appPreferences.loginUser!!.showRedClubRenewWidget()) {
                GlideImageLoader.loadWithThumbnail(
                        context, ResourcesCompat.getDrawable(resources, R.drawable.ic_renew_redclub, null),
                        redClubRenewBinding!!.renewIcon)
                val background = redClubRenewBinding!!.renewBackground
                background.background = ContextCompat.getDrawable(background.context, R.drawable.ic_renew_rc_bg)
                redClubRenewBinding!!.llRenewRedclub.visibility = View.VISIBLE
                var daysLeft: Int
                try {
                    // The number of days left comes from the stored Red Club expiry. A failure
                    // yields -1, and RedClubRenewCallback receives that value along with the
                    // labels.
                    daysLeft = DateUtils.daysUntil(appPreferences.loginUser!!.redClubExpiry)
                } catch (e: Exception) {
                    val `object` = appPreferences
                    if (`object` != null && `object`.isCrashlyticsEnabled()) {
                        val tag = AppUtil.classTag(this)
                        ErrorLogger2.logError(tag, "exception api fetch check in data-" + e.message, e)
                    }
                    daysLeft = -1
                }
                val keyList: ArrayList<String> = ArrayList()
                keyList.add("rc_home_daysLeft")
                keyList.add("rcwidgetrenewmessage")
                keyList.add("rc_home_savings")
                LabelLoader.fetchLabels(hostActivity, keyList, RedClubRenewCallback(this, daysLeft))
            }

            // Recommended properties are refetched on every resume while their view exists.
            if (recommendedPropertiesView != null) {
                fetchRecommendedProperties(false)
            }
            val helper = locationHelper
            // Location updates are requested only when the helper's activity reports the gps
            // provider as enabled. onPause stops them again.
            if (helper != null) {
                val helperActivity: Activity? = helper.activity
                val locationManager = helperActivity?.getSystemService("location") as LocationManager?
                val isGpsEnabled = helperActivity != null && locationManager != null
                        && locationManager.isProviderEnabled("gps")
                if (isGpsEnabled) {
                    locationHelper!!.requestLocationUpdates()
                }
            }
        }

        // The expiry is in epoch seconds. With now at 1,000,000 and the expiry at 1,100,000, the
        // recommended view is moved to index 3, provided the container has more than one child and
        // holds the view. Once the expiry has passed, it is reset to 0, and the home-visit
        // analytics then report "down".
        if (System.currentTimeMillis() / 1000L < appPreferences.getRecommendedExpiryTime()) {
            // Recommended properties stay at a fixed position while their promotion is active
            try {
                if (homeBinding!!.homeWidgetReshulffle.childCount > 1
                        && homeBinding!!.homeWidgetReshulffle.indexOfChild(recommendedPropertiesView) > -1) {
                    homeBinding!!.homeWidgetReshulffle.removeView(recommendedPropertiesView)
                    homeBinding!!.homeWidgetReshulffle.addView(recommendedPropertiesView, 3)
                }
            } catch (e: Exception) {
                val `object` = appPreferences
                if (`object` != null) {
                    val isDebug = `object`.isCrashlyticsEnabled()
                    if (isDebug) {
                        val tag = AppUtil.classTag(this)
                        ErrorLogger2.logError(tag, e.message, e)
                    }
                }
            }
        } else {
            appPreferences.setRecommendedExpiryTime(0L)
        }

        // Registration happens after the resume work above. Sticky events such as StringTriple
        // are delivered on this call and can open another screen straight away.
        EventBus.getDefault().register(this)

        // Saved filters are cleared on every resume. The runnable is posted to the main looper, so
        // it runs only after this resume pass returns.
        appPreferences.setSelectedFilters(emptyList<Any>())
        Handler(Looper.getMainLooper()).post(ActionRunnable3(this, 13))

        // An incomplete booking is kept only when its domain matches the current one, ignoring
        // case. Otherwise it is deleted, so a booking from another domain is not kept past this
        // resume.
        val model = appPreferences.incompleteBooking
        if (model != null && model.userTempDomain != null &&
                model.userTempDomain.equals(appPreferences.getDomainName(), ignoreCase = true)) {
            LabelLoader.fetchLabel(hostActivity, "show_rd_abandon_cart", AbandonCartResumeCallback(this))
        } else {
            appPreferences.saveIncompleteBooking(null)
        }
        // The preference flag asks for a rebuild, and clearing it afterwards makes the rebuild run
        // once for each time the flag is set.
        if (appPreferences.prefs.getBoolean("PREF_UPDATE_HOME_WIDGET", false)) {
            setupHomeWidgets()
            appPreferences.setUpdateHomeWidget(false)
        }

        val keysList: ArrayList<String> = ArrayList()
        // Gift-card visibility is re-evaluated on every resume, using the same two labels as the
        // widget id 44 branch.
        keysList.add("purchase_gift_card_for_domain")
        keysList.add("purchase_gift_card_for_currency")
        LabelLoader.fetchLabels(hostActivity, keysList, GiftCardVisibilityCallback(this))
    }

    fun updateLoyaltyWidget() {
        val binding = homeBinding
        // Works only once the widget list is built (more than one child). Both loyalty views are
        // removed, and the one matching the tier is re-added at the stored index, capped at the
        // child count.
        if (binding!!.homeWidgetReshulffle.childCount > 1) {
            if (binding.homeWidgetReshulffle.indexOfChild(loyaltyJoinBinding!!.rootView) > -1) {
                binding.homeWidgetReshulffle.removeView(loyaltyJoinBinding!!.rootView)
            }
            if (!AppUtils.isLoyaltyHidden(appPreferences) && TextUtils.isEmpty(appPreferences.getRedClubLoyaltyTier())) {
                // Example: with a stored position of 9 and 6 children left after removal, the
                // index is min(9, 6) = 6, which appends the card; a stored position of 2 inserts
                // it at index 2.
                if (loyaltyWidgetPosition > 0) {
                    binding.homeWidgetReshulffle.addView(loyaltyJoinBinding!!.rootView,
                            minOf(loyaltyWidgetPosition, binding.homeWidgetReshulffle.childCount))
                }
            }
            if (binding.homeWidgetReshulffle.indexOfChild(loyaltyStatusBinding!!.rootView) > -1) {
                binding.homeWidgetReshulffle.removeView(loyaltyStatusBinding!!.rootView)
            }
            if (!AppUtils.isLoyaltyHidden(appPreferences) && !TextUtils.isEmpty(appPreferences.getRedClubLoyaltyTier())) {
                if (loyaltyWidgetPosition > 0) {
                    binding.homeWidgetReshulffle.addView(loyaltyStatusBinding!!.rootView,
                            minOf(loyaltyWidgetPosition, binding.homeWidgetReshulffle.childCount))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // A room upgrade or a tab change refetches check-in data. Popup 4 re-checks the incomplete
        // booking and hands it to AbandonCartPopupCallback, and popup 6 opens the rate-stay
        // dialog. Every branch ends by refreshing the spotlight banner.
        if (event.isRoomUpgrade || event.isTabChange) {
            fetchCheckInData()
        } else if (event.popupToShow == 4) {
            if (activity != null) {
                val model = appPreferences.incompleteBooking
                if (model != null && model.userTempDomain != null &&
                        model.userTempDomain.equals(appPreferences.getDomainName(), ignoreCase = true)) {
                    LabelLoader.fetchLabel(hostActivity, "show_rd_abandon_cart", AbandonCartPopupCallback(this, model))
                } else {
                    appPreferences.saveIncompleteBooking(null)
                }
            }
        } else if (event.popupToShow == 6) {
            val checkInModel = event.checkInModel
            if (checkInModel != null && checkInModel.mPreviousBooking != null && checkInModel.mPreviousBooking.mBookingId != 0) {
                // Bookings already rated are skipped. The stored id is compared as a string, so
                // booking 1234 matches "1234".
                if (appPreferences.getLastRatedBookingId() != checkInModel.mPreviousBooking.mBookingId.toString()) {
                    val uiFlow = checkInModel.mPreviousBooking.uiFlow
                    val params = hashMapOf("state" to "should_open")
                    if (uiFlow == 0) {
                        params["rating_flow"] = "old"
                    } else {
                        params["rating_flow"] = "new"
                    }
                    AnalyticsUtils3.trackCleverTapEvent("ratestay_popup_open", params)
                    if (activity != null) {
                        // pendingPopup is reset to 0 before the dialog is built. A uiFlow of 0
                        // selects the old dialog and any other value the new one; the dialog is
                        // shown, not cancelable, only while the host BaseActivity is resumed and
                        // not finishing. Otherwise it is built but not shown.
                        PopupState.pendingPopup = 0
                        if (checkInModel.mPreviousBooking.uiFlow == 0) {
                            ratePreviousStayDialog = RatePreviousStayDialog()
                            ratePreviousStayDialog!!.booking = checkInModel.mPreviousBooking
                        } else {
                            ratePreviousStayDialogNew = RatePreviousStayDialogNew()
                            ratePreviousStayDialogNew!!.booking = checkInModel.mPreviousBooking
                        }
                        if ((activity as BaseActivity).resumed) {
                            if (!requireActivity().isFinishing && fragmentManager != null) {
                                if (checkInModel.mPreviousBooking.uiFlow == 0) {
                                    ratePreviousStayDialog!!.isCancelable = false
                                    ratePreviousStayDialog!!.show(fragmentManager!!, "Rate Previous Stay")
                                } else {
                                    ratePreviousStayDialogNew!!.isCancelable = false
                                    ratePreviousStayDialogNew!!.show(fragmentManager!!, "Rate Previous Stay")
                                }
                            }
                        }
                    }
                }
            }
        }
        updateSpotlightBanner()
    }

    override fun onSuccess(response: ApiResponse) {
        // handleError runs first for every request id. Each id then has its own branch, and an id
        // without a branch does nothing more.
        handleError()
        val data = response.data
        when (response.requestId) {
            40 -> refreshProfileComplete()
            46 -> {
                val checkInModel = data as CheckInModel?
                if (checkInModel != null && checkInModel.mBookings != null && checkInModel.mBookings.isNotEmpty()) {
                    dataHelper.setTextLabel(rateYourStayBinding!!.titleText, "hm_rate_your_stay")
                    val fragment = todayCheckinFragment
                    if (fragment != null) {
                        try {
                            fragment.setCheckInData(checkInModel, isScratchCardShown)
                        } catch (e: Exception) {
                            val `object` = appPreferences
                            if (`object` != null) {
                                val isDebug = `object`.isCrashlyticsEnabled()
                                if (isDebug) {
                                    val tag = AppUtil.classTag(this)
                                    ErrorLogger2.logError(tag, "exception api fetch check in data-" + e.message, e)
                                }
                            }
                        }
                    }
                } else {
                    todayCheckinFragment?.setCheckInData(null, isScratchCardShown)
                }
                // A checkout today with a non-zero booking id shows the rate-your-stay card with a
                // new adapter that holds that one booking. In every other case the card is hidden.
                if (UiUtils.isFragmentAlive(this) && checkInModel != null && checkInModel.mTodayCheckout != null
                        && checkInModel.mTodayCheckout.mBookingId != 0) {
                    rateYourStayBinding!!.rootView.visibility = View.VISIBLE
                    rateYourStayAdapter = RateStayAdapter(requireActivity(), false)
                    rateYourStayBinding!!.recyclerView.adapter = rateYourStayAdapter
                    val adapter = rateYourStayAdapter!!
                    val todayHotel = checkInModel.mTodayCheckout
                    if (todayHotel != null) {
                        adapter.items.add(todayHotel)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    rateYourStayBinding!!.rootView.visibility = View.GONE
                    rateYourStayAdapter!!.notifyDataSetChanged()
                }
                // Without an add-on review object, the stored review state is reset. With one, and
                // with the feature enabled, the review strip is evaluated.
                if (checkInModel == null || checkInModel.addOnReviewObj == null) {
                    appPreferences.resetAddOnMenuReview()
                }
                if (checkInModel != null && checkInModel.addOnReviewObj != null && UiUtils.isFragmentAlive(this) &&
                        BelmeLioApp.addOnReviewEnabled) {
                    addOnReview = checkInModel.addOnReviewObj
                    showAddOnReviewWidget()
                }
                // An unrated previous booking claims popup slot 6 unless a slot from 1 to 6 is
                // already pending. So 0 becomes 6, 9 becomes 6, and 4 stays 4.
                if (checkInModel != null && checkInModel.mPreviousBooking != null && checkInModel.mPreviousBooking.mBookingId != 0
                        && appPreferences.getLastRatedBookingId() != checkInModel.mPreviousBooking.mBookingId.toString()) {
                    if (activity == null) {
                        return
                    }
                    val popupIndex = PopupState.pendingPopup
                    if (popupIndex == 0 || popupIndex > 6) {
                        PopupState.pendingPopup = 6
                    }
                }
                // Unless a scratch card is showing, the pending slot is turned into a MessageEvent
                // posted on EventBus, which reaches this fragment's own MessageEvent subscriber
                // while it is registered. Slot 6 is checked again against the last rated booking
                // id before the check-in model is attached.
                if (!isScratchCardShown) {
                    val appObject = appPreferences
                    val popupIndex = PopupState.pendingPopup
                    val m = MessageEvent()
                    if (popupIndex == 4) {
                        m.popupToShow = 4
                    } else if (popupIndex == 5) {
                        m.popupToShow = 5
                    } else if (popupIndex == 6 && checkInModel != null && checkInModel.mPreviousBooking != null
                            && checkInModel.mPreviousBooking.mBookingId != 0
                            && appObject.getLastRatedBookingId() != checkInModel.mPreviousBooking.mBookingId.toString()) {
                        m.popupToShow = 6
                        m.checkInModel = checkInModel
                    }
                    EventBus.getDefault().post(m)
                }
            }
            93 -> {
                val hotelListModel = data as HotelListModel?
                if (hotelListModel != null) {
                    val hotels: List<HotelModel> = hotelListModel.mHotels
                    // Recommended hotels go to their child fragment only while this fragment is
                    // alive and attached.
                    if (UiUtils.isFragmentAlive(this) && activity != null) {
                        recommendedPropertiesFragment?.showSearchHotels(hotels)
                    }
                }
            }
            108 -> {
                val model = data as AvailableLateCheckoutBookingModel?
                if (model != null && !TextUtils.isEmpty(model.bookingSalt)) {
                    lateCheckoutBinding!!.lateCheckoutContainer.visibility = View.VISIBLE
                    dataHelper.setTextLabel(lateCheckoutBinding!!.enjoyStayText, "enjoy_your_stay")
                    dataHelper.setTextLabel(lateCheckoutBinding!!.btnRequestLateCheckout, "request_for_late_checkout")
                    GlideImageLoader.loadCroppedImage(lateCheckoutBinding!!.hotelImage.context,
                            model.hotelImage, lateCheckoutBinding!!.hotelImage, false)
                    lateCheckoutBinding!!.hotelNameText.text = model.hotelName
                    lateCheckoutBinding!!.checkoutDateText.text = model.checkOutDate
                    // Before a request, the text placeholders are replaced with the bold extra
                    // charge and checkout time, and the button carries the booking salt. After a
                    // request, only the charge placeholder is replaced, the button tag is cleared,
                    // and the text is shown as HTML in the status view.
                    if (model.isBeforeLateCheckout) {
                        model.beforeRequestText = model.beforeRequestText.replace("late_checkout_extra_amount",
                                "<b>" + model.extraCharge + "</b>").replace("late_checkout_extended_time",
                                "<b>" + model.checkoutTime + "</b>")
                        lateCheckoutBinding!!.btnRequestLateCheckout.visibility = View.VISIBLE
                        lateCheckoutBinding!!.btnRequestLateCheckout.tag = model.bookingSalt
                        lateCheckoutBinding!!.requestStatusText.visibility = View.GONE
                    } else {
                        model.afterRequestText = model.afterRequestText.replace("late_checkout_extra_amount",
                                "<b>" + model.extraCharge + "</b>")
                        lateCheckoutBinding!!.btnRequestLateCheckout.visibility = View.GONE
                        lateCheckoutBinding!!.btnRequestLateCheckout.tag = ""
                        // HtmlCompat with legacy mode is used from API 24, and the older
                        // Html.fromHtml below it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            lateCheckoutBinding!!.requestStatusText.text = HtmlCompat.fromHtml(model.afterRequestText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            lateCheckoutBinding!!.requestStatusText.text = Html.fromHtml(model.afterRequestText)
                        }
                        lateCheckoutBinding!!.requestStatusText.visibility = View.VISIBLE
                    }
                    lateCheckoutModel = model
                } else {
                    lateCheckoutModel = null
                    lateCheckoutBinding!!.lateCheckoutContainer.visibility = View.GONE
                }
            }
            117 -> {
                val sptHotelListModel = data as HotelListModel?
                if (sptHotelListModel != null) {
                    // Nearby hotels go to nearByPropertiesFragment. That field is set in
                    // onCreateView, so this branch relies on the view having been created.
                    nearByPropertiesFragment!!.showSearchHotels(sptHotelListModel.mHotels)
                }
            }
            // The widget list has been fetched, so the container is rebuilt from it.
            142 -> setupHomeWidgets()
            408 -> {
                val hotels: List<HotelModel> = (data as HotelListModel).mHotels
                // Recent hotels go to their child fragment only while this fragment is alive and
                // attached.
                if (UiUtils.isFragmentAlive(this) && activity != null) {
                    recentPropertiesFragment?.showRecentHotels(hotels)
                }
            }
        }
    }


    override fun onError(errorModel: ErrorModel) {
        handleError()
        // Returns early once the view is gone, because the branches touch views. A request id
        // without a branch shows its error message as a toast.
        if (view == null) {
            return
        }
        when (errorModel.requestId) {
            40 -> {
                try {
                    // For request 40, the message is shown unless the network is down. An auth
                    // error logs the user out and opens the login screen.
                    if (ErrorModel.NETWORK_UNAVAILABLE != errorModel.errorId) {
                        UiUtils.showToast(hostActivity, errorModel.errorMsg, false)
                    }
                    if (ErrorModel.AUTH_ERROR == errorModel.errorId) {
                        AppUtils.logoutAndGoToLogin(activity, "Auth Error", appPreferences)
                    }
                } catch (e: Exception) {
                    val `object` = appPreferences
                    if (`object` != null) {
                        val isDebug = `object`.isCrashlyticsEnabled()
                        if (isDebug) {
                            val tag = AppUtil.classTag(this)
                            ErrorLogger2.logError(tag, e.message, e)
                        }
                    }
                }
            }
            46 -> {
                // With no network, check-in falls back to the stored offline bookings. Only
                // entries whose key contains "_cb" and that are apartments are converted; they are
                // sorted with BookingComparator(4) and shown. The check-in view is added if it has
                // no parent yet.
                if (ErrorModel.NETWORK_UNAVAILABLE == errorModel.errorId) {
                    val prefs = appPreferences
                    if (prefs != null && !prefs.offlineBookingMap.isEmpty()) {
                        val offlineBookings: Map<String, OfflineBookingModel?> = appPreferences.offlineBookingMap
                        val checkInModel = CheckInModel()
                        for ((key, value) in offlineBookings) {
                            if (key.contains("_cb") && value != null && value.isApartment) {
                                checkInModel.mBookings.add(CheckInModel.Booking(value))
                            }
                        }
                        if (!checkInModel.mBookings.isEmpty()) {
                            Collections.sort(checkInModel.mBookings, BookingComparator(4))
                            val checkinView = checkinWidgetView
                            if (checkinView != null && checkinView.parent == null) {
                                addWidget(checkinWidgetView)
                            }
                            todayCheckinFragment?.setCheckInData(checkInModel, isScratchCardShown)
                        }
                    }
                }
                errorModel.errorMsg
            }
            108 -> {
                // A late-checkout failure hides the widget and clears the model, just like a
                // success without a booking salt.
                lateCheckoutModel = null
                lateCheckoutBinding!!.lateCheckoutContainer.visibility = View.GONE
            }
            else -> UiUtils.showToast(hostActivity, errorModel.errorMsg, false)
        }
    }

    fun onIncompleteBookingDismissed() {
    }

    /**
     * Applies the label texts to the bound views, so it must run after onCreateView. With
     * isPopulated true, it also ends loading and fetches the widget list and check-in data.
     */
    override fun refreshLabels(isPopulated: Boolean) {
        dataHelper.setTextLabel(rateYourStayBinding!!.titleText, "hm_rate_your_stay")
        dataHelper.setTextLabel(belmelioServicesBinding!!.freeWifiText, "hm_free_wifi")
        dataHelper.setTextLabel(belmelioServicesBinding!!.satelliteTvText, "hm_satellite_television")
        dataHelper.setTextLabel(belmelioServicesBinding!!.mineralWaterText, "hm_mineral_water")
        dataHelper.setTextLabel(belmelioServicesBinding!!.cleanLinenText, "ad_clean_linen")
        dataHelper.setTextLabel(belmelioServicesBinding!!.bathroomText, "ad_bathroom")
        dataHelper.setTextLabel(belmelioServicesBinding!!.toiletriesText, "hm_toiletries")
        dataHelper.setTextLabel(belmelioServicesBinding!!.promiseText, "hm_belmelio_promise_caps")
        dataHelper.setTextLabel(redClubRenewBinding!!.btnRenew, "rc_renew_now")
        dataHelper.setTextLabel(redClubRenewBinding!!.renewTagText, "rc_home_renewtag")
        dataHelper.setTextLabel(searchHistoryBinding!!.titleText, "home_search_history")
        dataHelper.setTextLabel(homeBinding!!.sectionTitle, "top_section_title")
        dataHelper.setTextLabel(homeBinding!!.txtSelectAreaTitle, "search_belmelio")
        dataHelper.setTextLabel(homeBinding!!.txtSelectAreaTitleSpotlight, "search_belmelio")

        LabelLoader.fetchLabel(hostActivity, "top_section_at_belmelio", object : TranslationCallback {
            override fun onTranslated(translation: String?) {
                // The spans need the word: at index k, bold covers k to k+8, the primary colour k
                // to k+3 and red k+3 to k+8. For "Stay at BelmeLio", k is 8, so bold spans 8 to
                // 16. If the word is missing, indexOf gives -1, setSpan throws, and the catch
                // leaves the plain translation.
                var sequence: CharSequence? = translation
                if (translation != null) {
                    val textView: TextView = homeBinding!!.atReddorzTv
                    val ctx = textView.context
                    try {
                        // Creating a Typeface from assets folder
                        val tfLato = Typeface.createFromAsset(ctx.assets, "Lato-Bold.ttf")

                        // Creating a SpannableString from fullString
                        val ss = SpannableString(translation)

                        // Setting the bold span on BelmeLio
                        ss.setSpan(CustomTypefaceSpan(tfLato), translation.indexOf("BelmeLio"),
                                translation.indexOf("BelmeLio") + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        // Setting the primary text colour on "Red"
                        val primary = ContextCompat.getColor(textView.context, R.color.textColorPrimary1)
                        ss.setSpan(ForegroundColorSpan(primary), translation.indexOf("BelmeLio"),
                                translation.indexOf("BelmeLio") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Setting the red colour on "Doorz"
                        val red = ContextCompat.getColor(textView.context, R.color.red_light)
                        ss.setSpan(ForegroundColorSpan(red), translation.indexOf("BelmeLio") + 3,
                                translation.indexOf("BelmeLio") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        sequence = ss
                    } catch (e: Exception) {
                        Logger3.logError("EXCEPTION reported fullString- " + translation + ":- ", e.toString(), null)
                    }
                    textView.text = sequence
                }
            }

            override fun onTranslationsLoaded(translations: HashMap<String, String>?) {

            }
        })

        // The suitcase drawable is placed at the end of the same text view; a failure is only
        // logged.
        try {
            if (activity != null) {
                val d: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_suitcase)
                homeBinding!!.atReddorzTv.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
            }
        } catch (e: java.lang.Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
        }

        dataHelper.setTextLabel(partnerBinding!!.headingText, "partner_heading")
        dataHelper.setTextLabel(partnerBinding!!.subheadingText, "partner_subheading")
        dataHelper.setTextLabel(partnerBinding!!.profitDescText, "partner_profit_desc")
        dataHelper.setTextLabel(partnerBinding!!.partnerButton, "partner_heading")

        // The near-me label is fetched here as well as in onViewCreated, so SearchAreaCallback
        // also runs again each time labels are refreshed.
        LabelLoader.fetchLabel(hostActivity, "belmelio_near_me", SearchAreaCallback(this))

        if (isPopulated) {
            setLoading(false)
            CommonController(this).fetchHomeWidgets()
            fetchCheckInData()
        }
    }

    /**
     * A true flag swaps the search-history placeholder for the list itself.
     */
    override fun onIntroDismissed(show: Boolean) {
        if (show) {
            searchHistoryBinding!!.placeholderView.visibility = View.GONE
            searchHistoryBinding!!.historyList.visibility = View.VISIBLE
        }
    }

    /**
     * Returns without a request when the session has no city slug, city id or backup slug, or when
     * SearchTypeResolver yields an empty type. Otherwise it waits for the default guest-count
     * label and sends the recommended-hotels request from inside that callback; the resolved type
     * is passed in two argument positions.
     */
    fun fetchRecommendedProperties(refreshSearch: Boolean) {
        val request = HotelListApi(this)
        val model = BookingSessionHolder.getInstance().bookingSessionModel

        if (TextUtils.isEmpty(model.mCitySlug) &&
                TextUtils.isEmpty(model.mCityId) && TextUtils.isEmpty(model.mCitySlugBackup)) {
            return
        }
        val checkType = SearchTypeResolver.resolve(model, appPreferences)
        if (TextUtils.isEmpty(checkType)) {
            return
        }
        LabelLoader.fetchLabel(hostActivity, "android_rd_default_guest_count", object : TranslationCallback {
            override fun onTranslated(guestCount: String?) {
                // The guest count falls back to 2 when the label is missing or not a number.
                // Example: label "3" with 2 guests and 0 rooms in the session sends rooms "1" and
                // guests "3", while a session with 4 guests sends "4".
                var count = 2
                try {
                    count = Integer.parseInt(guestCount)
                } catch (_: Exception) {
                }

                val fragment = this@HomeFragment
                // The keyword typed in WhatsNewFragment is sent along when that fragment is
                // present and has one. Otherwise the keyword is empty.
                var whatsNewFragment: WhatsNewFragment? = null
                if (fragment.context != null && UiUtils.isFragmentAlive(fragment)) {
                    whatsNewFragment = fragment.childFragmentManager
                            .findFragmentById(fragment.whatsNewView!!.id) as WhatsNewFragment?
                }
                val searchKeyword: String =
                        if (whatsNewFragment == null || whatsNewFragment.searchKeyword.isEmpty()) ""
                        else whatsNewFragment.searchKeyword
                request.getRecommendedHotels(fragment.appPreferences.currencyUpper, fragment.appPreferences.locale,
                        model.mCountryName, checkType, model.checkInDate, model.checkOutDate,
                        if (model.mNumOfRooms >= 1) "" + model.mNumOfRooms else "1",
                        if (model.mNumOfGuests >= count) "" + model.mNumOfGuests else "" + count,
                        searchKeyword, checkType)
            }

            override fun onTranslationsLoaded(translations: HashMap<String, String>?) {}
        })
    }

    /**
     * Clears the dismissal and re-evaluates whether the add-on review strip should show.
     */
    override fun onHide() {
        addOnReviewDismissed = false
        showAddOnReviewWidget()
    }

    /**
     * A scratch-card token callback re-queries rewards with isCodeApplied false.
     */
    override fun onTokenReady(type: String) {
        fetchRewards(false)
    }

    /**
     * Runs for logged-in users only. When loadRewardList accepts the query (token "-1", unclaimed,
     * page 1), results are observed on the view lifecycle with this fragment as callback. When it
     * declines, the cached rewards feed showScratchCardIfAvailable, and check-in data is refetched
     * if a code was applied.
     */
    fun fetchRewards(isCodeApplied: Boolean) {
        val prefs = appPreferences
        if (prefs != null && prefs.isLoggedIn) {
            if (rewardsViewModel!!.loadRewardList("-1", "unclaimed", 1)) {
                rewardsViewModel!!.observeRewards(viewLifecycleOwner, this, isCodeApplied)
            } else {
                showScratchCardIfAvailable()
                if (isCodeApplied) {
                    fetchCheckInData()
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: StringTriple) {
        // The subscription is sticky, so an event posted before onResume registers is delivered on
        // registration. It is removed from the sticky store first so the hotel opens only once.
        // Its values are kept for request 444, and the hotel id also serves as the key.
        val stickyEvent = EventBus.getDefault().getStickyEvent(StringTriple::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
            val hotelId = event.valueA
            freshHotelId = hotelId
            val hotelName = event.valueB
            freshHotelName = hotelName
            val hotelImage = event.valueC
            freshHotelImage = hotelImage
            freshHotelKey = hotelId
            AppUtils.openSearchOrHotelList(hotelId, hotelName, hotelImage, hotelId, activity)
        }
    }

    override fun onDestroy() {
        // Releases the location helper before the superclass teardown.
        val helper = locationHelper
        if (helper != null) {
            helper.release()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Search results (110, and 1121 unless the result asks only for a home refresh) are stored
        // and routed through handleSearchResult.
        returnedWithResult = resultCode == Activity.RESULT_OK
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                searchResultIntent = data
                handleSearchResult()
            }
        } else if (requestCode == 112) {
            // For request 112, a pending city whose showFlashSaleBanner call returns 0 opens the
            // city picker from the activity. Started that way, the picker's result goes to the
            // activity's own onActivityResult rather than this fragment's.
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(BelmeLioApp.pendingSearchCity)
                    && DeepLinkRouter.showFlashSaleBanner(requireActivity(),
                            BelmeLioApp.pendingSearchCity, BelmeLioApp.pendingSearchCityName, BelmeLioApp.pendingSearchArea,
                            BelmeLioApp.pendingSearchAreaName, BelmeLioApp.pendingSearchCheckIn, BelmeLioApp.pendingSearchCheckOut,
                            false, false, false) == 0) {
                val intent = Intent(activity, SearchCityActivity::class.java)
                intent.putExtra("extra_from_home_search_widget", true)
                if (activity != null) {
                    ActivityCompat.startActivityForResult(requireActivity(), intent, 110, null)
                }
            }
        } else if (requestCode == 333) {
            // Request 333 with RESULT_OK repeats the tracking and search opening of the
            // breakfast-sale click.
            if (resultCode == Activity.RESULT_OK) {
                AnalyticsUtils3.trackCleverTapEvent("Homepage_breakfastsale_clicked", HashMap<String, Any?>())
                AppUtils.openHotelSearch(activity)
            }
        } else if (requestCode == 444) {
            if (resultCode == Activity.RESULT_OK) {
                // Reopens the fresh hotel with the fields saved from the last StringTriple. If
                // no event arrived yet, all four are null.
                AppUtils.openSearchOrHotelList(freshHotelId, freshHotelName, freshHotelImage, freshHotelKey, activity)
            }
        } else if (requestCode == 1121) {
            if (resultCode == Activity.RESULT_OK && data != null && !data.hasExtra("refresh-home")) {
                searchResultIntent = data
                handleSearchResult()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // The four search-box views, plain and spotlight, open the city picker for request 110,
        // and every other id is dispatched in the branches below.
        val id = view.id
        if (id != R.id.txt_select_area_title && id != R.id.ll_search_area
                && id != R.id.txt_select_area_title_spotlight && id != R.id.ll_search_area_spotlight) {
            if (id == R.id.unclaimedWidgetContainerCardVw) {
                val intent = Intent(hostActivity, LoyaltyUnclaimedRewardActivity::class.java)
                intent.putExtra("key-source", "unclaimed_reward_widget_clicked")
                hostActivity?.startActivity(intent)
            } else if (id == R.id.rl_belmelio_services) {
                AnalyticsUtils3.sendGaCategoryAction("Home Page Screen", "Homepage_Services_Guaranteed_Clicked")
                val intent = Intent(hostActivity, BelmeLioServicesActivity::class.java)
                hostActivity?.startActivity(intent)
            } else if (id == R.id.btnRequestLateCheckout) {
                // The analytics call reads lateCheckoutModel's salt inside a try, so a missing
                // model does not stop the dialog. The dialog gets the same model and this fragment
                // as its listener.
                try {
                    AnalyticsUtils3.sendGaCategoryAction("Request Late Checkout Clicked", lateCheckoutModel!!.bookingSalt)
                } catch (e: Exception) {
                    val prefs = appPreferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                val fragment = LateCheckoutDialogFragment()
                fragment.booking = lateCheckoutModel
                fragment.listener = this
                fragment.show(requireActivity().supportFragmentManager, "LateCheckoutDialogFragment")
            } else if (id == R.id.iv_breakfast) {
                val model = BookingSessionHolder.getInstance().bookingSessionModel
                model.locationSelectedType = ""
                model.searchViewType = ""
                AnalyticsUtils3.trackCleverTapEvent("Homepage_breakfastsale_clicked", HashMap<String, Any?>())
                AppUtils.openHotelSearch(activity)
            } else if (id == R.id.btn_renew || id == R.id.ll_renew_redclub) {
                openLoyaltyLanding(this)
            } else if (id != R.id.btn_renew && id != R.id.ll_renew_redclub && id == R.id.spinAndWinLyt) {
                // Playground: when offline, a no-network label is fetched and handling stops. A
                // tap acts only while isPlaygroundEnabled is set, sending guests to login and
                // logged-in users to SpinAndWinActivity.
                if (context != null && !VolleyNetworkManager.isNetworkConnected(context)) {
                    LabelLoader.fetchLabel(hostActivity, "ad_no_network", HomeNoNetworkCallback(this))
                    return
                }
                if (isPlaygroundEnabled) {
                    if (appPreferences.isLoggedIn) {
                        val intent = Intent(hostActivity, SpinAndWinActivity::class.java)
                        hostActivity?.startActivity(intent)
                    } else if (activity != null) {
                        AppUtils.openLoginScreen("home_playground", requireActivity(), true, false, appPreferences)
                    }
                    AnalyticsUtils3.trackCleverTapEvent("playground clicked", HashMap<String, Any?>())
                }
            }
        } else {
            // The search flow type is reset and the brand source set to "homepage" before the
            // picker opens. The search-option label is then fetched for SearchBoxOptionCallback.
            BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
            BelmeLioApp.lastBrandSlug = "homepage"
            if (activity != null) {
                val intent = Intent(activity, SearchCityActivity::class.java)
                intent.putExtra("from_search_box", true)
                intent.putExtra("extra_from_home_search_widget", true)
                startActivityForResult(intent, 110)
            }
            if (activity != null) {
                LabelLoader.fetchLabel(activity, "rd_search_option_key", SearchBoxOptionCallback(this))
            }
        }
    }

    /**
     * Prepares non-view state: the rewards view model, the search id expiry, the shared search
     * state, and the quarter-screen height. It also sends visit analytics and starts the
     * popular-area, banner and arrival-plan fetches, and creates the rate-stay adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hostActivity != null && activity != null) {
            requireActivity().window
        }
        if (activity != null) {
            AppUtils.registerAbTipListener(requireActivity())
        }
        BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
        rewardsViewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(ReferralRewardsViewModel::class.java)
        val i = 1
        isFirstResume = true
        // A search id whose expiry time, in milliseconds, has passed is reset. When no expiry is
        // stored, the default of 0 has already passed, so the id is reset.
        if (System.currentTimeMillis() > appPreferences.prefs.getLong("pref_search_id_expiry_time", 0L)) {
            appPreferences.setSearchId(0L, null)
        }
        // The shared search state starts as false for this screen.
        val vm = ViewModelProvider(this).get(SearchSharedVm::class.java)
        if (vm != null) {
            vm.searchState.setValue(false)
        }
        try {
            val metrics = DisplayMetrics()
            // Without an activity, this return ends onCreate early and skips the popular-area,
            // banner and arrival fetches, the adapter creation and the referral reset below.
            if (activity == null) {
                return
            }
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            quarterScreenHeight = metrics.heightPixels / 2 / 2
            BelmeLioApp.lastSearchSource = "searchbutton"
            val jsonObject = JSONObject()
            jsonObject.put("Logged in", if (appPreferences.isLoggedIn) 1 else 0)
            jsonObject.put("Last login", appPreferences.getLastLoginTime())
            jsonObject.put("First login", appPreferences.getFirstLoginTime())
            jsonObject.put("# of login", appPreferences.prefs.getInt("pref_number_of_login", 0))
            jsonObject.put("recommended", if (appPreferences.getRecommendedExpiryTime() > 0L) "up" else "down")
            val map = HashMap<String, Any?>()
            map["Logged in"] = if (!appPreferences.isLoggedIn) 0 else i
            map["Last login"] = appPreferences.getLastLoginTime()
            map["First login"] = appPreferences.getFirstLoginTime()
            map["# of login"] = appPreferences.prefs.getInt("pref_number_of_login", 0)
            map["recommended"] = if (appPreferences.getRecommendedExpiryTime() <= 0L) "down" else "up"
            map["multibrand_abtest"] = "B"
            AnalyticsUtils3.trackJsonEvent("Homescreen visited", jsonObject)
            AnalyticsUtils3.trackCleverTapEvent("Homescreen visited", map)
        } catch (e: Exception) {
            val prefs = appPreferences
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // Popular areas are fetched by city when that is enabled and either the timestamp changed
        // or no data is stored. The stored timestamp, default "1", is sent, and ActivityObserver
        // with code 4 receives the result.
        if (appPreferences.prefs.getBoolean("PREF_POPULAR_AREA_SEARCH_BY_CITY_ENABLED", false)
                && (appPreferences.isPopularAreaByCityTimestampChanged() || appPreferences.popularAreaData == null)) {
            val map = HashMap<String, String>()
            map["timestamp"] = appPreferences.prefs.getString("PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP", "1") ?: "1"
            val callback = ActivityObserver(this, 4)
            AppUtilities.launchWithResult { KoolKostPopularAreaFetcher(map).invoke(this) }.observe(this, callback)
        }
        // The rate-stay adapter needs an attached activity here, and onCreateView attaches it to
        // the recycler.
        rateYourStayAdapter = RateStayAdapter(requireActivity(), false)
        try {
            AnalyticsUtils3.sendGaCategoryAction("Home Page Screen", "Visit")
        } catch (e: Exception) {
            val prefs = appPreferences
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        val prefs = appPreferences
        // Banners are requested when none are stored or their timestamp has changed.
        if (prefs != null && (prefs.banners == null || appPreferences.isBannerTimestampChanged())) {
            BannersRequest(this).execute()
        }
        Logger3.debug("HomeFragment", "Arrival Time Popup Feature: =>"
                        + appPreferences.prefs.getBoolean("arrival_time_popup_feature_enabled", false))
        val prefs1 = appPreferences
        // Pending arrival plans are requested for logged-in users when the feature flag is on. The
        // domain name is sent encrypted, and the result is observed through ApiResultHandler with
        // code 6.
        if (prefs1 != null && prefs1.isLoggedIn
                && appPreferences.prefs.getBoolean("arrival_time_popup_feature_enabled", false)) {
            try {
                val jsonObject = JSONObject()
                val map = HashMap<String, String>()
                jsonObject.put("domain_name", appPreferences.getDomainName())
                map["data"] = AppUtil.encryptAndEncode(jsonObject.toString(), appPreferences.getTmpData())
                AppUtilities.launchWithResult { PendingArrivalFetcher(map).invoke(this) }.observe(this, ApiResultHandler(this, 6))
            } catch (e: Exception) {
                val prefs2 = appPreferences
                if (prefs2 != null && prefs2.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        // The referral source is cleared each time the fragment is created.
        appPreferences.setReferralSource("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Builds FragmentHomeBinding by hand, and a missing required child throws with its
        // resource name. Every widget view is then inflated once with container as its layout
        // parent but not attached. Listeners are wired and child fragments committed when absent,
        // and the widget list is placed from the database or fetched.
        val view = inflater.inflate(R.layout.fragment_home, null, false)

        // Same failure as a generated view binding when a required child is missing
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addOnReviewLl = ViewBindings.findChildViewById(view, R.id.add_on_review_ll) as LinearLayout?
                ?: missingView(R.id.add_on_review_ll)
        val atReddorzTv = ViewBindings.findChildViewById(view, R.id.atReddorzTv) as TextView?
                ?: missingView(R.id.atReddorzTv)
        val bottomLL = ViewBindings.findChildViewById(view, R.id.bottomLL) as LinearLayout?
                ?: missingView(R.id.bottomLL)
        // These children are only checked for presence and are not kept.
        ViewBindings.findChildViewById(view, R.id.frag_add_on_review) as FrameLayout?
                ?: missingView(R.id.frag_add_on_review)
        ViewBindings.findChildViewById(view, R.id.guideline55) as Guideline?
                ?: missingView(R.id.guideline55)
        ViewBindings.findChildViewById(view, R.id.guideline85) as Guideline?
                ?: missingView(R.id.guideline85)
        val headerView = ViewBindings.findChildViewById(view, R.id.headerView) as LinearLayout?
                ?: missingView(R.id.headerView)
        val headerViewSpotlight = ViewBindings.findChildViewById(view, R.id.headerViewSpotlight) as ConstraintLayout?
                ?: missingView(R.id.headerViewSpotlight)
        val homeWidgetReshulffle = ViewBindings.findChildViewById(view, R.id.home_widget_reshulffle) as LinearLayout?
                ?: missingView(R.id.home_widget_reshulffle)
        ViewBindings.findChildViewById(view, R.id.incomplete_booking_frag) as FrameLayout?
                ?: missingView(R.id.incomplete_booking_frag)
        ViewBindings.findChildViewById(view, R.id.incomplete_booking_lyt) as LinearLayout?
                ?: missingView(R.id.incomplete_booking_lyt)
        val llSearchArea = ViewBindings.findChildViewById(view, R.id.ll_search_area) as CardView?
                ?: missingView(R.id.ll_search_area)
        val llSearchAreaSpotlight = ViewBindings.findChildViewById(view, R.id.ll_search_area_spotlight) as CardView?
                ?: missingView(R.id.ll_search_area_spotlight)
        val rootLayout = view as CoordinatorLayout
        ViewBindings.findChildViewById(view, R.id.redGamesIV) as AppCompatImageView?
                ?: missingView(R.id.redGamesIV)
        val scrollView = ViewBindings.findChildViewById(view, R.id.scrollView) as NestedScrollView?
                ?: missingView(R.id.scrollView)
        val sectionTitle = ViewBindings.findChildViewById(view, R.id.sectionTitle) as TextView?
                ?: missingView(R.id.sectionTitle)
        val showHideBtn = ViewBindings.findChildViewById(view, R.id.showHideBtn) as AppCompatImageView?
                ?: missingView(R.id.showHideBtn)
        val spinAndWinLyt = ViewBindings.findChildViewById(view, R.id.spinAndWinLyt) as ConstraintLayout?
                ?: missingView(R.id.spinAndWinLyt)
        val spotLightBannerImage = ViewBindings.findChildViewById(view, R.id.spotLightBannerImage) as ImageView?
                ?: missingView(R.id.spotLightBannerImage)
        ViewBindings.findChildViewById(view, R.id.top_lyt) as LinearLayout?
                ?: missingView(R.id.top_lyt)
        val txtSelectAreaTitle = ViewBindings.findChildViewById(view, R.id.txt_select_area_title) as TextView?
                ?: missingView(R.id.txt_select_area_title)
        val txtSelectAreaTitleSpotlight = ViewBindings.findChildViewById(view, R.id.txt_select_area_title_spotlight) as TextView?
                ?: missingView(R.id.txt_select_area_title_spotlight)
        homeBinding = FragmentHomeBinding(rootLayout, addOnReviewLl, atReddorzTv, bottomLL, headerView,
                headerViewSpotlight, homeWidgetReshulffle, llSearchArea, llSearchAreaSpotlight, scrollView,
                sectionTitle, showHideBtn, spinAndWinLyt, spotLightBannerImage, txtSelectAreaTitle,
                txtSelectAreaTitleSpotlight)

        // A second inflation of the home layout, whose context is passed to the search-history
        // adapter.
        val secondaryView = inflater.inflate(R.layout.fragment_home, container, false)
        promoContainer = PromoContainerBinding.inflate(inflater, container).promoContainer
        featuredContainer = FeaturedContainerBinding.inflate(inflater, container).rootView
        highlightsContainer = HighlightsContainerBinding.inflate(inflater, container).rootView
        giftCardContainer = GiftCardContainerBinding.inflate(inflater, container).rootView
        recommendedPropertiesView = inflater.inflate(R.layout.layout_recommended_properties, container, false)
        underPricingView = inflater.inflate(R.layout.layout_fragment_prop_under_pricing, container, false)
        koolkostView = inflater.inflate(R.layout.layout_fragment_prop_koolkost, container, false)
        breakfastPricingView = inflater.inflate(R.layout.layout_fragment_prop_breakfast_x_pricing, container, false)
        referEarnView = inflater.inflate(R.layout.layout_container_refer_earn, container, false)
        offerView = inflater.inflate(R.layout.layout_container_offer, container, false)
        profileCompleteView = inflater.inflate(R.layout.layout_profile_complete_widget, container, false)
        checkinWidgetView = inflater.inflate(R.layout.layout_checkin_widget, container, false)
        recentPropertiesView = inflater.inflate(R.layout.layout_recent_properties, container, false)
        nearByPropertiesView = inflater.inflate(R.layout.layout_near_by_properties, container, false)
        popularAreasView = inflater.inflate(R.layout.layout_popular_areas, container, false)
        testimonialView = inflater.inflate(R.layout.layout_testimonial_view, container, false)
        flashSaleView = inflater.inflate(R.layout.layout_flash_sale_home, container, false)
        dealOfDayView = inflater.inflate(R.layout.layout_home_deal_of_day, container, false)
        cancellationProtectionContainer = CancellationProtectionContainerBinding.inflate(inflater, container).rootView
        priceBandView = inflater.inflate(R.layout.layout_price_band_frag, container, false)
        searchHistoryBinding = SearchHistoryWidgetBinding.bind(inflater.inflate(R.layout.layout_search_history_widget, container, false))
        whatsNewView = inflater.inflate(R.layout.layout_whats_new_widget, container, false)
        breakfastBannerBinding = BreakfastBannerBinding.inflate(inflater, container)
        homeBinding!!.txtSelectAreaTitleSpotlight.setOnClickListener(this)
        homeBinding!!.txtSelectAreaTitle.setOnClickListener(this)
        rateYourStayBinding = RateYourStayWidgetBinding.bind(inflater.inflate(R.layout.layout_rate_your_stay_widget, container, false))
        // The rate-your-stay list is vertical, does no nested scrolling and takes no focus, so the
        // outer NestedScrollView keeps the scroll.
        val propListLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rateYourStayBinding!!.recyclerView.layoutManager = propListLayoutManager
        rateYourStayBinding!!.recyclerView.adapter = rateYourStayAdapter
        if (activity != null) {
            try {
                val itemDecoration = DividerDecoration(ContextCompat.getDrawable(requireActivity(), R.drawable.divider))
                rateYourStayBinding!!.recyclerView.addItemDecoration(itemDecoration)
            } catch (ignored: java.lang.Exception) {
            }
        }
        rateYourStayBinding!!.recyclerView.isNestedScrollingEnabled = false
        rateYourStayBinding!!.recyclerView.isFocusable = false
        wishListView = inflater.inflate(R.layout.layout_wishlist_properties, container, false)
        belmelioServicesBinding = BelmelioServicesBinding.bind(inflater.inflate(R.layout.layout_belmelio_services, container, false))
        belmelioServicesBinding!!.rlBelmelioServices.setOnClickListener(this)
        lateCheckoutBinding = LateCheckoutWidgetBinding.inflate(inflater, container)
        homeBinding!!.llSearchArea.setOnClickListener(this)
        homeBinding!!.llSearchAreaSpotlight.setOnClickListener(this)
        redAssuredView = inflater.inflate(R.layout.layout_red_assured, container, false)
        run {
            // These are the same margins as in the widget id 36 branch: 16 dp at the sides and 32
            // dp on top.
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val leftmargin = UiUtils.dpToPx(16f, context).toInt()
            lp.marginStart = leftmargin
            lp.marginEnd = leftmargin
            lp.topMargin = leftmargin * 2
            redAssuredView!!.layoutParams = lp
        }
        redAssuredView!!.setOnClickListener(AssuredStayClickListener(this))
        unclaimedRewardsBinding = UnclaimedRewardsWidgetBinding.inflate(inflater, container)
        redClubRenewBinding = RedClubRenewWidgetBinding.inflate(inflater, container)
        redClubRenewBinding!!.btnRenew.setOnClickListener(this)
        redClubRenewBinding!!.llRenewRedclub.setOnClickListener(this)
        redClubRenewBinding!!.llRenewRedclub.setOnClickListener(this)
        unclaimedRewardsBinding!!.unclaimedWidgetContainerCardVw.setOnClickListener(this)
        homeBinding!!.spinAndWinLyt.setOnClickListener(this)
        partnerBinding = PartnerWidgetBinding.inflate(inflater, container)
        partnerBinding!!.rootView.visibility = View.VISIBLE
        val l = PartnerClickListener(this)
        partnerBinding!!.rootView.setOnClickListener(l)
        partnerBinding!!.partnerButton.setOnClickListener(l)
        // The incomplete-booking and price-band fragments are committed only when their containers
        // are still empty, so a recreated view does not stack duplicates.
        if (context != null && UiUtils.isFragmentAlive(this)) {
            if (UiUtils.isFragmentAlive(this) && childFragmentManager
                            .findFragmentById(R.id.incomplete_booking_frag) as IncompleteBookingWidgetFragment? == null) {
                val incompleteBookingFrag = IncompleteBookingWidgetFragment()
                incompleteBookingFrag.listener = this
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.incomplete_booking_frag, incompleteBookingFrag)
                fragmentTransaction.commit()
            }
            if (childFragmentManager.findFragmentById(R.id.price_band_frag) as PersonalizedWidgetClass? == null) {
                val priceBandFrag = PersonalizedWidgetClass()
                val priceBandFragmentTransaction = childFragmentManager.beginTransaction()
                priceBandFragmentTransaction.replace(R.id.price_band_frag, priceBandFrag)
                priceBandFragmentTransaction.commit()
            }
        }
        // The nearby fragment is reused when the child manager already holds one, and created
        // otherwise.
        nearByPropertiesFragment = childFragmentManager.findFragmentById(R.id.near_by_properties)
                as RecentPropertiesFragment?
        if (nearByPropertiesFragment == null) {
            nearByPropertiesFragment = RecentPropertiesFragment()
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.near_by_properties, nearByPropertiesFragment!!)
            transaction.commit()
        }
        exploreBinding = ExploreWidgetBinding.inflate(inflater, container)
        loyaltyJoinBinding = LoyaltyJoinWidgetBinding.inflate(inflater, container)
        loyaltyStatusBinding = LoyaltyStatusWidgetBinding.inflate(inflater, container)
        loyaltyJoinBinding!!.joinButton.setOnClickListener(ClickDispatcher5(this, 25))
        // The location helper is created here, before the widgets are set up, so that onResume can
        // start updates.
        locationHelper = LocationUpdatesHelper(activity, HomeFragmentLocationListener(this))
        // Widgets come from the database when present. Otherwise a fetch is sent, and request 142
        // later rebuilds the container.
        if (dataHelper.getMainBrandHomeWidgets().size > 0) {
            setupHomeWidgets()
        } else {
            CommonController(this).fetchHomeWidgets()
        }
        val contextView = secondaryView.context
        // The adapter starts with the saved searches filtered by check-in date and is built only
        // when an activity is attached.
        if (activity != null) {
            LinkedHashMap<Any, Any>(4)
            val activeSearches = AppUtil.filterByCheckInDate(appPreferences.getBelmelioSearchHistory()) ?: LinkedHashMap()
            searchHistoryAdapter = SearchHistoryWidgetAdapter(activeSearches, contextView, requireActivity(), false, "", false)
        }
        secondaryView.context
        searchHistoryBinding!!.historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        searchHistoryBinding!!.historyList.adapter = searchHistoryAdapter
        // The scroll touch listener is set only when the fresh-hotel preference (default true) is
        // on and the setupHomeWidgets call above has placed the search-history widget.
        if (appPreferences.prefs.getBoolean("PREF_FRESH_HOTEL_HS", true)
                && searchHistoryBinding!!.historyContainer != null && searchHistoryAdded) {
            homeBinding!!.scrollView.setOnTouchListener(ScrollTouchListener(this, 0))
        }

        updateSpotlightBanner()
        return homeBinding!!.rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing of this screen is restored, so the saved state is discarded
        outState.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Each child fragment is looked up by container id before committing, so fragments the child
     * manager restores are reused rather than stacked. todayCheckinFragment is only looked up
     * here, not created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LabelLoader.fetchLabel(hostActivity, "belmelio_near_me", SearchAreaCallback(this))
        val fm = childFragmentManager
        if (fm.findFragmentById(R.id.container_offer) == null) {
            val homeOfferFragment = HomeOfferFragment()
            val homeOfferTransaction = fm.beginTransaction()
            homeOfferTransaction.replace(R.id.container_offer, homeOfferFragment)
            homeOfferTransaction.commit()
        }
        recentPropertiesFragment = fm.findFragmentById(R.id.recent_properties) as RecentPropertiesFragment?
        if (recentPropertiesFragment == null) {
            recentPropertiesFragment = RecentPropertiesFragment()
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.recent_properties, recentPropertiesFragment!!)
            transaction.commit()
        }
        recommendedPropertiesFragment = fm.findFragmentById(R.id.recommended_properties) as RecentPropertiesFragment?
        if (recommendedPropertiesFragment == null) {
            recommendedPropertiesFragment = RecentPropertiesFragment()
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.recommended_properties, recommendedPropertiesFragment!!)
            transaction.commit()
        }
        if (fm.findFragmentById(R.id.testimonial_view) == null) {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.testimonial_view, TestimonialFragment())
            transaction.commit()
        }

        wishListFragment = fm.findFragmentById(R.id.wishlist_properties) as WishListFragment?
        if (wishListFragment == null) {
            wishListFragment = WishListFragment()
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.wishlist_properties, wishListFragment!!)
            transaction.commit()
        }

        if (fm.findFragmentById(R.id.travel_stories) == null) {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.travel_stories, TravelStoriesFragment())
            transaction.commit()
        }
        todayCheckinFragment = fm.findFragmentById(R.id.checkin_widget)
                as TodayCheckinDataFragment?

        val universalSearchText = "lbl_universal_search_isenabled"
        val translationCallBack: TranslationCallback = object : TranslationCallback {
            // A label of "true", in any case, means universal search is on and triggers a
            // recommended-properties fetch. Anything else, including empty, does nothing.
            override fun onTranslated(translation: String?) {
                if (recentPropertiesFragment != null && !translation.isNullOrEmpty()
                        && translation!!.equals("true", ignoreCase = true)) {
                    fetchRecommendedProperties(true)
                }
            }

            override fun onTranslationsLoaded(translations: HashMap<String, String>?) {

            }
        }

        //Fetching the config which says whether to allow universal search or not.
        LabelLoader.fetchLabel(hostActivity, universalSearchText, translationCallBack)

    }

    /**
     * Does nothing when no activity is attached. An intent flagged for hotel detail is redirected
     * to HdActivity with search as its source; otherwise the location and view types are cleared
     * and the hotel list opens.
     */
    fun openSearchResult() {
        val act = activity ?: return
        val intent = searchResultIntent
        if (intent != null && intent.hasExtra("extra_open_hotel_detail_4_search") &&
                searchResultIntent!!.getBooleanExtra("extra_open_hotel_detail_4_search", false)) {
            searchResultIntent!!.setClass(act, HdActivity::class.java)
            searchResultIntent!!.putExtra("extra_from_list_page", false)
            searchResultIntent!!.putExtra("extra_hotel_source_type", "search")
            ContextCompat.startActivity(act, searchResultIntent!!, null)
            act.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
        } else {
            BookingSessionHolder.getInstance().bookingSessionModel.locationSelectedType = ""
            BookingSessionHolder.getInstance().bookingSessionModel.searchViewType = ""
            // A search started from a property-category chip hands its filter value on to the
            // list, as the search's own launcher does (SearchResultsLauncher).
            (act.application as BelmeLioApp).openHotelListWithBrand(act, appPreferences.isNewSearchEnabled(), "", "",
                intent?.getStringExtra("extra_home_filter_value"))
        }
    }

    /**
     * A weightage of 2 inserts the history at index 1, and any other value appends it. A view that
     * already has a parent makes addView throw, which is logged.
     */
    fun addSearchHistoryWidget(weightage: Int) {
        try {
            if (weightage == 2) {
                homeBinding!!.homeWidgetReshulffle.addView(searchHistoryBinding!!.rootView, 1)
            } else {
                addWidget(searchHistoryBinding!!.rootView)
            }
        } catch (e: Exception) {
            val `object` = appPreferences
            if (`object` != null) {
                val isDebug = `object`.isCrashlyticsEnabled()
                if (isDebug) {
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, e.message, e)
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so the superclass handling does not run.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {
    }

    /**
     * When the failed call had a code applied, check-in data is refetched.
     */
    override fun onFailure(id: String?, isApplied: Boolean) {
        if (isApplied) {
            fetchCheckInData()
        }
    }

    /**
     * Shows the strip only when it is not dismissed, a review with a booking id exists, the
     * feature is on, and the status map does not mark the id as reviewed. Every other path falls
     * through to hiding the strip.
     */
    fun showAddOnReviewWidget() {
        if (!addOnReviewDismissed) {
            val review = addOnReview
            if (review != null && !review.addOnBookingId.isNullOrEmpty() && BelmeLioApp.addOnReviewEnabled) {
                val addOnBookingIdToReviewedStatusMap = appPreferences.getAddOnMenuReviewStatus()
                val currentReview = addOnReview
                // A booking id missing from the stored status map counts as not reviewed. An
                // unreviewed review is recorded as false before it is shown, and the child
                // fragment is created only while its container is empty.
                val reviewed: Boolean = if (currentReview != null && addOnBookingIdToReviewedStatusMap != null
                        && addOnBookingIdToReviewedStatusMap.containsKey(currentReview.addOnBookingId))
                    addOnBookingIdToReviewedStatusMap[addOnReview!!.addOnBookingId]!! else false
                if (!reviewed) {
                    if (addOnReview != null) {
                        val map = HashMap<String, Boolean>()
                        map[addOnReview!!.addOnBookingId] = false
                        appPreferences.setAddOnMenuReviewStatus(map)
                    }
                    homeBinding!!.addOnReviewLl.visibility = View.VISIBLE
                    val reviewToShow = addOnReview
                    if (childFragmentManager.findFragmentById(R.id.frag_add_on_review) as AddOnReviewWidgetFrag? == null) {
                        val fragOfferReviewFrag = AddOnReviewWidgetFrag()
                        val catalogueName = reviewToShow!!.catalogueName
                        fragOfferReviewFrag.addOnDescription = catalogueName ?: ""
                        val bookingId = reviewToShow.addOnBookingId
                        fragOfferReviewFrag.title = bookingId ?: ""
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.replace(R.id.frag_add_on_review, fragOfferReviewFrag)
                        transaction.commit()
                    }
                    return
                }
            }
        }
        homeBinding!!.addOnReviewLl.visibility = View.GONE
    }

    /**
     * For logged-in users, a successful request redraws the profile widget and repositions the
     * loyalty card.
     */
    override fun onRequestSucceeded() {
        if (appPreferences.isLoggedIn) {
            refreshProfileComplete()
            updateLoyaltyWidget()
        }
    }

    override fun onWishListUpdated() {
        refreshWishList()
    }

    override fun onShow() {
        // Dismissal lasts until onHide clears the flag.
        addOnReviewDismissed = true
        homeBinding!!.addOnReviewLl.visibility = View.GONE
    }

    override fun onFinished() {
    }

    fun onDialogCancelled() {
    }

    /**
     * A confirmed late checkout refetches check-in data, which also refreshes the late-checkout
     * widget's source.
     */
    override fun onCheckoutConfirmed() {
        fetchCheckInData()
    }

    /**
     * A null response skips the strip and list updates. An unclaimed count above zero shows the
     * strip with its labels and tracking, and zero hides it. A second attempt always refetches
     * check-in data.
     */
    override fun onSuccess(referralRewardsResponse: ReferralRewardsModel?, secondAttempt: Boolean) {
        referralRewardsResponse?.let {
            val rewardsDataList = it.rewards
            if (it.unclaimed_count > 0) {
                unclaimedRewardsBinding!!.rootView.visibility = View.VISIBLE
                dataHelper.setTextLabel(unclaimedRewardsBinding!!.myRewardsText, "my_rewards")
                dataHelper.setTextLabel(unclaimedRewardsBinding!!.unclaimedCountText, "lbl_unclaimed_scratchcards")
                dataHelper.setTextLabel(unclaimedRewardsBinding!!.tapText, "lbl_tap_myrewards")

                val map = HashMap<String, Any?>()
                map["source"] = "homepage"
                AnalyticsUtils3.trackCleverTapEvent("unclaimed_reward_strip_viewed", map)
            } else {
                unclaimedRewardsBinding!!.rootView.visibility = View.GONE
            }

            if (rewardsDataList.isNotEmpty()) {
                if (rewardsDataList.isNotEmpty() && rewardsDataList.size >= 2) {
                    rewardsDataList.subList(0, 1)
                }
                val myRewardsList = appPreferences.getHomeLoyaltyRewards()
                val appObject = appPreferences
                val rewardsDataListTemp = ArrayList<ReferralRewardData>()
                // Each fresh reward takes the isCardShown flag of a stored reward with the same
                // token, so cards already shown stay shown after the stored list is replaced.
                for (rewardData in rewardsDataList) {
                    if (myRewardsList != null) {
                        for (myReward in myRewardsList) {
                            if (rewardData.token == myReward.token) {
                                rewardData.isCardShown = myReward.isCardShown
                            }
                        }
                    }
                }
                rewardsDataListTemp.addAll(rewardsDataList)
                appObject.saveHomeLoyaltyRewards(rewardsDataListTemp)
                showScratchCardIfAvailable()
            } else {
                // With no rewards, the stored list is replaced by an empty one, so
                // showScratchCardIfAvailable finds nothing.
                appPreferences.saveHomeLoyaltyRewards(ArrayList<Any>())
            }
        }
        if (secondAttempt) fetchCheckInData()
    }

    /**
     * Walks the stored rewards for the first one not yet shown; none is found when every card is
     * shown. A dialog is built only while the stored counter is at most 2, so counts 0, 1 and 2
     * allow three cards before the check blocks more. The counter is raised and the reward marked
     * shown before the dialog opens.
     */
    fun showScratchCardIfAvailable() {
        val myRewards = appPreferences.getHomeLoyaltyRewards()
        if (myRewards != null && !BelmeLioApp.isDealFlow && myRewards.isNotEmpty()) {
            val iterator = myRewards.iterator()
            var rewardsData: ReferralRewardData?
            do {
                if (!iterator.hasNext()) {
                    rewardsData = null
                    break
                }
                rewardsData = iterator.next()
            } while (rewardsData!!.isCardShown)
            if (rewardsData != null && appPreferences.getHomeScratchCardCount() <= 2) {
                val tokenCount: Int = appPreferences.getHomeScratchCardCount()
                appPreferences.prefs.edit().putInt("home_scratch_card_count", tokenCount + 1).apply()
                val dialog = ScratchRewardDialogFragment()
                dialog.source = "homepage"
                dialog.tokenListener = this
                val bundle = Bundle()
                bundle.putSerializable("MY_REWARD_DATA", rewardsData)
                bundle.putSerializable("from_source", "homepage")
                dialog.arguments = bundle
                if (UiUtils.isFragmentAlive(this) && !dialog.isVisible) {
                    val myRewardsList = appPreferences.getHomeLoyaltyRewards()
                    val rewardsDataList = ArrayList(myRewardsList)
                    for (data in rewardsDataList) {
                        if (data.token == rewardsData.token) {
                            data.isCardShown = true
                        }
                    }
                    appPreferences.saveHomeLoyaltyRewards(rewardsDataList)
                    dialog.show(requireActivity().supportFragmentManager, "af")
                }
                isScratchCardShown = true
            }
        }
    }

    /**
     * Static helpers that take the fragment explicitly, so callers outside the instance can reach
     * it.
     */
    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        /**
         * Status 92 ends loading and toasts a non-empty message. Status 90 ends loading and
         * decrypts the payload with the stored key, then parses it with Gson into the booking
         * list. A bottom sheet opens only when that list has at least one entry, and any failure
         * is logged when crash reporting is on.
         */
        @JvmStatic
        fun onArrivalPlanResult(fragment: HomeFragment, result: Resource2<*>) {
            val requestId = result.status
            if (92 == requestId) {
                fragment.handleError()
                val message = result.message
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                }
            }
            if (90 == requestId) {
                fragment.handleError()
                val response = result.data as DataModelResponse?
                if (response != null && !TextUtils.isEmpty(response.data)) {
                    try {
                        val json = AppUtil.decryptAndDecode(response.data, fragment.appPreferences.getTmpData())
                        Logger3.debug("HomeFragment", "PendingArrivalData:_JSONString =>$json")
                        val list = GsonBuilder().create().fromJson(json, ArrivalDataBookingList::class.java)
                        Logger3.debug("HomeFragment", "PendingArrivalData: =>" + list.arrivalDataBooking)
                        if (list.arrivalDataBooking != null && list.arrivalDataBooking.size > 0) {
                            val sheet = AddArrivalPlanBottomSheet()
                            val bundle = Bundle()
                            bundle.putSerializable("add_arrival_plan_data_list", list)
                            bundle.putString("Source", "homepage")
                            sheet.arguments = bundle
                            sheet.show(fragment.childFragmentManager, "")
                        }
                    } catch (e: Exception) {
                        val prefs = fragment.appPreferences
                        if (prefs != null && prefs.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                        }
                    }
                }
            }
        }

        /**
         * Used by the Red Club renew clicks. Without a context, nothing starts.
         */
        @JvmStatic
        fun openLoyaltyLanding(fragment: HomeFragment) {
            if (fragment.context != null) {
                fragment.startActivity(Intent(fragment.context, LoyaltyLandingActivity::class.java))
            }
        }
    }
}
