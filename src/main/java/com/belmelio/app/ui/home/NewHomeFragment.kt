/*
 * Runs the home tab. setupViews first loads the home-screen labels into the view model. It then
 * inflates every widget as a detached view, lets HomeWidgetLayoutUpdater place them in the content
 * layout from the stored widget list, adds the child fragments and starts the first property,
 * label, reward and check-in loads. Network results come back through onSuccess(ApiResponse) and
 * onError, both switching on the request id. EventBus events arrive only between the register in
 * onResume and the unregister in onPause. Search and deep-link routing share state through the
 * BookingSessionHolder session model, the BelmeLioApp static fields and the stored preferences,
 * which onResume, onActivityResult and handlePendingSearch read and clear.
 */
package com.belmelio.app.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.data.ABTestingResponse
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BelmeLioServicesActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.fragment.AddOnReviewWidgetFrag
import com.belmelio.app.ui.fragment.HomeOfferFragment
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.ProfileCompleteFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.TestimonialFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.TravelStoriesFragment
import com.belmelio.app.ui.fragment.WishListFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialog
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.LoyaltyUnclaimedRewardActivity
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.search.SearchCityActivity
import com.belmelio.app.ui.widget.PersonalizedWidgetClass
import com.belmelio.app.ui.widget.RedAssuredWidget
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.belmelio.app.ui.activity.login.ChangePasswordActivity
import unnamed.BannerEvent
import unnamed.DateUtils
import unnamed.HomeFragmentLoyaltyLambda
import unnamed.LoyaltyProgramsObserver
import unnamed.LoyaltyRefreshEvent
import unnamed.NewHomeLoyaltyLambda
import unnamed.PopupDialogBuilder
import unnamed.RefreshEvent
import unnamed.ScreenClickListener
import unnamed.SearchAbTestObserver
import unnamed.SendSearchBoxClickCoroutine
import unnamed.ApiClient2
import unnamed.AppUtilities
import unnamed.sendHomeScreenVisitCT
import unnamed.AddOnSelectionUtil
import unnamed.AnalyticsUtils3
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.BreakfastBannerBinding
import unnamed.CheckInController
import unnamed.ContainerFragmentBinding
import unnamed.DeepLinkRouter
import unnamed.ErrorLogger2
import unnamed.FrameLayoutBinding
import unnamed.GlideImageLoader
import unnamed.HomeAppBarOffsetListener
import unnamed.HomeOverlay
import unnamed.HotelListApi
import com.amulyakhare.textdrawable.TextDrawable
import unnamed.LateCheckoutBinding
import unnamed.LayoutBelmelioServicesBinding
import unnamed.LayoutNewSearchHistoryWidgetBinding
import unnamed.LayoutRateYourStayWidgetBinding
import unnamed.LocationUpdatesHelper
import unnamed.Logger3
import unnamed.MediaCodecHelper
import unnamed.OnItemClickListener
import unnamed.PartnerBinding
import unnamed.RateStayAdapter
import unnamed.RateStayBinding
import unnamed.RedClubWidgetBinding
import unnamed.ReferralRewardsViewModel
import unnamed.ScreenBinding
import unnamed.SearchHistoryWidgetAdapter
import unnamed.StringTriple
import unnamed.UiUtils
import unnamed.UnclaimedRewardItemBinding
import unnamed.UserAuthController
import unnamed.ViewBottomSectionHomeBinding
import unnamed.ViewClickDispatcher
import unnamed.VolleyNetworkManager

/**
 * Home tab fragment. Besides view clicks, it implements the callbacks for late checkout,
 * incomplete-booking visibility, referral rewards and scratch-reward tokens, so child widgets and
 * dialogs report back to it; refresh, loyalty, banner and search events come through EventBus.
 */
@AndroidEntryPoint
class NewHomeFragment :
    Hilt_NewHomeFragment(),
    View.OnClickListener,
    OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener,
    ReferralRewardsViewModel.ReferralRewardsCallback,
    ScratchRewardDialogFragment.TokenCallback {

    // ---- Widget views, inflated in setupViews and arranged by HomeWidgetLayoutUpdater ----
    /** The Storyly container (widget 46), inflated once. */
    var homeBannerBinding: FrameLayoutBinding? = null
    /**
     * Services widget; taps on its button and its layout both reach onClick, which logs the click
     * and opens BelmeLioServicesActivity.
     */
    var amenitiesBinding: LayoutBelmelioServicesBinding? = null
    var rateYourStayBinding: LayoutRateYourStayWidgetBinding? = null
    /**
     * Inflated from layout_container_offer in setupViews. Like the other containers it has no
     * parent until the layout updater or addViewToContainer adds it to the content layout.
     */
    var offerContainer: FragmentContainerView? = null
    /**
     * When the check-in request fails for lack of network, onError adds this view to the content
     * layout if it still has no parent, before handing offline bookings to the check-in fragment.
     */
    var checkinWidgetView: FragmentContainerView? = null
    var recentPropertiesContainer: FragmentContainerView? = null
    var recommendedPropertiesContainer: FragmentContainerView? = null
    var nearByPropertiesContainer: FragmentContainerView? = null
    var popularAreasContainer: FragmentContainerView? = null
    var testimonialContainer: FragmentContainerView? = null
    var propertyCategoryContainer: FragmentContainerView? = null
    var referEarnContainer: FragmentContainerView? = null
    var flashSaleContainer: FragmentContainerView? = null
    /**
     * The only widget inflated as a RelativeLayout rather than a FragmentContainerView or a
     * binding.
     */
    var dealOfDayLayout: RelativeLayout? = null

    /** The star icon is clicked automatically once per fragment, after the home widgets load (ActionRunnable2 17). */
    var starIconAutoClicked = false
    var extraContainer: FragmentContainerView? = null
    var bottomFragmentContainer: FragmentContainerView? = null
    /**
     * Shown or hidden by showBreakfastBanner, which runs on each BannerEvent.
     */
    var breakfastBannerBinding: BreakfastBannerBinding? = null
    var underPricingContainer: FragmentContainerView? = null
    var breakfastPriceView: FragmentContainerView? = null
    var priceBandContainer: FragmentContainerView? = null
    var koolkostContainer: FragmentContainerView? = null
    var promoContainer: FragmentContainerView? = null
    /**
     * Holds the horizontal search history list. updateSearchHistoryWidget shows its root only when
     * at least one entry survives the check-in date filter.
     */
    var bannerHelper: LayoutNewSearchHistoryWidgetBinding? = null
    /**
     * setupViews gives it fresh layout params with 20dp start and end margins and a 24dp top
     * margin.
     */
    var redAssuredWidget: RedAssuredWidget? = null
    var partnerBinding: PartnerBinding? = null
    var wishlistContainer: FragmentContainerView? = null
    /**
     * onSuccess for referral rewards shows this strip only when the unclaimed count is above zero.
     * Its card click opens the unclaimed rewards screen.
     */
    var unclaimedRewardItemBinding: UnclaimedRewardItemBinding? = null
    var whatsNewContainer: FragmentContainerView? = null
    var cancellationProtectionContainer: FragmentContainerView? = null
    /**
     * The gift card banner container; the last step of every onResume sets its visibility from
     * isGiftCardPurchaseEnabled.
     */
    var bottomContainer: FragmentContainerView? = null
    var profileCompleteContainer: FragmentContainerView? = null
    var spotlightContainer: FragmentContainerView? = null
    /**
     * Styled and filled in onResume, and only for a logged-in user whose stored login reports
     * showRedClubRenewWidget.
     */
    var redClubWidgetBinding: RedClubWidgetBinding? = null
    /**
     * Filled from the late checkout response (request 108) and hidden again when that request
     * fails or returns no booking salt.
     */
    var lateCheckoutBinding: LateCheckoutBinding? = null
    var rateStayBinding: RateStayBinding? = null
    /**
     * footerBinding and bookingStateHolder are separate inflations of the same layout.
     * updateWidgetViews puts one of them at index spaceBetweenViews depending on whether a
     * preferred city is saved.
     */
    var footerBinding: ContainerFragmentBinding? = null
    var bookingStateHolder: ContainerFragmentBinding? = null
    var taglineBinding: ViewBottomSectionHomeBinding? = null
    /**
     * Taken from the screen binding's header include in setupViews; onStop hides its overlay view.
     */
    var homeOverlay: HomeOverlay? = null

    // ---- Child fragments ----
    /** Near-by properties (near_by_properties); the location listener fills it. */
    var recentPropertiesFragment: RecentPropertiesFragment? = null
    /** Recommended properties (recommended_properties). */
    var secondRecentPropertiesFragment: RecentPropertiesFragment? = null
    /** Recently viewed properties (recent_properties). */
    var thirdRecentPropertiesFragment: RecentPropertiesFragment? = null
    /**
     * Either found by container id or created in setupChildFragments, or created in
     * showWishListFragment. Once it exists, showWishListFragment only refreshes it.
     */
    var wishListFragment: WishListFragment? = null
    /**
     * Receives check-in data built from offline bookings in onError, together with
     * isCheckInWidgetExpanded.
     */
    var todayCheckinDataFragment: TodayCheckinDataFragment? = null
    /**
     * Both rating dialogs are kept so onPause can dismiss whichever is visible; onEvent fills one
     * of them depending on the booking's uiFlow.
     */
    var ratePreviousStayDialog: RatePreviousStayDialog? = null
    var ratePreviousStayDialogNew: RatePreviousStayDialogNew? = null
    var loyaltyPurchaseDialog: LoyaltyPurchaseSuccessDialog? = null

    // ---- View models and helpers ----
    var homeViewModel: HomeFragmentVm? = null
    var searchSharedViewModel: SearchSharedVm? = null
    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so other fragments
     * of that activity get the same instance; the other view models here are scoped to this
     * fragment.
     */
    var loyaltyViewModel: LoyaltyViewModel? = null
    var loyaltyDataStoreViewModel: LoyaltyDataStoreViewModel? = null
    /**
     * loadRewardList and observeRewards start the rewards load; results come back through
     * onSuccess(ReferralRewardsModel, Boolean) and onFailure.
     */
    var referralRewardsViewModel: ReferralRewardsViewModel? = null
    /**
     * Built in loadSearchHistoryWidget; setupRecycler attaches whatever is here. setupViews calls
     * them in that order, or the list would get a null adapter.
     */
    var searchHistoryAdapter: SearchHistoryWidgetAdapter? = null
    var rateStayAdapter: RateStayAdapter? = null
    /**
     * Created in setupViews for the rate-your-stay list, which is vertical with nested scrolling
     * and focus turned off.
     */
    var rateYourStayAdapter: RateStayAdapter? = null
    /**
     * When set, onResume asks it for location updates only if the GPS provider is enabled, onPause
     * stops them and onDestroy releases it.
     */
    var locationUpdatesHelper: LocationUpdatesHelper? = null

    // ---- State ----
    var lastLocation: Location? = null
    /**
     * Set from a 108 response that has a booking salt and cleared otherwise or on a 108 error. The
     * late checkout button hands it to LateCheckoutDialogFragment.
     */
    var lateCheckoutBooking: AvailableLateCheckoutBookingModel? = null
    var addOnReview: AddOnReview? = null
    /**
     * onShow sets this and onHide clears it. While it is true, updateAddOnReview only hides the
     * body layout.
     */
    var addOnReviewShown: Boolean = false
    /**
     * Data intent from the search screen result (request codes 110 and REQUEST_CODE_SEARCH).
     * handlePendingIntent later retargets it to the hotel detail screen.
     */
    var pendingIntent: Intent? = null
    /**
     * originCode, countryCode, pendingDeepLink and pendingTag are filled from a sticky
     * StringTriple event and reused when request 444 returns OK.
     */
    var originCode: String? = null
    var countryCode: String? = null
    var pendingDeepLink: String? = null
    var pendingTag: String? = null
    /**
     * Set at the start of loadBannerImage, so every call to it adds an app bar offset listener.
     */
    var backgroundImageLoaded: Boolean = false
    /**
     * Passed with offline check-in data to the check-in fragment; nothing shown here changes it
     * from false.
     */
    var isCheckInWidgetExpanded: Boolean = false
    var isSilentUpdate: Boolean = false
    /**
     * Set once showScratchRewardCard has picked a reward, whether or not the dialog was actually
     * shown.
     */
    var isScratchCardShown = false
    /**
     * Only ever changes from false to true here. The first onResume that finds the user logged in
     * refreshes the wishlist, profile card and widget order once.
     */
    var wasLoggedIn: Boolean = false
    /**
     * When true, the next onResume keeps pref_pending_value instead of blanking it. onResume then
     * resets the flag, so the skip lasts one resume.
     */
    var skipPendingValueReset: Boolean = false
    /**
     * setupViews sets it, and the following onResume sends the home visit event once and clears
     * it, so each new view sends the event once.
     */
    var firstResume = true
    /**
     * Overwritten by every activity result, whatever its request code.
     */
    var activityResultOk = false
    var cardDSCountPassed = false
    /**
     * Index in the content layout where updateWidgetViews inserts its container; while it is 0
     * neither container is re-inserted.
     */
    var spaceBetweenViews = 0
    var widgetWeightage = 0
    /**
     * True when the cancellation_protection_addon label equals "true", ignoring case; read once in
     * setupViews.
     */
    var cancellationProtectionEnabled: Boolean = false
    var isClickEnabled = true
    var isSpinAndWinCollapsed = false
    var isAnimating = false

    var isAppStart = true

    companion object {
        const val DEFAULT_VIEW_INDEX = 0

        /**
         * Request code for the search screen opened from the search box; onActivityResult handles
         * its result.
         */
        private const val REQUEST_CODE_SEARCH = 1121
    }

    /**
     * Supplies the base class with the function it uses to inflate the ScreenBinding.
     */
    override fun inflateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, ScreenBinding> =
        NewHomeFragmentBindingInflater

    /**
     * The rewards, search and home view models are fragment-scoped, while the two loyalty view
     * models are shared with the host activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referralRewardsViewModel = ViewModelProvider(this).get(ReferralRewardsViewModel::class.java)
        searchSharedViewModel = ViewModelProvider(this).get(SearchSharedVm::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeFragmentVm::class.java)
        loyaltyViewModel = ViewModelProvider(requireActivity()).get(LoyaltyViewModel::class.java)
        loyaltyDataStoreViewModel = ViewModelProvider(requireActivity()).get(LoyaltyDataStoreViewModel::class.java)

        // The AB tip listener is registered only while attached, since requireActivity would throw
        // otherwise.
        if (activity != null) {
            AppUtils.registerAbTipListener(requireActivity())
        }
    }

    /**
     * The order matters. Labels go into the view model before any translate call, observers are
     * bound before checkLoyaltyProgramAvailable runs, and the search adapter exists before
     * setupRecycler. The widget layout is applied before the child fragments are added and before
     * the first loads start.
     */
    override fun setupViews() {
        val em = binding
        // Returns without work when the fragment is not attached or is being removed, since the
        // steps below need the activity and the child fragment manager.
        if (activity == null || !this.isAdded || this.isDetached || this.isRemoving) return
        if (context != null) {
            val vm = homeViewModel
            if (vm != null) {
                // Translation keys for the home screen, read in one go into the view model's
                // overrides; translate falls back to the stored label for any other key.
                val keys = arrayListOf(
                    "cancellation_protection_addon", "lbl_red_assured_heading", "enable_home_bottom_view",
                    "breakfast_banner_label", "rd_tagline_title", "rd_tagline_summary", "rd_search_option_key",
                    "android_rd_default_guest_count", "belmelio_near_me", "sh_home", "search_box_label",
                    "hm_rate_your_stay", "hm_free_wifi", "hm_satellite_television", "hm_mineral_water",
                    "ad_clean_linen", "ad_bathroom", "hm_toiletries", "hm_belmelio_promise_caps", "rc_renew_now",
                    "rc_home_renewtag", "recent_search", "partner_heading", "partner_subheading",
                    "partner_profit_desc", "lbl_universal_search_isenabled", "ad_no_network",
                    "hp_change_password_title", "hp_change_password_info", "hp_change_password_okay",
                    "hp_change_password_cancel", "rc_home_daysLeft", "rcwidgetrenewmessage", "rc_home_savings",
                    "enjoy_your_stay", "request_for_late_checkout", "android_goama_enabled_new",
                    "show_rd_abandon_cart", "rd_feature_flag_key", "my_rewards", "lbl_unclaimed_scratchcards",
                    "lbl_tap_myrewards", "purchase_gift_card_for_domain", "purchase_gift_card_for_currency"
                )
                // Only pairs with both key and value non-null are copied. The map replaces the
                // overrides wholesale, so keys from an earlier run are dropped.
                val labels = HashMap<String, String>()
                for ((key, value) in dbHelper.getLabels(keys)) {
                    if (key != null && value != null) labels[key] = value
                }
                vm.overrides = labels
            }
        }
        // The onboarding screen opens on every setupViews while pref_show_home_on_boarding is true
        // (its default when absent) and stored onboarding data is non-empty.
        if (activity != null && pref.prefs.getBoolean("pref_show_home_on_boarding", true)) {
            val onBoardingData = pref.getHomeOnBoarding()
            if (onBoardingData != null && !onBoardingData.isEmpty()) {
                val intent = Intent(activity, HomeOnBoardingActivity::class.java)
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            }
        }

        // Observers are bound to the view's lifecycle, so updates arrive only while it is at
        // least started and stop when the view is destroyed.
        loyaltyViewModel?.redClubLoyaltyData?.observe(viewLifecycleOwner) { NewHomeLoyaltyLambda(this).invoke(it) }
        loyaltyViewModel?.loyaltyProgramsData?.observe(viewLifecycleOwner) { LoyaltyProgramsObserver(this).invoke(it) }
        // checkLoyaltyProgramAvailable, called further down, feeds this observer. A true value
        // fetches the loyalty programs, whose result reaches the loyaltyProgramsData observer
        // above.
        loyaltyDataStoreViewModel?.loyaltyProgramAvailable?.observe(viewLifecycleOwner) { available ->
            if (available == true) loyaltyViewModel?.fetchLoyaltyProgramsData()
        }
        loyaltyDataStoreViewModel?.titleText?.observe(viewLifecycleOwner) { HomeFragmentLoyaltyLambda(this).invoke(it) }
        // Clears any search flow type left from an earlier flow, so later search screens start
        // without one.
        bookingSessionModel.mSearchFlowType = null
        // Lets the next onResume send the home visit event again for this new view.
        firstResume = true
        if (context != null && activity != null && this.isAdded && !this.isDetached && !this.isRemoving) {
            // Each call inflates new views without a parent, so a second setupViews replaces every
            // widget reference held in the fields.
            bottomFragmentContainer = inflateContainer(R.layout.layout_bottom_fragment_container)
            bottomContainer = inflateContainer(R.layout.layout_gift_card_banner_home)
            recommendedPropertiesContainer = inflateContainer(R.layout.layout_recommended_properties)
            underPricingContainer = inflateContainer(R.layout.layout_fragment_prop_under_pricing)
            koolkostContainer = inflateContainer(R.layout.layout_fragment_prop_koolkost)
            breakfastPriceView = inflateContainer(R.layout.layout_fragment_prop_breakfast_x_pricing)
            referEarnContainer = inflateContainer(R.layout.layout_container_refer_earn)
            offerContainer = inflateContainer(R.layout.layout_container_offer)
            profileCompleteContainer = inflateContainer(R.layout.layout_profile_complete_widget)
            checkinWidgetView = inflateContainer(R.layout.layout_checkin_widget)
            recentPropertiesContainer = inflateContainer(R.layout.layout_recent_properties)
            nearByPropertiesContainer = inflateContainer(R.layout.layout_near_by_properties)
            popularAreasContainer = inflateContainer(R.layout.layout_popular_areas)
            testimonialContainer = inflateContainer(R.layout.layout_testimonial_view)
            flashSaleContainer = inflateContainer(R.layout.layout_flash_sale_home)
            // Inflated directly and cast, since its root is a RelativeLayout.
            dealOfDayLayout = layoutInflater.inflate(R.layout.layout_home_deal_of_day, null, false) as RelativeLayout
            extraContainer = inflateContainer(R.layout.layout_featured_container)
            priceBandContainer = inflateContainer(R.layout.layout_price_band_frag)
            promoContainer = inflateContainer(R.layout.layout_promo_container)
            cancellationProtectionContainer = inflateContainer(R.layout.layout_cancellation_protection_container)
            bannerHelper = LayoutNewSearchHistoryWidgetBinding.inflate(layoutInflater, null)
            whatsNewContainer = inflateContainer(R.layout.layout_whats_new_widget)
            rateYourStayBinding = LayoutRateYourStayWidgetBinding.inflate(layoutInflater, null)
            // This binding is made by binding an inflated view, unlike the others, which use the
            // generated inflate.
            rateStayBinding = RateStayBinding.bind(layoutInflater.inflate(R.layout.layout_rate_stay_widget, null, false))
            breakfastBannerBinding = BreakfastBannerBinding.inflate(layoutInflater, null)
            wishlistContainer = inflateContainer(R.layout.layout_wishlist_properties)
            amenitiesBinding = LayoutBelmelioServicesBinding.inflate(layoutInflater, null)
            partnerBinding = PartnerBinding.inflate(layoutInflater, null)
            unclaimedRewardItemBinding = UnclaimedRewardItemBinding.inflate(layoutInflater, null)
            redClubWidgetBinding = RedClubWidgetBinding.inflate(layoutInflater, null)
            lateCheckoutBinding = LateCheckoutBinding.inflate(layoutInflater, null)
            footerBinding = ContainerFragmentBinding.inflate(layoutInflater, null)
            bookingStateHolder = ContainerFragmentBinding.inflate(layoutInflater, null)
            redAssuredWidget = layoutInflater.inflate(R.layout.layout_red_assured, null, false) as RedAssuredWidget
            propertyCategoryContainer = inflateContainer(R.layout.layout_frag_property_category)
            taglineBinding = ViewBottomSectionHomeBinding.inflate(layoutInflater, null)
            spotlightContainer = inflateContainer(R.layout.layout_spotlight)
            // Null when the binding is null; the header is then not hidden in onStop.
            homeOverlay = em?.headerInclude

            if (em != null) {
                em.actionText.setOnClickListener(this)
                em.backButton.setOnClickListener(this)
                em.headerImage.setOnClickListener(this)
                // The favourite and star icons use their own dispatchers instead of this
                // fragment's onClick.
                em.favoriteIcon.setOnClickListener(ViewClickDispatcher(this, 14))
                em.bottomBar.setOnClickListener(this)
                em.starIcon.setOnClickListener(ScreenClickListener(this, 4))
            }
            amenitiesBinding?.servicesButton?.setOnClickListener(this)
            amenitiesBinding?.servicesLayout?.setOnClickListener(this)
            breakfastBannerBinding?.breakfastImage?.setOnClickListener(this)
            lateCheckoutBinding?.requestButton?.setOnClickListener(this)
            unclaimedRewardItemBinding?.widgetContainerCardVw?.setOnClickListener(this)

            // The same margins are built again in onResume for the renew widget.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val px = UiUtils.dpToPx(20.0f, context).toInt()
            layoutParams.marginStart = px
            layoutParams.marginEnd = px
            layoutParams.topMargin = UiUtils.dpToPx(24.0f, context).toInt()
            redAssuredWidget?.layoutParams = layoutParams

            // Each child fragment is added only when none is found in its container. This keeps a
            // fragment restored by the fragment manager from getting a duplicate.
            if (childFragmentManager.findFragmentById(R.id.incomplete_booking_frag) as IncompleteBookingWidgetFragment? == null) {
                val fragment = IncompleteBookingWidgetFragment()
                // The listener is set only on a newly created fragment.
                fragment.listener = this
                childFragmentManager.beginTransaction().add(R.id.incomplete_booking_frag, fragment, null).commit()
            }
            if (childFragmentManager.findFragmentById(R.id.kk_incomplete_booking_frag) as KkIncompleteBookingWidgetFragment? == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.kk_incomplete_booking_frag, KkIncompleteBookingWidgetFragment(), null).commit()
            }
            if (childFragmentManager.findFragmentById(R.id.price_band_frag) as PersonalizedWidgetClass? == null) {
                childFragmentManager.beginTransaction().add(R.id.price_band_frag, PersonalizedWidgetClass(), null).commit()
            }

            // The found or newly added fragment is kept, so the 117 response can hand it hotels.
            recentPropertiesFragment =
                childFragmentManager.findFragmentById(R.id.near_by_properties) as RecentPropertiesFragment?
            if (recentPropertiesFragment == null) {
                recentPropertiesFragment = RecentPropertiesFragment()
                childFragmentManager.beginTransaction().add(R.id.near_by_properties, recentPropertiesFragment!!, null).commit()
            }

            // The tier banner shows only for a logged-in user whose stored image value is non-blank;
            // in every other case the view is hidden.
            if (pref.isLoggedIn) {
                val loyaltyDomainBanner = pref.prefs.getString("pref_redclub_loyalty_tier_homepage_banner", "")
                if (loyaltyDomainBanner.isNullOrBlank()) {
                    em?.shareIcon?.visibility = View.GONE
                } else {
                    loadBannerImage(loyaltyDomainBanner)
                }
            } else {
                em?.shareIcon?.visibility = View.GONE
            }
        }
        // Starts the availability check whose result the observer registered above turns into a
        // loyalty programs fetch.
        loyaltyDataStoreViewModel?.checkLoyaltyProgramAvailable()
        // The search id is cleared once its stored expiry has passed. With no stored expiry the
        // default 0 makes any current time later, so the id is cleared.
        val currentTime = System.currentTimeMillis()
        val searchIdExpiryTime = pref.prefs.getLong("pref_search_id_expiry_time", 0L)
        if (currentTime > searchIdExpiryTime) pref.setSearchId(0L, null)

        if (context != null && activity != null) {
            // Makes the status bar transparent (color 0) and asks for dark status bar icons
            // through the insets controller.
            activity?.window?.statusBarColor = 0
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
            }
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // The same visit data goes out twice, as a JSON event and as a map event; only the map
        // form carries multibrand_abtest. Any failure is logged when crash logging is on and setup
        // goes on.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("Logged in", if (pref.isLoggedIn) 1 else 0)
            jsonObject.put("Last login", pref.getLastLoginTime())
            jsonObject.put("First login", pref.getFirstLoginTime())
            jsonObject.put("# of login", pref.prefs.getInt("pref_number_of_login", 0))
            // "up" when a recommended time above zero is stored, "down" otherwise.
            jsonObject.put("recommended", if (pref.getRecommendedTime() > 0L) "up" else "down")
            val map = HashMap<String, Any?>()
            map["Logged in"] = if (pref.isLoggedIn) 1 else 0
            map["Last login"] = pref.getLastLoginTime()
            map["First login"] = pref.getFirstLoginTime()
            map["# of login"] = pref.prefs.getInt("pref_number_of_login", 0)
            map["multibrand_abtest"] = "A"
            map["recommended"] = if (pref.getRecommendedTime() > 0L) "up" else "down"
            AnalyticsUtils3.trackJsonEvent("Homescreen visited", jsonObject)
            AnalyticsUtils3.trackEventMap("Homescreen visited", map)
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        try {
            AnalyticsUtils3.sendGaCategoryAction("Home Page Screen", "Visit")
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }

        rateYourStayAdapter = RateStayAdapter(requireActivity(), false)
        rateYourStayBinding?.reviewsList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rateYourStayBinding?.reviewsList?.adapter = rateYourStayAdapter
        rateYourStayBinding?.reviewsList?.isNestedScrollingEnabled = false
        rateYourStayBinding?.reviewsList?.isFocusable = false

        // The context check guards the label read; with no context the flag keeps its previous
        // value.
        if (context != null) cancellationProtectionEnabled =
            "true".equals(homeViewModel?.translate("cancellation_protection_addon") ?: dbHelper.getLabel("cancellation_protection_addon"), true)

        // loadSearchHistoryWidget builds the adapter that setupRecycler attaches next, and
        // applyNearMeSearch fills the near-me area text in the shared session model.
        loadSearchHistoryWidget(requireContext())
        setupRecycler(requireContext())
        applyNearMeSearch()
        // The stored arrangement is laid out before the child fragments are added, so that the
        // fragment manager finds their widgets' containers in the content.
        HomeWidgetLayoutUpdater(dbHelper.getMainBrandHomeWidgets(), this).invoke()
        setupChildFragments()
        // A forced load of recommended properties for the current session city.
        fetchRecentOrRecommendedPropertiesForWidget(true)
        // With allData true, refreshLabels also hides the loading state and requests check-in
        // data.
        refreshLabels(true)
        // false here avoids a second check-in request, since refreshLabels(true) has already sent
        // one.
        refreshRewards(false)
    }

    /** Inflates a layout whose root is a FragmentContainerView, without a parent. */
    private fun inflateContainer(layout: Int): FragmentContainerView =
        layoutInflater.inflate(layout, null, false) as FragmentContainerView

    /**
     * The screen-open event pairs with the screen-close event sent in onStop.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsUtils3.trackScreenOpen(context, "Home Screen")
        // Any failure while building or sending the AppsFlyer event is swallowed. It is logged only
        // when logging is enabled. Screen-open tracking above has already run by then.
        try {
            val eventValues: MutableMap<String, Any> = HashMap()
            eventValues["af_content_type"] = "Home Screen"
            // The user id is added only when the stored login user has a user object.
            pref.loginUser?.takeIf { it.user != null }?.let {
                eventValues["User ID"] = it.id
            }
            eventValues["Session ID"] = AnalyticsUtils3.valueOrNullString(pref.getSessionId())
            AppsFlyerLib.getInstance().logEvent(requireContext(), "af_content_view", eventValues)
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(MediaCodecHelper.resolveFragmentName(this), e.message, e)
            }
        }
    }

    /**
     * Also hides the header overlay so it is not showing when the screen returns.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtils3.trackScreenClose(context, "Home Screen")
        homeOverlay?.overlayView?.visibility = View.GONE
    }

    /**
     * Refreshes everything that depends on login state or stored flags: the loyalty header, inbox
     * badge, renew widget, property lists and location. It then registers for events, schedules
     * the add-on review and applies any pending widget reorder.
     */
    override fun onResume() {
        super.onResume()
        // The loyalty group shows only for logged-in users who are not company employees and have
        // a non-blank tier label.
        val loyaltyVm = loyaltyViewModel
        if (pref.isLoggedIn && !AppUtils.isCompanyEmployee(pref) && loyaltyVm != null
            && !loyaltyVm.tierLabel.isNullOrBlank()
        ) {
            binding?.priceText?.text = loyaltyVm.tierLabel
            if (hostActivity != null && !loyaltyVm.loyaltyTitle.isNullOrBlank()) {
                GlideImageLoader.loadLoyaltyImage(hostActivity, loyaltyVm.loyaltyTitle, binding?.closeIcon, false)
            }
            binding?.group?.visibility = View.VISIBLE
        } else {
            binding?.group?.visibility = View.GONE
        }

        // The pending value is blanked on every resume except the one right after
        // skipPendingValueReset was set.
        if (!skipPendingValueReset) {
            pref.prefs.edit().putString("pref_pending_value", "").apply()
        }
        skipPendingValueReset = false

        // The badge shows only when the app inbox setting is on and there are unread messages.
        // From 1 to 99 the count is shown as it is; 150 shows "99+".
        val showNewInboxIconPrefValue = pref.prefs.getBoolean("pref_app_inbox_updated_check_enabled", false)
        Logger3.debug("HomeFragment", "App Inbox Global Setting Status - > $showNewInboxIconPrefValue")
        if (showNewInboxIconPrefValue && context != null && AppUtils.getUnreadCount(context) > 0) {
            val unreadInboxCount = AppUtils.getUnreadCount(context)
            binding?.titleText?.text = if (unreadInboxCount in 1..99) "$unreadInboxCount" else "99+"
            binding?.titleText?.visibility = View.VISIBLE
        } else {
            binding?.titleText?.visibility = View.INVISIBLE
        }

        // Runs only on the first resume that finds the user logged in after not being so.
        if (!wasLoggedIn && pref.isLoggedIn) {
            wasLoggedIn = pref.isLoggedIn
            showWishListFragment()
            refreshProfileCompleteCard()
            updateWidgetViews()
        }
        // sendHomeScreenVisitCT runs in the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed first.
        if (firstResume) {
            lifecycleScope.launch {
                sendHomeScreenVisitCT(this)
            }
            firstResume = false
        }
        // Every resume clears these BelmeLioApp deep-link fields. A deep link area slug therefore
        // lasts only until the next resume, unless onActivityResult or handlePendingSearch
        // consumes it first.
        updateSearchHistoryWidget()
        BelmeLioApp.lastAreaSlug = ""
        BelmeLioApp.pendingReferralCode = ""
        BelmeLioApp.lastBookingSalt = ""
        BelmeLioApp.lastPromoCode = ""
        BelmeLioApp.lastCityName = ""
        BelmeLioApp.lastOrderId = ""
        BelmeLioApp.lastLocale = "Homepage"

        if (activity != null && isAdded) {
            val loginUser = pref.loginUser
            // The renew widget is filled only for a logged-in user with a user object whose login
            // reports showRedClubRenewWidget.
            if (pref.isLoggedIn && loginUser?.user != null && loginUser.showRedClubRenewWidget()) {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val sidePadding = UiUtils.dpToPx(20f, context).toInt()
                layoutParams.marginStart = sidePadding
                layoutParams.marginEnd = sidePadding
                layoutParams.topMargin = UiUtils.dpToPx(24f, context).toInt()
                redClubWidgetBinding?.root?.layoutParams = layoutParams
                redClubWidgetBinding?.renewIcon?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_renew_redclub, null)
                )
                redClubWidgetBinding?.renewBackground?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_renew_rc_bg, null)
                redClubWidgetBinding?.renewTagText?.visibility = View.VISIBLE
                // Falls back to -1 when the expiry can't be read, which shows the renew message.
                val daysLeftInt = try {
                    DateUtils.daysUntil(loginUser.redClubExpiry)
                } catch (e: Exception) {
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception api fetch check in data-" + e.message, e)
                    }
                    -1
                }
                // With 5 days left and a label such as "### days left", the message reads "5 days
                // left"; a negative count shows the renew message instead.
                val message: String = if (daysLeftInt >= 0) {
                    (homeViewModel?.translate("rc_home_daysLeft") ?: dbHelper.getLabel("rc_home_daysLeft"))
                        .replace("###", "$daysLeftInt", false)
                } else {
                    homeViewModel?.translate("rcwidgetrenewmessage") ?: dbHelper.getLabel("rcwidgetrenewmessage")
                }
                redClubWidgetBinding?.messageText?.text = message
                // The savings text is built as currency symbol, a space and the saving amount.
                val savings = loginUser.currencySymbol + " " + loginUser.redClubSaving
                val savingAmount = loginUser.redClubSaving
                // An empty, "0.0" or "0" saving leaves the savings text as it was.
                if (!savingAmount.isNullOrEmpty() && savingAmount != "0.0" && savingAmount != "0") {
                    val redclubSavingsStr: String =
                        homeViewModel?.translate("rc_home_savings") ?: dbHelper.getLabel("rc_home_savings")
                    // escapeReplacement keeps a currency symbol such as "$" from being read as a
                    // group reference in the replacement.
                    redClubWidgetBinding?.savingsText?.text =
                        Regex("###").replace(redclubSavingsStr, Regex.escapeReplacement(savings))
                }
            }
            // A non-forced refresh of recommended properties on every resume, while the recent
            // container exists.
            if (recentPropertiesContainer != null) {
                fetchRecentOrRecommendedPropertiesForWidget(false)
            }
            // The location manager comes from the helper's activity, so with no helper there is no
            // manager and no update request.
            val locationManager: LocationManager? =
                locationUpdatesHelper?.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val isGpsEnabled = locationUpdatesHelper != null && locationManager != null &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (isGpsEnabled) {
                locationUpdatesHelper?.requestLocationUpdates()
            }
            if (pref.isLoggedIn) {
                // Checked on every resume for a logged-in user.
                UserAuthController(this).validateUser()
            }
        }

        // Guarded because onResume can run again without onPause having unregistered, and a second
        // register would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Posting to the main looper runs this after the rest of onResume finishes.
        Handler(Looper.getMainLooper()).post { updateAddOnReview() }
        val showAbandonCartLead = homeViewModel?.translate("show_rd_abandon_cart") ?: dbHelper.getLabel("show_rd_abandon_cart")
        val incompleteBookingModel: IncompleteBookingModel? = pref.incompleteBooking
        // The incomplete booking applies only if its temp domain matches the current user domain,
        // ignoring case.
        if (incompleteBookingModel?.userTempDomain != null &&
            incompleteBookingModel.userTempDomain.equals(pref.getDomainName(), true)
        ) {
            // Runs only after the first launch and when the show_rd_abandon_cart label is "true".
            // The CleverTap feature flag named by rd_feature_flag_key, default false, decides the
            // rest.
            if (!BelmeLioApp.isFirstLaunch && showAbandonCartLead.equals("true", true)) {
                val key = homeViewModel?.translate("rd_feature_flag_key") ?: dbHelper.getLabel("rd_feature_flag_key")
                val application = activity?.application
                if (application != null) {
                    val cleverTapAPI: CleverTapAPI? = CleverTapAPI.getDefaultInstance(application)
                    val isPushFlagEnabled: Boolean = cleverTapAPI?.featureFlag()?.get(key, false) ?: false
                    Logger3.info("featureFlag", "" + isPushFlagEnabled)
                    if (isPushFlagEnabled) {
                        val pendingCount = AddOnSelectionUtil.pendingCount
                        // The pending popup is clamped into 1..4. Both 0 and values above 4 become
                        // 4, and 1 to 4 are kept as they are.
                        if (pendingCount == 0 || pendingCount > 4) {
                            AddOnSelectionUtil.pendingCount = 4
                        }
                    }
                }
            }
        }
        // The update flag is consumed once, so the widget layout is reapplied only on the resume
        // that sees it set.
        val shouldUpdateHomeWidget = pref.prefs.getBoolean("PREF_UPDATE_HOME_WIDGET", false)
        if (shouldUpdateHomeWidget) {
            manageHomeWidgetLayoutPosition()
            pref.setUpdateHomeWidget(false)
        }
        bottomContainer?.visibility = if (isGiftCardPurchaseEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * Dismisses any visible rating dialog, stops listening for events and stops location updates;
     * onResume undoes the last two.
     */
    override fun onPause() {
        super.onPause()
        if (ratePreviousStayDialog?.isVisible == true) {
            ratePreviousStayDialog?.dismiss()
        }
        if (ratePreviousStayDialogNew?.isVisible == true) {
            ratePreviousStayDialogNew?.dismiss()
        }
        // Sticky events posted while paused are still delivered when onResume registers again.
        EventBus.getDefault().unregister(this)
        locationUpdatesHelper?.stopLocationUpdates()
    }

    /**
     * The location helper is released before the base class tears down.
     */
    override fun onDestroy() {
        locationUpdatesHelper?.release()
        super.onDestroy()
    }

    // Nothing is kept for restoring this screen.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
    }

    /**
     * While shown, the add-on review area stays hidden.
     */
    override fun onShow() {
        addOnReviewShown = true
        binding?.bodyLayout?.visibility = View.GONE
    }

    /**
     * Clearing the flag first lets updateAddOnReview show the review widget again if one is
     * pending.
     */
    override fun onHide() {
        addOnReviewShown = false
        updateAddOnReview()
    }

    /**
     * Reloads check-in data after the confirmation.
     */
    override fun onCheckoutConfirmed() {
        loadCheckInData()
    }

    /**
     * Refreshes the recommended properties without forcing once a token is reported.
     */
    override fun onTokenReady(token: String) {
        fetchRecentOrRecommendedPropertiesForWidget(false)
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    /**
     * The banner shows only when stored banners exist and AppPreferences.isBannerValid accepts the
     * breakfast banner; otherwise the banner root is hidden.
     */
    fun showBreakfastBanner() {
        val allBanners: BannerModel.Banners? = pref.banners
        val breakfastBanner: Banner? =
            if (allBanners != null && AppPreferences.isBannerValid(allBanners.breakfastBanner)) {
                allBanners.breakfastBanner
            } else null
        if (breakfastBanner != null) {
            breakfastBannerBinding?.root?.visibility = View.VISIBLE
            // Falls back to the stored label when the view model is not yet set, so the label is
            // filled either way.
            breakfastBannerBinding?.priceText?.text =
                homeViewModel?.translate("breakfast_banner_label") ?: dbHelper.getLabel("breakfast_banner_label")
            GlideImageLoader.loadPromoBanner(
                breakfastBannerBinding?.breakfastImage?.context,
                breakfastBanner.mImage,
                breakfastBannerBinding?.breakfastImage
            )
            breakfastBannerBinding?.breakfastImage?.setOnClickListener(this)
        } else {
            breakfastBannerBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Uses a horizontal list and attaches the adapter held at call time, which is null unless
     * loadSearchHistoryWidget ran first.
     */
    fun setupRecycler(context: Context) {
        bannerHelper?.searchHistoryRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bannerHelper?.searchHistoryRv?.adapter = searchHistoryAdapter
    }

    /**
     * Whitelists come from translation keys, read through the view model when it exists and from
     * the stored labels otherwise.
     */
    fun isGiftCardPurchaseEnabled(): Boolean {
        val domainOtpWhitelist = homeViewModel?.translate("purchase_gift_card_for_domain")
            ?: dbHelper.getLabel("purchase_gift_card_for_domain")
        val currencyOtpWhitelist = homeViewModel?.translate("purchase_gift_card_for_currency")
            ?: dbHelper.getLabel("purchase_gift_card_for_currency")

        // An empty label fails the emptiness test and goes to the else branch, so each list always
        // holds at least one entry.
        val domains: MutableList<String> = ArrayList()
        domains.run {
            // Entries are trimmed, from a comma list as from a single value, so "ID, SG" gives
            // [ID, SG].
            if (TextUtils.isEmpty(domainOtpWhitelist).not() && domainOtpWhitelist.contains(",")) {
                addAll(domainOtpWhitelist.split(",").map { it.trim() })
            } else {
                add(domainOtpWhitelist.trim())
            }
        }
        val currencies: MutableList<String> = ArrayList()
        currencies.run {
            if (TextUtils.isEmpty(currencyOtpWhitelist).not() && currencyOtpWhitelist.contains(",")) {
                addAll(currencyOtpWhitelist.split(",").map { it.trim() })
            } else {
                add(currencyOtpWhitelist.trim())
            }
        }

        val userDomain = pref.getDomainName()
        val userCurrency = pref.currencyUpper

        // An empty domain or currency fails its check without looking at the list.
        val isUserInCountry = if (!TextUtils.isEmpty(userDomain))
            domains.contains(userDomain!!.trim()) else false

        val isUserCurrencyAllowed = if (!TextUtils.isEmpty(userCurrency))
            currencies.contains(userCurrency.trim()) else false

        val isEnabledFromConfig = pref.prefs.getBoolean("pref_gift_card_purchase_enabled", false)

        // All four checks must pass: a logged-in user, the config flag set (default false when the
        // key is absent), country whitelisted and currency whitelisted.
        return if (pref.loginUser != null) {
            isEnabledFromConfig && isUserInCountry && isUserCurrencyAllowed
        } else {
            false
        }
    }

    /**
     * The adapter gets a copy of the filtered map as a LinkedHashMap, so the adapter holds its own
     * map.
     */
    fun updateSearchHistoryWidget() {
        // Keeps only entries whose check-in date has not passed. Any exception while checking
        // dates drops every entry, so one bad check-in date hides the whole widget.
        val filteredResponse: Map<String, SearchHistoryWidgetData> = try {
            AppUtil.filterByCheckInDate(pref.getBelmelioSearchHistory()) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
        if (filteredResponse.isNotEmpty()) {
            searchHistoryAdapter?.submitData(LinkedHashMap(filteredResponse))
            bannerHelper?.root?.visibility = View.VISIBLE
        } else {
            bannerHelper?.root?.visibility = View.GONE
        }
    }

    /**
     * Without an activity no adapter is built and the search history list stays without one.
     */
    fun loadSearchHistoryWidget(context: Context) {
        if (activity != null) {
            val validHistory = try {
                // An empty map with initial capacity 4 stands in when filtering yields null or
                // throws.
                AppUtil.filterByCheckInDate(pref.getBelmelioSearchHistory()) ?: LinkedHashMap(4)
            } catch (e: Exception) {
                LinkedHashMap<String, SearchHistoryWidgetData>(4)
            }
            searchHistoryAdapter = SearchHistoryWidgetAdapter(validHistory, context, activity!!, false, "", true)
        }
    }

    /**
     * Shows or hides the unclaimed strip from the unclaimed count. It stores the fresh rewards
     * with their shown state carried over, then tries to show a scratch card. Check-in data
     * follows when the caller asked for it.
     */
    override fun onSuccess(referralRewardsModel: ReferralRewardsModel?, shouldRefresh: Boolean) {
        referralRewardsModel?.let {
            val rewards = it.rewards
            val unclaimedcount = it.unclaimed_count

            // The strip's texts and its view event are set only when it becomes visible; a zero
            // count hides it.
            if (unclaimedcount > 0) {
                unclaimedRewardItemBinding?.root?.visibility = View.VISIBLE

                unclaimedRewardItemBinding?.rewardIdTxtVw?.text =
                    homeViewModel?.translate("my_rewards") ?: dbHelper.getLabel("my_rewards")
                unclaimedRewardItemBinding?.wonScratchCardTv?.text =
                    homeViewModel?.translate("lbl_unclaimed_scratchcards")
                        ?: dbHelper.getLabel("lbl_unclaimed_scratchcards")
                unclaimedRewardItemBinding?.labelSubTitleTxtVw?.text =
                    homeViewModel?.translate("lbl_tap_myrewards")
                        ?: dbHelper.getLabel("lbl_tap_myrewards")
                AnalyticsUtils3.trackCleverTapEvent("unclaimed_reward_strip_viewed", hashMapOf<String, Any>("source" to "homepage"))
            } else {
                unclaimedRewardItemBinding?.root?.visibility = View.GONE
            }

            if (rewards.isNotEmpty()) {
                val localRewards = pref.getHomeLoyaltyRewards()
                val finalList = ArrayList<ReferralRewardData>()

                // Carry the "card shown" state of already stored rewards over to the fresh ones
                for (reward in rewards) {
                    // Each fresh reward is compared with every stored one, so a token stored twice
                    // takes the shown state of its last match.
                    localRewards?.forEach { oldReward ->
                        if (reward.token == oldReward.token) {
                            reward.isCardShown = oldReward.isCardShown
                        }
                    }
                }

                finalList.addAll(rewards)
                // The stored list is replaced by the fresh rewards, so stored rewards missing from
                // this response are dropped.
                pref.saveHomeLoyaltyRewards(finalList)

                showScratchRewardCard()
            } else {
                // An empty response stores an empty list, which makes the next
                // showScratchRewardCard return early.
                pref.saveHomeLoyaltyRewards(ArrayList<ReferralRewardData>())
            }
        }

        // shouldRefresh carries the fetchCheckIn argument that refreshRewards passed to
        // observeRewards.
        if (shouldRefresh) {
            loadCheckInData()
        }
    }

    override fun onFailure(message: String?, shouldRefresh: Boolean) {
        // A caller asking for check-in still gets it when the rewards fail.
        if (shouldRefresh) {
            loadCheckInData()
        }
    }

    override fun onFinished() {
    }

    /**
     * handleError runs before the view check, so it runs even after the view is gone; the rest
     * needs a view.
     */
    override fun onError(error: ErrorModel) {
        handleError()

        if (view == null) return
        when (error.requestId) {
            // For check-in (request 46), only a missing network triggers the offline fallback;
            // other errors end here.
            46 -> {
                if (ErrorModel.NETWORK_UNAVAILABLE == error.errorId) {
                    val offlineBookingDetailsMap = pref.offlineBookingMap
                    if (offlineBookingDetailsMap.isNotEmpty()) {
                        val checkInModel = CheckInModel()
                        for ((key, offlineBooking) in offlineBookingDetailsMap) {
                            // Only entries whose key contains "_cb" and that are apartments count.
                            // For keys "A_cb" (apartment) and "B" only the first becomes a
                            // booking.
                            if (offlineBooking != null && key.contains("_cb", false) && offlineBooking.isApartment) {
                                checkInModel.mBookings.add(CheckInModel.Booking(offlineBooking))
                            }
                        }
                        if (checkInModel.mBookings.isNotEmpty()) {
                            // Bookings are ordered by check-in date before the check-in fragment
                            // gets them.
                            checkInModel.mBookings.sortBy { it.mCheckInDate }
                            checkinWidgetView?.let { widgetView ->
                                if (widgetView.parent == null) {
                                    addViewToContainer(widgetView)
                                }
                            }
                            todayCheckinDataFragment?.setCheckInData(checkInModel, this.isCheckInWidgetExpanded)
                        }
                    }
                }
            }

            40 -> {
                try {
                    // Any error except a missing network shows a toast; an auth error also logs
                    // the user out and opens login.
                    if (ErrorModel.NETWORK_UNAVAILABLE != error.errorId) {
                        UiUtils.showToast(hostActivity, error.errorMsg, false)
                    }
                    if (ErrorModel.AUTH_ERROR == error.errorId) {
                        AppUtils.logoutAndGoToLogin(activity, "Auth Error", pref)
                    }
                } catch (e: Exception) {
                    if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(
                        MediaCodecHelper.resolveFragmentName(this),
                        e.message,
                        e
                    )
                }
            }

            // A failed late checkout lookup clears the stored booking and hides the widget.
            108 -> {
                lateCheckoutBooking = null
                lateCheckoutBinding?.lateCheckoutContainer?.visibility = View.GONE
            }

            else -> {
                // Any other request id shows the error message as a toast.
                UiUtils.showToast(hostActivity, error.errorMsg, false)
            }
        }
    }

    /**
     * For a logged-in user, refreshes the profile completion card and the container order.
     */
    override fun onRequestSucceeded() {
        if (pref.isLoggedIn) {
            refreshProfileCompleteCard()
            updateWidgetViews()
        }
    }

    fun refreshRewards(fetchCheckIn: Boolean) {
        // Logged-out users get no rewards, only check-in data when asked for.
        if (pref.isLoggedIn) {
            // When loadRewardList returns true, results reach onSuccess or onFailure with
            // fetchCheckIn passed along. Otherwise the stored rewards are shown at once and
            // check-in is loaded here if asked for.
            if (referralRewardsViewModel?.loadRewardList("-1", "unclaimed", 1) == true) {
                referralRewardsViewModel?.observeRewards(viewLifecycleOwner, this, fetchCheckIn)
            } else {
                showScratchRewardCard()
                if (fetchCheckIn) {
                    loadCheckInData()
                }
            }
        } else if (fetchCheckIn) {
            loadCheckInData()
        }
    }

    /**
     * Without an activity nothing happens.
     */
    fun handlePendingIntent() {
        activity?.let { safeActivity ->
            val fromSearch = pendingIntent?.takeIf { it.hasExtra("extra_open_hotel_detail_4_search") }
                ?.getBooleanExtra("extra_open_hotel_detail_4_search", false) ?: false
            // fromSearch is true only when pendingIntent is non-null and carries the detail flag
            // set to true, so the !! below holds.
            if (fromSearch) {
                // The search result intent itself is reused, redirected to HdActivity with
                // list-page and source extras added.
                pendingIntent?.setClass(safeActivity, HdActivity::class.java)
                pendingIntent?.putExtra("extra_from_list_page", false)
                pendingIntent?.putExtra("extra_hotel_source_type", "search")
                safeActivity.startActivity(pendingIntent!!)
                safeActivity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            } else {
                // Otherwise the shared session's location and view types are cleared and the hotel
                // list opens for the user's AB group.
                val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                bookingSessionModel.locationSelectedType = ""
                bookingSessionModel.searchViewType = ""
                (safeActivity.application as BelmeLioApp).openHotelListWithBrand(safeActivity, pref.isAbGroupB, "", "")
            }
        }
    }

    /**
     * Sets the header avatar, then fills every widget label from the view model or stored labels
     * and refreshes the near-me text. With allData true it also hides loading and requests
     * check-in data.
     */
    override fun refreshLabels(allData: Boolean) {
        if (pref.isLoggedIn && activity != null && isAdded && !isDetached && !isRemoving) {
            try {
                val name = pref.loginUser?.firstName ?: ""
                // Takes the first character of the first name in upper case; an empty name gives
                // an empty avatar text.
                val networkName = if (name.isNotEmpty()) {
                    name.substring(0, 1).uppercase(Locale.getDefault())
                } else {
                    ""
                }
                // The bold font is loaded from assets on each call; a failure there or below is
                // logged and leaves the header as it was.
                val face = Typeface.createFromAsset(activity?.assets, "Lato-Bold.ttf")
                // Round placeholder avatar showing the first letter of the user's first name
                val textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.BLACK)
                    .useFont(face)
                    .fontSize(24)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRoundRect(networkName, ResourcesCompat.getColor(resources, R.color.user_profile_bg, null), 6)

                val imageUrl = pref.getUserImage()
                // The letter avatar is set first, and Glide replaces it only when a user image URL
                // is stored.
                binding?.headerImage?.background = null
                binding?.headerImage?.setImageDrawable(textDrawable)
                if (!imageUrl.isNullOrEmpty()) {
                    GlideImageLoader.loadUserThumbnail(activity, imageUrl, binding?.headerImage)
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        } else {
            // Logged-out users, or a detached fragment, get the default profile icon.
            binding?.headerImage?.background = null
            binding?.headerImage?.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_new_profile_icon, null)
            )
        }

        // Labels come from the view model when attached, otherwise from the stored labels
        binding?.actionText?.text = homeViewModel?.translate("search_box_label") ?: dbHelper.getLabel("search_box_label")

        rateStayBinding?.txtRateStay?.text = homeViewModel?.translate("hm_rate_your_stay") ?: dbHelper.getLabel("hm_rate_your_stay")

        amenitiesBinding?.freeWifiText?.text = homeViewModel?.translate("hm_free_wifi") ?: dbHelper.getLabel("hm_free_wifi")
        amenitiesBinding?.satelliteTvText?.text =
            homeViewModel?.translate("hm_satellite_television") ?: dbHelper.getLabel("hm_satellite_television")
        amenitiesBinding?.mineralWaterText?.text =
            homeViewModel?.translate("hm_mineral_water") ?: dbHelper.getLabel("hm_mineral_water")
        amenitiesBinding?.cleanLinenText?.text = homeViewModel?.translate("ad_clean_linen") ?: dbHelper.getLabel("ad_clean_linen")
        amenitiesBinding?.bathroomText?.text = homeViewModel?.translate("ad_bathroom") ?: dbHelper.getLabel("ad_bathroom")
        amenitiesBinding?.promiseText?.text =
            homeViewModel?.translate("hm_belmelio_promise_caps") ?: dbHelper.getLabel("hm_belmelio_promise_caps")
        amenitiesBinding?.toiletriesText?.text = homeViewModel?.translate("hm_toiletries") ?: dbHelper.getLabel("hm_toiletries")

        redClubWidgetBinding?.renewButton?.text = homeViewModel?.translate("rc_renew_now") ?: dbHelper.getLabel("rc_renew_now")
        redClubWidgetBinding?.renewTagText?.text = homeViewModel?.translate("rc_home_renewtag") ?: dbHelper.getLabel("rc_home_renewtag")

        bannerHelper?.searchHistoryTitle?.text = homeViewModel?.translate("recent_search") ?: dbHelper.getLabel("recent_search")

        partnerBinding?.headingText?.text = homeViewModel?.translate("partner_heading") ?: dbHelper.getLabel("partner_heading")
        partnerBinding?.subheadingText?.text = homeViewModel?.translate("partner_subheading") ?: dbHelper.getLabel("partner_subheading")
        partnerBinding?.profitDescText?.text =
            homeViewModel?.translate("partner_profit_desc") ?: dbHelper.getLabel("partner_profit_desc")

        // Re-applied here so the near-me area text follows the current labels.
        applyNearMeSearch()

        taglineBinding?.let { tagline ->
            tagline.tagLineTitleTv.text = homeViewModel?.translate("rd_tagline_title") ?: dbHelper.getLabel("rd_tagline_title")
            tagline.tagLineSummaryTv.text =
                homeViewModel?.translate("rd_tagline_summary") ?: dbHelper.getLabel("rd_tagline_summary")
        }

        if (allData) {
            setLoading(false)
            loadCheckInData()
        }
    }

    /**
     * A null view is ignored. ViewGroup.addView throws for a view that already has a parent; that
     * exception is caught and logged.
     */
    fun addViewToContainer(view: View?) {
        view ?: return
        try {
            binding?.contentLayout?.addView(view)
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(MediaCodecHelper.resolveFragmentName(this), e.message, e)
            }
        }
    }

    /**
     * Skipped when pref_check_in_enabled is false (default true). Request id 46 is the one
     * onSuccess and onError switch on for check-in data.
     */
    fun loadCheckInData() {
        if (pref.prefs.getBoolean("pref_check_in_enabled", true)) {
            val controller = CheckInController(this)
            val context = controller.context
            Logger3.log("CheckInController", "fetchTodayCheckInData")
            val builder = Uri.parse("https://m-bookings.example/api/v16/checkins").buildUpon()
            val data = JSONObject()
            try {
                // The currency goes into a JSON payload.
                data.put("currency", controller.config.currencyUpper)
                // The request payload is sent encrypted in the "data" query parameter
                builder.appendQueryParameter(
                    "data",
                    AppUtil.encryptAndEncode(data.toString(), AppPreferences.getInstance(context).getTmpData())
                )
            } catch (e: Exception) {
                // If building or encoding the payload fails, the request is still sent, without
                // the data parameter.
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(controller), e.message, e)
                }
            }
            controller.fetchKeyAndSend(ApiRequest3(46, 0, builder.build().toString()), DataModelResponse::class.java)
        }
    }

    /**
     * The fragment is looked up by the profile container's id and updated only when found and the
     * host is attached.
     */
    fun refreshProfileCompleteCard() {
        var profileCompleteFragment: ProfileCompleteFragment? = null
        if (context != null && activity != null && isAdded && !isDetached && !isRemoving && profileCompleteContainer != null) {
            profileCompleteFragment =
                childFragmentManager.findFragmentById(profileCompleteContainer!!.id) as ProfileCompleteFragment?
        }
        profileCompleteFragment?.updateProfileCompleteView()
    }

    /**
     * Shows at most one scratch reward dialog per call, drawn from the stored reward list, and
     * only while the stored home card count is 2 or less. Nothing is shown during the deal flow or
     * when the stored list is missing or empty.
     */
    fun showScratchRewardCard() {
        val list = pref.getHomeLoyaltyRewards()
        if (list == null || BelmeLioApp.isDealFlow || list.isEmpty()) return

        // A card already shown qualifies again while the home page card count is at most 2
        val reward = list.firstOrNull { !it.isCardShown || pref.getHomeScratchCardCount() <= 2 }

        // Each showing raises the count. With a count of 2 a card still shows and the count
        // becomes 3, after which later calls show nothing.
        if (reward != null && pref.getHomeScratchCardCount() <= 2) {
            val count = pref.getHomeScratchCardCount()
            pref.prefs.edit().putInt("home_scratch_card_count", count + 1).apply()

            val dialog = ScratchRewardDialogFragment().apply {
                this.source = "homepage"
                // The dialog reports its token back through onTokenReady.
                tokenListener = this@NewHomeFragment
            }
            val args = Bundle().apply {
                putSerializable("MY_REWARD_DATA", reward)
                putSerializable("from_source", "homepage")
            }
            dialog.arguments = args

            if (activity != null && isAdded && !isDetached && !isRemoving && !dialog.isVisible) {
                // Every stored item with the same token as the chosen reward is marked shown. The
                // marked list is saved before the dialog opens.
                val updatedList = ArrayList(list)
                for (item in updatedList) {
                    if (item.token == reward.token) {
                        item.isCardShown = true
                    }
                }
                pref.saveHomeLoyaltyRewards(updatedList)
                dialog.show(requireActivity().supportFragmentManager, "af")
            }
            isScratchCardShown = true
        }
    }

    // Puts the search widget container back at its position when no location is saved, otherwise
    // the footer container.
    fun updateWidgetViews() {
        // Without a binding nothing is changed.
        val content = binding?.contentLayout ?: return
        // Runs only when the content layout holds more than one child.
        if (content.childCount > 1) {
            if (content.indexOfChild(bookingStateHolder?.container) > -1) {
                content.removeView(bookingStateHolder?.container)
            }
            val savedLocation: CharSequence? = pref.getPreferredCity()
            // Company employees get neither container re-added, so both stay out of the layout
            // after this call. A spaceBetweenViews of 0 (the initial value) means neither container
            // is re-inserted.
            if (!AppUtils.isCompanyEmployee(pref) && savedLocation.isNullOrEmpty() && spaceBetweenViews > 0) {
                content.addView(bookingStateHolder?.container, spaceBetweenViews)
            }
            if (content.indexOfChild(footerBinding?.container) > -1) {
                content.removeView(footerBinding?.container)
            }
            if (!AppUtils.isCompanyEmployee(pref) && !savedLocation.isNullOrEmpty() && spaceBetweenViews > 0) {
                content.addView(footerBinding?.container, spaceBetweenViews)
            }
        }
    }

    /**
     * Loads the loyalty banner image into the share icon, with disk caching of all versions, no
     * animation and immediate priority. It then attaches an app bar offset listener and makes the
     * icon visible, even when no image request could be made.
     */
    fun loadBannerImage(zingUrl: String) {
        backgroundImageLoaded = true
        val activity = hostActivity
        val shareImageBinding = binding?.shareIcon
        if (activity != null && shareImageBinding != null) {
            try {
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().priority(Priority.IMMEDIATE)
                Glide.with(activity).load(zingUrl).apply(options).into(shareImageBinding)
            } catch (e: Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }
        }
        if (backgroundImageLoaded) {
            binding?.appBar?.addOnOffsetChangedListener(HomeAppBarOffsetListener(Ref.BooleanRef(), this))
        }
        binding?.shareIcon?.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recorded before any request code is handled.
        activityResultOk = resultCode == Activity.RESULT_OK

        when (requestCode) {
            // A search city result with data is kept and routed through handlePendingSearch.
            110 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    pendingIntent = data
                    handlePendingSearch()
                }
            }

            // A returned OK with a deep link area slug tries to show the flash sale. A result of 0
            // opens the search city screen, whose result comes back as 110.
            112 -> {
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(BelmeLioApp.lastAreaSlug)) {
                    val res = DeepLinkRouter.showFlashSaleBanner(
                        requireActivity(), BelmeLioApp.lastAreaSlug, BelmeLioApp.pendingReferralCode,
                        BelmeLioApp.lastBookingSalt, BelmeLioApp.lastPromoCode, BelmeLioApp.lastCityName,
                        BelmeLioApp.lastOrderId, false, false, false
                    )
                    if (res == 0) {
                        val intent = Intent(activity, SearchCityActivity::class.java)
                        intent.putExtra("extra_from_home_search_widget", true)
                        startActivityForResult(intent, 110)
                    }
                }
            }

            // Request 333 opens hotel search after a breakfast sale event.
            333 -> if (resultCode == Activity.RESULT_OK) {
                AnalyticsUtils3.trackCleverTapEvent("Homepage_breakfastsale_clicked", HashMap<String, Any>())
                AppUtils.openHotelSearch(activity)
            }

            // Request 444 reopens the search or hotel list with the values saved from the
            // StringTriple event.
            444 -> if (resultCode == Activity.RESULT_OK) {
                AppUtils.openSearchOrHotelList(originCode, countryCode, pendingDeepLink, pendingTag, activity)
            }

            REQUEST_CODE_SEARCH -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A result flagged refresh-home is not routed as a search.
                    if (!data.hasExtra("refresh-home")) {
                        pendingIntent = data
                        handlePendingSearch()
                    }
                } else {
                    // A cancelled result or one without data forces a property refresh only when
                    // universal search is enabled and the recent fragment exists.
                    val universalSearchEnabled: String =
                        homeViewModel?.translate("lbl_universal_search_isenabled")
                            ?: dbHelper.getLabel("lbl_universal_search_isenabled")
                    if (universalSearchEnabled.equals("true", true) && thirdRecentPropertiesFragment != null) {
                        fetchRecentOrRecommendedPropertiesForWidget(true)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.searchBoxTitle -> {
                // The search box opens the search screen; its result comes back through
                // REQUEST_CODE_SEARCH.
                BelmeLioApp.lastSearchSource = "searchbutton"
                lifecycleScope.launch { SendSearchBoxClickCoroutine(this@NewHomeFragment).sendSearchBoxClick() }
                val intent = Intent(activity, SearchCityActivity::class.java)
                intent.putExtra("extra_from_home_search_widget", true)
                startActivityForResult(intent, REQUEST_CODE_SEARCH)
            }

            // Both menu views switch the host's bottom navigation to the help tab.
            R.id.menuView, R.id.menuProfileIv -> {
                mainActivity?.bottomNavigation?.selectedItemId = R.id.action_help
            }

            // Opens the unclaimed rewards screen with its source extra.
            R.id.unclaimedWidgetContainerCardVw -> {
                val intent = Intent(hostActivity, LoyaltyUnclaimedRewardActivity::class.java)
                intent.putExtra("key-source", "unclaimed_reward_widget_clicked")
                startActivity(intent)
            }

            R.id.spinAndWinLyt -> {
                // Offline taps only show a toast, posted to the main looper.
                if (context != null && !VolleyNetworkManager.isNetworkConnected(context)) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Online taps open the game for logged-in users and the login screen
                    // otherwise; the click event is sent in both cases.
                    if (pref.isLoggedIn) {
                        startActivity(Intent(hostActivity, SpinAndWinActivity::class.java))
                    } else {
                        if (activity != null) {
                            AppUtils.openLoginScreen("home_playground", requireActivity(), true, false, pref)
                        }
                    }
                    AnalyticsUtils3.trackCleverTapEvent("playground clicked", HashMap<String, Any>())
                }
            }

            R.id.iv_breakfast -> {
                // The breakfast image clears the session's location and view types before opening
                // hotel search.
                bookingSessionModel.locationSelectedType = ""
                bookingSessionModel.searchViewType = ""
                AnalyticsUtils3.trackCleverTapEvent("Homepage_breakfastsale_clicked", HashMap<String, Any>())
                AppUtils.openHotelSearch(activity)
            }

            R.id.btnRequestLateCheckout -> {
                try {
                    // The analytics label is the booking salt, or "" when there is no late
                    // checkout booking.
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Request Late Checkout Clicked",
                        lateCheckoutBooking?.bookingSalt ?: ""
                    )
                } catch (e: Exception) {
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(MediaCodecHelper.resolveFragmentName(this), e.message, e)
                    }
                }
                // The dialog gets the current late checkout booking and reports back to this
                // fragment.
                val dialogFragment = LateCheckoutDialogFragment()
                dialogFragment.booking = lateCheckoutBooking
                dialogFragment.listener = this
                dialogFragment.show(childFragmentManager, "LateCheckoutDialogFragment")
            }

            R.id.rl_belmelio_services, R.id.servicesButton -> {
                AnalyticsUtils3.sendGaCategoryAction("Home Page Screen", "Homepage_Services_Guaranteed_Clicked")
                startActivity(Intent(hostActivity, BelmeLioServicesActivity::class.java))
            }
        }
    }

    /**
     * A room upgrade or tab change event reloads check-in data; other events pick a popup by
     * popupToShow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (!event.isRoomUpgrade && !event.isTabChange) {
            // 4: abandoned booking popup, 6: rate previous stay popup
            if (event.popupToShow == 4) {
                if (activity != null) {
                    // Falls back to the stored label when no view model is set, so the text is read
                    // either way.
                    val initialAbCheck: String = homeViewModel?.translate("show_rd_abandon_cart")
                        ?: dbHelper.getLabel("show_rd_abandon_cart")
                    val incompleteBookingModel = pref.incompleteBooking
                    // An incomplete booking with no temp domain, or one for a different domain, is
                    // deleted from preferences.
                    if (incompleteBookingModel?.userTempDomain != null &&
                        incompleteBookingModel.userTempDomain.equals(pref.getDomainName(), true)
                    ) {
                        if (activity != null && !BelmeLioApp.isFirstLaunch && initialAbCheck.equals("true", true)) {
                            val key: String = homeViewModel?.translate("rd_feature_flag_key")
                                ?: dbHelper.getLabel("rd_feature_flag_key")
                            val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(activity!!.application)
                            if (clevertapDefaultInstance?.featureFlag() != null) {
                                val featureFlagVariation: Boolean = clevertapDefaultInstance.featureFlag()[key, false]
                                Logger3.log("featureFlag", "" + featureFlagVariation.toString())
                                if (featureFlagVariation) {
                                    // Resetting pendingCount and setting isFirstLaunch makes both
                                    // this check and the one in onResume skip the abandoned
                                    // booking popup afterwards.
                                    AddOnSelectionUtil.pendingCount = 0
                                    BelmeLioApp.isFirstLaunch = true
                                    val intent = Intent(activity, KKInAppDialogActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putBoolean("extra_abandon_booking_belmelio", true)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }

                                // The abandon cart event is sent whenever the flag can be read,
                                // whatever its value, and carries that value as
                                // cart_abandon_abtest.
                                val booking = incompleteBookingModel.dataModel?.mBooking
                                booking?.let {
                                    val cartDataMap: HashMap<String, Any> = HashMap()
                                    cartDataMap["Check in date"] = AnalyticsUtils3.valueOrNullString(it.mCheckInDate)
                                    cartDataMap["Check out date"] = AnalyticsUtils3.valueOrNullString(it.mCheckOutDate)
                                    cartDataMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(it.mHotelName)
                                    cartDataMap["Hotel Price"] = AnalyticsUtils3.valueOrNullString(
                                        AppUtils.urlDecode(it.mCurrencySymbol) + it.mDisplayNetAmount
                                    )
                                    // comingFrom 0 is reported as the summary step, any other
                                    // value as the payment step.
                                    cartDataMap["type"] =
                                        if (incompleteBookingModel.comingFrom == 0) "cartabandon-summary" else "cartabandon-payment"
                                    cartDataMap["cart_abandon_abtest"] = featureFlagVariation
                                    AnalyticsUtils3.trackCleverTapEvent("abandoncart_featureflag", cartDataMap)
                                }
                            }
                        }
                    } else {
                        pref.saveIncompleteBooking(null)
                    }
                }
            } else if (event.popupToShow == 6) {
                val checkInModel = event.checkInModel
                // A missing previous booking or a booking id of 0 shows nothing.
                if (checkInModel?.mPreviousBooking == null || checkInModel.mPreviousBooking.mBookingId == 0) return

                // When the reviewed booking id already matches this booking, no rating popup is
                // shown.
                if (pref.pendingReviewBookingId == checkInModel.mPreviousBooking.mBookingId) {
                    return
                }

                // The open event is sent before the activity check, so it is logged even when no
                // dialog follows.
                val uiFlow = checkInModel.mPreviousBooking.uiFlow
                val eventMap = HashMap<String, Any>()
                eventMap["state"] = "should_open"
                eventMap["rating_flow"] = if (uiFlow == 0) "old" else "new"
                AnalyticsUtils3.trackCleverTapEvent("ratestay_popup_open", eventMap)

                if (activity != null) {
                    AddOnSelectionUtil.pendingCount = 0
                    // uiFlow 0 picks the old dialog; any other value picks the new one.
                    if (uiFlow == 0) {
                        ratePreviousStayDialog = RatePreviousStayDialog()
                        ratePreviousStayDialog?.booking = checkInModel.mPreviousBooking
                    } else {
                        ratePreviousStayDialogNew = RatePreviousStayDialogNew()
                        ratePreviousStayDialogNew?.booking = checkInModel.mPreviousBooking
                    }

                    // Shown only while the host activity is resumed.
                    if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false) {
                        // A null lifecycle state also passes the check above, since only false
                        // fails it; a finishing activity still stops the dialog.
                        if (!activity!!.isFinishing) {
                            val fragmentManager = requireActivity().supportFragmentManager
                            if (uiFlow == 0) {
                                ratePreviousStayDialog?.isCancelable = false
                                ratePreviousStayDialog?.show(fragmentManager, "Rate Previous Stay")
                            } else {
                                ratePreviousStayDialogNew?.isCancelable = false
                                ratePreviousStayDialogNew?.show(fragmentManager, "Rate Previous Stay")
                            }
                        }
                    }
                }
            }
        } else {
            loadCheckInData()
        }
    }

    /**
     * Clearing the overrides makes every later translate call fall back to stored labels until
     * setupViews fills them again. The widget layout and search history are then redone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent?) {
        homeViewModel?.overrides?.clear()
        manageHomeWidgetLayoutPosition()
        updateSearchHistoryWidget()
    }

    /**
     * The sticky event is removed once handled, so a later registration does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoyaltyRefreshEvent?) {
        val stickyEvent = EventBus.getDefault().getStickyEvent(LoyaltyRefreshEvent::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
            updateWidgetViews()
            loyaltyViewModel?.getRedClubProfileData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BannerEvent?) {
        // Re-evaluates the stored breakfast banner on each banner event.
        showBreakfastBanner()
    }

    /**
     * Saves the three values, uses the first as the tag too, clears the sticky event and opens the
     * search or hotel list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(triple: StringTriple) {
        val stickyEvent = EventBus.getDefault().getStickyEvent(StringTriple::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
            originCode = triple.valueA
            countryCode = triple.valueB
            pendingDeepLink = triple.valueC
            pendingTag = originCode
            AppUtils.openSearchOrHotelList(originCode, countryCode, pendingDeepLink, pendingTag, activity)
        }
    }

    /**
     * A second call refreshes the existing list instead of adding another fragment.
     */
    fun showWishListFragment() {
        if (wishListFragment == null) {
            wishListFragment = WishListFragment()
            childFragmentManager.beginTransaction().add(R.id.wishlist_properties, wishListFragment!!, null).commit()
        } else {
            wishListFragment?.refreshWishList()
        }
    }

    /**
     * Only a near-me search (search type 0) is reset: the domain is taken from preferences, city
     * and area values are cleared and the area detail gets the near-me label.
     */
    fun applyNearMeSearch() {
        BookingSessionHolder.getInstance().bookingSessionModel.also {
            if (it.mSearchType == 0) {
                it.mDomainName = pref.getDomainName()
                it.mCityId = null
                it.mCitySlug = null
                it.mAreaSlug = null
                it.mAreaName = null
                it.mAreaDetail = homeViewModel?.translate("belmelio_near_me") ?: dbHelper.getLabel("belmelio_near_me")
            }
        }
    }

    /**
     * Responses are dispatched on their request id.
     */
    override fun onSuccess(response: ApiResponse) {
        // Each request id hands its data to one widget; ids not listed are ignored.
        when (response.requestId) {
            40 -> {
                refreshProfileCompleteCard()
                activity?.let {
                    if (!it.isDestroyed) {
                        pref.loginUser?.also { user ->
                            if (user.isShowHPPopup && !BelmeLioApp.isGiftCardFlow) {
                                PopupDialogBuilder(activity).apply {
                                    isCancelable = false
                                    showClose = true
                                    // Strings come from the view model when it exists and fall
                                    // back to the stored labels otherwise.
                                    title = homeViewModel?.translate("hp_change_password_title")
                                        ?: dbHelper.getLabel("hp_change_password_title")
                                    message = homeViewModel?.translate("hp_change_password_info")
                                        ?: dbHelper.getLabel("hp_change_password_info")
                                    positiveText = homeViewModel?.translate("hp_change_password_okay")
                                        ?: dbHelper.getLabel("hp_change_password_okay")
                                    negativeText = homeViewModel?.translate("hp_change_password_cancel")
                                        ?: dbHelper.getLabel("hp_change_password_cancel")
                                    // The popup is not cancelable; either button dismisses it and
                                    // the positive one opens change password first.
                                    buttonColor = R.color.transparent
                                    positiveListener = {
                                        openChangePassword()
                                        dismiss()
                                    }
                                    negativeListener = {
                                        dismiss()
                                    }
                                }.show()

                                AnalyticsUtils3.trackCleverTapEvent("changepassword_popup_displayed", HashMap<String, Any>())
                            }
                        }
                    }
                }
            }

            46 -> {
                // The check-in response is processed in the lifecycle scope, so the work stops if
                // the fragment is destroyed.
                lifecycleScope.launch {
                    updateCheckIn(this, response)
                }
            }

            // Hotels from this response go to the recommended properties fragment, only while
            // attached.
            93 -> {
                (response.data as HotelListModel?)?.let { model ->
                    if (activity != null && isAdded && !isDetached && !isRemoving) {
                        secondRecentPropertiesFragment?.showSearchHotels(model.mHotels)
                    }
                }
            }

            108 -> {
                // Unlike the null-checked 93 case, this cast assumes the response data is a late
                // checkout model.
                val lateCheckoutModel = response.data as AvailableLateCheckoutBookingModel
                if (!TextUtils.isEmpty(lateCheckoutModel.bookingSalt)) {
                    lateCheckoutBinding?.lateCheckoutContainer?.visibility = View.VISIBLE
                    lateCheckoutBinding?.enjoyStayText?.text =
                        homeViewModel?.translate("enjoy_your_stay") ?: dbHelper.getLabel("enjoy_your_stay")
                    lateCheckoutBinding?.requestButton?.text =
                        homeViewModel?.translate("request_for_late_checkout") ?: dbHelper.getLabel("request_for_late_checkout")
                    GlideImageLoader.loadCroppedImage(
                        lateCheckoutBinding?.hotelImage?.context,
                        lateCheckoutModel.hotelImage,
                        lateCheckoutBinding?.hotelImage,
                        false
                    )
                    lateCheckoutBinding?.hotelNameText?.text = lateCheckoutModel.hotelName
                    lateCheckoutBinding?.checkoutDateText?.text = lateCheckoutModel.checkOutDate

                    if (lateCheckoutModel.isBeforeLateCheckout == true) {
                        // The tag carries the booking salt while a request can still be made. The
                        // other branch sets it to "" so that no salt is left on a hidden button.
                        lateCheckoutBinding?.requestButton?.visibility = View.VISIBLE
                        lateCheckoutBinding?.requestButton?.tag = lateCheckoutModel.bookingSalt
                        lateCheckoutBinding?.requestStatusText?.visibility = View.GONE
                    } else {
                        // The placeholder token is swapped for the bold value. With extraCharge
                        // "50", "Pay late_checkout_extra_amount" becomes "Pay <b>50</b>".
                        lateCheckoutModel.afterRequestText = (lateCheckoutModel.afterRequestText ?: "")
                            .replace("late_checkout_extra_amount", "<b>${lateCheckoutModel.extraCharge}</b>")
                        lateCheckoutBinding?.requestButton?.visibility = View.GONE
                        lateCheckoutBinding?.requestButton?.tag = ""
                        lateCheckoutBinding?.requestStatusText?.text =
                            Html.fromHtml(lateCheckoutModel.afterRequestText, Html.FROM_HTML_MODE_LEGACY)
                        lateCheckoutBinding?.requestStatusText?.visibility = View.VISIBLE
                    }
                    // The booking is kept only when it has a salt, for the request button to pass
                    // to the dialog.
                    lateCheckoutBooking = lateCheckoutModel
                } else {
                    lateCheckoutBooking = null
                    lateCheckoutBinding?.lateCheckoutContainer?.visibility = View.GONE
                }
            }

            117 -> {
                // These hotels go to the near-by fragment without an attachment check.
                val model = response.data as HotelListModel
                recentPropertiesFragment?.showSearchHotels(model.mHotels)
            }

            142 -> {
                // Reapplies the stored widget layout.
                manageHomeWidgetLayoutPosition()
            }

            408 -> {
                val hotels = (response.data as HotelListModel).mHotels
                // This uses the same attachment guard as code 93, so late responses never reach
                // the fragment.
                if (activity != null && isAdded && !isDetached && !isRemoving) {
                    thirdRecentPropertiesFragment?.showRecentHotels(hotels)
                }
            }
        }
    }

    /** Opens change password from the home password popup. */
    fun openChangePassword() {
        // Setting isGiftCardFlow after opening the screen keeps the change password popup from
        // showing again on later 40 responses.
        if (context != null && isAdded) {
            AnalyticsUtils3.trackEventMap("homepage_changepassword_continue_clicked", HashMap<String, Any>())
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra("source", "change password popup")
            intent.putExtra("req_change_password", true)
            startActivity(intent)
            BelmeLioApp.isGiftCardFlow = true
        }
    }

    /**
     * Without a deep link area slug, or without an activity, the search comes from the shared
     * session. Otherwise the deep link is shown and the BelmeLioApp deep-link fields are cleared.
     */
    fun handlePendingSearch() {
        if (TextUtils.isEmpty(BelmeLioApp.lastAreaSlug) || activity == null) {
            val bookingSessionModel: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            // Search type 2 opens hotel detail, using the stored hotel when the database has one
            // for the area slug and the session's area name and slug otherwise.
            if (bookingSessionModel.mSearchType == 2) {
                val propertyModel: PropertyModel? = dbHelper.getHotel(bookingSessionModel.mAreaSlug)
                if (propertyModel != null) {
                    openSearchResult(
                        propertyModel.mName, propertyModel.mSlug, propertyModel.mImage,
                        propertyModel.mRating, propertyModel.mRatingText
                    )
                } else {
                    openSearchResult(bookingSessionModel.mAreaName, bookingSessionModel.mAreaSlug, "", "", "")
                }
            } else {
                val abTestData: ABTestingResponse? = pref.abTestingData
                var shouldPrefillHome = false
                val searchGroups = abTestData?.search
                if (searchGroups != null && pref.isAbTestingBool && searchGroups.size > 0) {
                    // A logged-in user with at least one confirmed booking is "repeat", anyone
                    // else "new".
                    val shopperTag =
                        if (pref.isLoggedIn && (pref.loginUser?.confirmedBookings ?: 0) > 0) "repeat" else "new"
                    // Only the first group whose name equals the session's area slug is used.
                    // Later duplicates for the same slug are ignored.
                    val matchedSearchData = searchGroups.firstOrNull { searchAbGroup ->
                        searchAbGroup.name != null && searchAbGroup.name == bookingSessionModel.mAreaSlug
                    }
                    if (matchedSearchData != null) {
                        val abTestGroup = matchedSearchData.segment
                        val abTestTime = matchedSearchData.expiry
                        val city = matchedSearchData.group
                        // The prefill applies when the segment equals the shopper tag ignoring
                        // case and an expiry is present, and either the group is empty or the
                        // current time is past the expiry. For a "repeat" user, segment "Repeat"
                        // with an empty group qualifies.
                        if (abTestGroup != null && abTestGroup.equals(shopperTag, true) &&
                            abTestTime != null &&
                            (TextUtils.isEmpty(city) || System.currentTimeMillis() > abTestTime.toLong())
                        ) {
                            shouldPrefillHome = true
                        }
                    }
                }
                if (shouldPrefillHome) {
                    val params = HashMap<String, String>()
                    val query = JSONObject()
                    try {
                        query.put("query", bookingSessionModel.mAreaSlug)
                        // If encoding fails, params stays empty and the request is still made.
                        params["data"] = AppUtil.encryptAndEncode(query.toString(), pref.getTmpData())
                    } catch (e: Exception) {
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this@NewHomeFragment), e.message, e)
                        }
                    }
                    // The group request's result is observed with this fragment as lifecycle owner
                    // and handled by SearchAbTestObserver.
                    AppUtilities.launchWithResult { request(ApiClient2.apiInstanceApiCo.fetchUserACGroup(params)) }
                        .observe(this@NewHomeFragment, SearchAbTestObserver(this, bookingSessionModel))
                } else {
                    handlePendingIntent()
                }
                // Two days from now, in seconds
                pref.prefs.edit().putLong("pref_search_trigger_timestamp", System.currentTimeMillis() / 1000 + 172800L).apply()
            }
            // This event is sent for every search that takes the session path.
            AnalyticsUtils3.sendGaCategoryLabelAction("Trigger_Type", "Homepage_Search", "Becoming shopper")
        } else {
            DeepLinkRouter.showFlashSaleBanner(
                requireActivity(), BelmeLioApp.lastAreaSlug,
                BelmeLioApp.pendingReferralCode, BelmeLioApp.lastBookingSalt,
                BelmeLioApp.lastPromoCode, BelmeLioApp.lastCityName,
                BelmeLioApp.lastOrderId, BelmeLioApp.isLoggedInFlow, false, false
            )
            // The deep link fields are cleared after use so a later search does not replay them.
            BelmeLioApp.lastAreaSlug = ""
            BelmeLioApp.pendingReferralCode = ""
            BelmeLioApp.lastBookingSalt = ""
            BelmeLioApp.lastPromoCode = ""
            BelmeLioApp.lastCityName = ""
            BelmeLioApp.lastOrderId = ""
            BelmeLioApp.isLoggedInFlow = false
        }
    }

    fun updateAddOnReview() {
        if (!addOnReviewShown) {
            val review = addOnReview
            // Needs a pending review with a booking id and the app created flag set; otherwise the
            // body layout is hidden.
            if (review != null && !TextUtils.isEmpty(review.addOnBookingId) && BelmeLioApp.appCreated) {
                val mapAddOnIdWithReviewFlag: HashMap<String, Boolean>? = pref.getAddOnMenuReviewStatus()
                // A missing entry counts as not yet reviewed. A stored entry with a null value
                // leaves the flag null, which hides the widget just as true does.
                val reviewFlag: Boolean? =
                    if (mapAddOnIdWithReviewFlag != null && mapAddOnIdWithReviewFlag.containsKey(review.addOnBookingId)) {
                        mapAddOnIdWithReviewFlag[review.addOnBookingId]
                    } else {
                        false
                    }
                if (reviewFlag == false) {
                    // A booking with no stored entry gets one stored as false, so the review stays
                    // pending across calls.
                    val map = mapAddOnIdWithReviewFlag ?: HashMap()
                    map[review.addOnBookingId] = false
                    pref.setAddOnMenuReviewStatus(map)
                    binding?.bodyLayout?.visibility = View.VISIBLE
                    // The review fragment is added only once; later calls just show the body
                    // layout again.
                    if (childFragmentManager.findFragmentById(R.id.frag_add_on_review) as AddOnReviewWidgetFrag? == null) {
                        val fragment = AddOnReviewWidgetFrag()
                        fragment.addOnDescription = review.catalogueName
                        fragment.title = review.addOnBookingId
                        childFragmentManager.beginTransaction().add(R.id.frag_add_on_review, fragment, null).commit()
                    }
                    // Returning here keeps the body layout visible; every other path ends by
                    // hiding it.
                    return
                }
            }
        }
        binding?.bodyLayout?.visibility = View.GONE
    }

    /**
     * Each child fragment is looked up by its container id and added only when absent. The
     * references kept in fields point at whichever instance the fragment manager holds.
     */
    fun setupChildFragments() {
        val fragmentManager = childFragmentManager
        if (fragmentManager.findFragmentById(R.id.container_offer) == null) {
            fragmentManager.beginTransaction().add(R.id.container_offer, HomeOfferFragment(), null).commit()
        }
        thirdRecentPropertiesFragment = fragmentManager.findFragmentById(R.id.recent_properties) as RecentPropertiesFragment?
        if (thirdRecentPropertiesFragment == null) {
            thirdRecentPropertiesFragment = RecentPropertiesFragment()
            fragmentManager.beginTransaction().add(R.id.recent_properties, thirdRecentPropertiesFragment!!, null).commit()
        }
        secondRecentPropertiesFragment =
            fragmentManager.findFragmentById(R.id.recommended_properties) as RecentPropertiesFragment?
        if (secondRecentPropertiesFragment == null) {
            secondRecentPropertiesFragment = RecentPropertiesFragment()
            fragmentManager.beginTransaction()
                .add(R.id.recommended_properties, secondRecentPropertiesFragment!!, null).commit()
        }
        if (fragmentManager.findFragmentById(R.id.testimonial_view) == null) {
            fragmentManager.beginTransaction().add(R.id.testimonial_view, TestimonialFragment(), null).commit()
        }
        wishListFragment = fragmentManager.findFragmentById(R.id.wishlist_properties) as WishListFragment?
        if (wishListFragment == null) {
            wishListFragment = WishListFragment()
            fragmentManager.beginTransaction().add(R.id.wishlist_properties, wishListFragment!!, null).commit()
        }
        if (fragmentManager.findFragmentById(R.id.travel_stories) == null) {
            fragmentManager.beginTransaction().add(R.id.travel_stories, TravelStoriesFragment(), null).commit()
        }
        todayCheckinDataFragment = fragmentManager.findFragmentById(R.id.checkin_widget) as TodayCheckinDataFragment?
        if (todayCheckinDataFragment == null) {
            todayCheckinDataFragment = TodayCheckinDataFragment()
            fragmentManager.beginTransaction().add(R.id.checkin_widget, todayCheckinDataFragment!!, null).commit()
        }
        // The tagline section is shown, with its texts refreshed, only when the
        // enable_home_bottom_view label equals "true", ignoring case.
        if ("true".equals(
                homeViewModel?.translate("enable_home_bottom_view") ?: dbHelper.getLabel("enable_home_bottom_view"),
                true
            )
        ) {
            taglineBinding?.let { tagline ->
                tagline.tagLineTitleTv.text = homeViewModel?.translate("rd_tagline_title") ?: dbHelper.getLabel("rd_tagline_title")
                tagline.tagLineSummaryTv.text =
                    homeViewModel?.translate("rd_tagline_summary") ?: dbHelper.getLabel("rd_tagline_summary")
            }
            taglineBinding?.root?.visibility = View.VISIBLE
        } else {
            taglineBinding?.root?.visibility = View.GONE
        }
    }

    fun openSearchResult(name: String?, slug: String?, image: String?, rating: String?, ratingName: String?) {
        // Without an activity nothing opens.
        val activity = activity ?: return
        (activity.application as BelmeLioApp).openHotelDetail(activity, name, slug, image, rating, ratingName, true)
    }

    fun manageHomeWidgetLayoutPosition() {
        try {
            lifecycleScope.launch {
                // The widget list is read on the IO dispatcher and applied back on the main thread
                // by HomeWidgetLayoutUpdater.
                val widgetList = withContext(Dispatchers.IO) { dbHelper.getMainBrandHomeWidgets() }
                HomeWidgetLayoutUpdater(widgetList, this@NewHomeFragment).invoke()
            }
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }

    fun fetchRecentOrRecommendedPropertiesForWidget(forceRefresh: Boolean) {
        lifecycleScope.launch {
            val mHotelListApi = HotelListApi(this@NewHomeFragment)
            val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
            // Nothing is requested when the session has no city slug, city id or backup slug.
            if (TextUtils.isEmpty(bookingSession.mCitySlug) && TextUtils.isEmpty(bookingSession.mCityId)
                && TextUtils.isEmpty(bookingSession.mCitySlugBackup)
            ) {
                return@launch
            }
            // The slug is the city slug, else the city id, else the backup slug; it is also passed
            // as the last argument.
            val citySlug: String? = when {
                !TextUtils.isEmpty(bookingSession.mCitySlug) -> bookingSession.mCitySlug
                !TextUtils.isEmpty(bookingSession.mCityId) -> bookingSession.mCityId
                else -> bookingSession.mCitySlugBackup
            }
            if (TextUtils.isEmpty(citySlug)) return@launch

            // Falls back to two guests when the default guest count can't be read
            val htUserLimit = try {
                withContext(Dispatchers.IO) {
                    defaultGuestCountFetcher(this@NewHomeFragment)
                }!!.toInt()
            } catch (_: Exception) {
                2
            }

            // Rooms below 1 are sent as "1". Guests are raised to the default count, so with a
            // default of 2 a session with 1 guest sends "2" and one with 3 sends "3".
            mHotelListApi.getRecommendedHotels(
                pref.currencyUpper, pref.locale, bookingSession.mCountryName,
                citySlug, bookingSession.getCheckInDate(), bookingSession.getCheckOutDate(),
                if (bookingSession.mNumOfRooms >= 1) "" + bookingSession.mNumOfRooms else "1",
                if (bookingSession.mNumOfGuests >= htUserLimit) "" + bookingSession.mNumOfGuests else "" + htUserLimit,
                "", citySlug
            )
        }
    }
}
