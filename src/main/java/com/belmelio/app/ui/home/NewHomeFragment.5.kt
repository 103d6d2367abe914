package com.belmelio.app.ui.home

import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.yUlEn2vg80
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.widget.PersonalizedWidgetClass
import com.belmelio.app.ui.widget.RedAssuredWidget
import org.json.JSONObject
import unnamed.ActionCardBinding
import unnamed.ApiLiveData
import unnamed.ApiResultObserver
import unnamed.AppConfigLoader
import unnamed.AppLog
import unnamed.AppUtils
import unnamed.ArrivalTimeRequest
import unnamed.BannerRules
import unnamed.BottomContainerBinding
import unnamed.BottomFragmentContainerBinding
import unnamed.BreakfastBannerBinding
import unnamed.ChangeObserver
import unnamed.DataEncoder
import unnamed.DataObserver
import unnamed.DimenUtils
import unnamed.DividerDecoration
import unnamed.DrawableUtils
import unnamed.ExtraContainerBinding
import unnamed.FilterResultCallback
import unnamed.FooterBinding
import unnamed.FragmentClickAction
import unnamed.HeaderContainerBinding
import unnamed.HomeActionBinding
import unnamed.HomeClickHandler
import unnamed.HomeContentBinding
import unnamed.HomeHelper
import unnamed.HomeHelperCallback
import unnamed.HomeSectionBinding
import unnamed.HomeTranslationCallback
import unnamed.HomeViewClickAction
import unnamed.HomeWidgetCallback
import unnamed.InboxHelper
import unnamed.InfoCardBinding
import unnamed.InsetsControllerApi20
import unnamed.InsetsControllerApi23
import unnamed.InsetsControllerApi26
import unnamed.InsetsControllerApi30
import unnamed.InsetsListener
import unnamed.KeyListUtils
import unnamed.LayoutFragPropertyCategoryBinding
import unnamed.LayoutNewSearchHistoryWidgetBinding
import unnamed.LayoutRateYourStayWidgetBinding
import unnamed.LayoutBelmelioServicesBinding
import unnamed.LayoutSpotlightBinding
import unnamed.LogConfig
import unnamed.LogTag
import unnamed.LoyaltyAvailabilityHandler
import unnamed.LoyaltyDetailsHandler
import unnamed.LoyaltyErrorHandler
import unnamed.LoyaltyProgramHandler
import unnamed.ObserverWrapper
import unnamed.PopularAreaRequest
import unnamed.PromptCardBinding
import unnamed.RateYourStayAdapter
import unnamed.ReferralRewardsHelper
import unnamed.ResponseObserver
import unnamed.ScreenBinding
import unnamed.SecondaryContainerBinding
import unnamed.SectionClickListener
import unnamed.ShortcutCardBinding
import unnamed.TextChecks
import unnamed.TransactionHelper
import unnamed.TranslationFetcher
import unnamed.ValueObserver
import unnamed.ViewBottomSectionHomeBinding
import unnamed.ViewClickHandler
import unnamed.ViewCompatHelper
import unnamed.ViewLookup
import unnamed.ViewUtils
import unnamed.WidgetClickHandler

/**
 * Home tab fragment. Besides view clicks, it implements the callbacks for late checkout,
 * incomplete-booking visibility, inbox count, referral rewards and scratch-reward tokens, so child
 * widgets and dialogs report back to it.
 */
class NewHomeFragment : Hilt_NewHomeFragment(),
    View.OnClickListener,
    HomeWidgetCallback,
    LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener,
    InboxHelper.InboxCountListener,
    ReferralRewardsHelper.ReferralRewardsCallback,
    ScratchRewardDialogFragment.TokenCallback {
 var propertyCategoryBinding: LayoutFragPropertyCategoryBinding? = null
 var recentPropertiesFragment: RecentPropertiesFragment? = null
 var testimonialContainer: FragmentContainerView? = null
 var homeActionBinding: HomeActionBinding? = null
 var breakfastBannerBinding: BreakfastBannerBinding? = null
 var checkinWidgetView: FragmentContainerView? = null
 var nearByPropertiesContainer: FragmentContainerView? = null
 var priceBandContainer: FragmentContainerView? = null
 var footerBinding: FooterBinding? = null
 var secondaryContainer: FragmentContainerView? = null
 var homeViewModel: HomeFragmentVm? = null
 var infoCardBinding: InfoCardBinding? = null
 lateinit var loyaltyDsVm: LoyaltyDataStoreViewModel
 var recommendedPropertiesContainer: FragmentContainerView? = null
 var bottomContainer: FragmentContainerView? = null
 var headerContainer: FragmentContainerView? = null
 var homeContentBinding: HomeContentBinding? = null
 var underPricingContainer: FragmentContainerView? = null
 var wishlistContainer: FragmentContainerView? = null
 var rateYourStayBinding: LayoutRateYourStayWidgetBinding? = null
 var searchSharedViewModel: SearchSharedVm? = null
 var offerContainer: FragmentContainerView? = null
 var popularAreasContainer: FragmentContainerView? = null
 var flashSaleContainer: FragmentContainerView? = null
 var dealOfDayLayout: RelativeLayout? = null
 var bottomFragmentContainer: FragmentContainerView? = null
 var redAssuredWidget: RedAssuredWidget? = null
 var spotlightBinding: LayoutSpotlightBinding? = null
 var referEarnContainer: FragmentContainerView? = null
 var recentPropertiesContainer: FragmentContainerView? = null
 var profileCompleteContainer: FragmentContainerView? = null
 var actionCardBinding: ActionCardBinding? = null
 var shortcutCardBinding: ShortcutCardBinding? = null
 lateinit var loyaltyViewModel: LoyaltyViewModel
 var cancellationProtectionEnabled: Boolean = false
 var whatsNewContainer: FragmentContainerView? = null
 var bannerHelper: LayoutNewSearchHistoryWidgetBinding? = null
 var extraContainer: FragmentContainerView? = null
 var homeStateFlag: Boolean = false
 var addOnReview: AddOnReview? = null
 var amenitiesBinding: LayoutBelmelioServicesBinding? = null
 var taglineBinding: ViewBottomSectionHomeBinding? = null
 var rateYourStayAdapter: RateYourStayAdapter? = null
 var homeSectionBinding: HomeSectionBinding? = null
 var promptCardBinding: PromptCardBinding? = null
 var homeHelper: HomeHelper? = null
 var pendingDeepLink: String? = null
 var breakfastPriceView: FragmentContainerView? = null
 var koolkostContainer: FragmentContainerView? = null
 var firstResume = true

 /**
  * Builds the home screen: inflates widget views, wires click handlers, adds child fragments,
  * registers observers and starts data requests. Every call inflates fresh views and replaces the
  * references held in the fields.
  */
 override fun setupHomeScreen() {
  val em = viewBinding as ScreenBinding?
  if (activity == null || !this.isAdded || this.isDetached || this.isRemoving || activity == null) return
  if (mContext != null) {
   val vm = homeViewModel
   if (vm != null) {
    // Translation keys for the home screen. The fetch runs only when both mContext and
    // homeViewModel are set, and results reach the view model through HomeTranslationCallback.
    val keys = ArrayList<String>()
    keys.add("cancellation_protection_addon")
    keys.add("lbl_red_assured_heading")
    keys.add("enable_home_bottom_view")
    keys.add("breakfast_banner_label")
    keys.add("rd_tagline_title")
    KeyListUtils.addKeys(keys, "rd_tagline_summary", "rd_search_option_key", "android_rd_default_guest_count", "belmelio_near_me")
    KeyListUtils.addKeys(keys, "sh_home", "search_box_label", "hm_rate_your_stay", "hm_free_wifi")
    KeyListUtils.addKeys(keys, "hm_satellite_television", "hm_mineral_water", "ad_clean_linen", "ad_bathroom")
    KeyListUtils.addKeys(keys, "hm_toiletries", "hm_belmelio_promise_caps", "rc_renew_now", "rc_home_renewtag")
    KeyListUtils.addKeys(keys, "recent_search", "partner_heading", "partner_subheading", "partner_profit_desc")
    KeyListUtils.addKeys(keys, "lbl_universal_search_isenabled", "ad_no_network", "hp_change_password_title", "hp_change_password_info")
    KeyListUtils.addKeys(keys, "hp_change_password_okay", "hp_change_password_cancel", "rc_home_daysLeft", "rcwidgetrenewmessage")
    KeyListUtils.addKeys(keys, "rc_home_savings", "enjoy_your_stay", "request_for_late_checkout", "android_goama_enabled_new")
    KeyListUtils.addKeys(keys, "show_rd_abandon_cart", "rd_feature_flag_key", "my_rewards", "lbl_unclaimed_scratchcards")
    keys.add("lbl_tap_myrewards")
    keys.add("purchase_gift_card_for_domain")
    keys.add("purchase_gift_card_for_currency")
    TranslationFetcher.fetch(mContext, keys, HomeTranslationCallback(vm))
   }
  }
  // An absent preference counts as true, so onboarding is considered on a first run. It opens only
  // when stored onboarding data is non-empty, and this method never clears the flag.
  if (activity != null && pref().sharedPreferences.getBoolean("pref_show_home_on_boarding", true)) {
   val onBoardingData = pref().getHomeOnBoardingData()
   if (onBoardingData != null && !onBoardingData.isEmpty()) {
    val intent = Intent(activity, HomeOnBoardingActivity::class.java)
    startActivity(intent)
    activity?.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
   }
  }
  homeContentBinding = em?.homeContent

  // Observers are bound to this fragment's lifecycle, so updates arrive only while it is at least
  // started and stop when it is destroyed. Registration is skipped entirely while the lateinit
  // field is unassigned.
  if (this::loyaltyViewModel.isInitialized) {
   loyaltyViewModel.redClubLoyaltyData.observe(this, ObserverWrapper(LoyaltyProgramHandler(this), 18))
   loyaltyViewModel.loyaltyProgramsData.observe(this, DataObserver(LoyaltyDetailsHandler(this), 22))
  }
  if (this::loyaltyDsVm.isInitialized) {
   loyaltyDsVm.loyaltyProgramAvailable.observe(this, ValueObserver(LoyaltyAvailabilityHandler(this), 17))
   loyaltyDsVm.errorMessage.observe(this, ChangeObserver(LoyaltyErrorHandler(this), 17))
  }
  mBooking.mSearchFlowType = null
  firstResume = true
  // These views are inflated without a parent, so none is attached yet. Root attributes that need
  // a parent, such as layout params, are dropped. The red assured widget has its params set by
  // hand further down.
  if (context != null && activity != null && this.isAdded && !this.isDetached && !this.isRemoving) {
   headerContainer = HeaderContainerBinding.inflate(layoutInflater, null).container
   secondaryContainer = SecondaryContainerBinding.inflate(layoutInflater, null).root
   bottomFragmentContainer = BottomFragmentContainerBinding.inflate(layoutInflater, null).root
   bottomContainer = BottomContainerBinding.inflate(layoutInflater, null).root
   // The root element of each of these layouts must be a FragmentContainerView; any other root
   // type fails at the cast.
   recommendedPropertiesContainer =
    (layoutInflater.inflate(R.layout.layout_recommended_properties, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   underPricingContainer =
    (layoutInflater.inflate(R.layout.layout_fragment_prop_under_pricing, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   koolkostContainer =
    (layoutInflater.inflate(R.layout.layout_fragment_prop_koolkost, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   breakfastPriceView =
    (layoutInflater.inflate(R.layout.layout_fragment_prop_breakfast_x_pricing, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   referEarnContainer =
    (layoutInflater.inflate(R.layout.layout_container_refer_earn, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   offerContainer =
    (layoutInflater.inflate(R.layout.layout_container_offer, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   profileCompleteContainer =
    (layoutInflater.inflate(R.layout.layout_profile_complete_widget, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   checkinWidgetView =
    (layoutInflater.inflate(R.layout.layout_checkin_widget, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   recentPropertiesContainer =
    (layoutInflater.inflate(R.layout.layout_recent_properties, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   nearByPropertiesContainer =
    (layoutInflater.inflate(R.layout.layout_near_by_properties, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   popularAreasContainer =
    (layoutInflater.inflate(R.layout.layout_popular_areas, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   testimonialContainer =
    (layoutInflater.inflate(R.layout.layout_testimonial_view, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   flashSaleContainer =
    (layoutInflater.inflate(R.layout.layout_flash_sale_home, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   dealOfDayLayout =
    (layoutInflater.inflate(R.layout.layout_home_deal_of_day, null, false)
     ?: throw NullPointerException("rootView")) as RelativeLayout
   extraContainer = ExtraContainerBinding.inflate(layoutInflater, null).root
   priceBandContainer =
    (layoutInflater.inflate(R.layout.layout_price_band_frag, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView

   // Bind the search history widget, failing fast when a required child view is missing
   val searchHistoryView = layoutInflater.inflate(R.layout.layout_new_search_history_widget, null, false)
   val searchHistoryRv = ViewLookup.findChildViewById(R.id.searchHistoryRv, searchHistoryView) as RecyclerView?
    ?: throw NullPointerException(
     "Missing required view with ID: " + searchHistoryView.resources.getResourceName(R.id.searchHistoryRv)
    )
   val searchHistoryTitle = ViewLookup.findChildViewById(R.id.searchHistoryTitle, searchHistoryView) as TextView?
    ?: throw NullPointerException(
     "Missing required view with ID: " + searchHistoryView.resources.getResourceName(R.id.searchHistoryTitle)
    )
   val searchHistoryRoot = searchHistoryView as ConstraintLayout
   bannerHelper = LayoutNewSearchHistoryWidgetBinding(
    searchHistoryRoot,
    searchHistoryRv,
    searchHistoryTitle,
    searchHistoryRoot
   )
   whatsNewContainer =
    (layoutInflater.inflate(R.layout.layout_whats_new_widget, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   rateYourStayBinding =
    LayoutRateYourStayWidgetBinding.bind(layoutInflater.inflate(R.layout.layout_rate_your_stay_widget, null, false))
   breakfastBannerBinding = BreakfastBannerBinding.inflate(layoutInflater, null)
   wishlistContainer =
    (layoutInflater.inflate(R.layout.layout_wishlist_properties, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   amenitiesBinding =
    LayoutBelmelioServicesBinding.bind(layoutInflater.inflate(R.layout.layout_belmelio_services, null, false))
   homeSectionBinding = HomeSectionBinding.inflate(layoutInflater, null)

   val redAssuredView = layoutInflater.inflate(R.layout.layout_red_assured, null, false)
   // Yields the first missing child id in the order listed, or 0 when all are present. Android
   // never assigns 0 as a resource id, so 0 cannot be confused with a real view.
   val missingRedAssuredId = when {
    ViewLookup.findChildViewById(R.id.checkBox, redAssuredView) as CheckBox? == null -> R.id.checkBox
    ViewLookup.findChildViewById(R.id.guideline1, redAssuredView) as Guideline? == null -> R.id.guideline1
    ViewLookup.findChildViewById(R.id.guideline2, redAssuredView) as Guideline? == null -> R.id.guideline2
    ViewLookup.findChildViewById(R.id.image, redAssuredView) as ImageView? == null -> R.id.image
    ViewLookup.findChildViewById(R.id.tvLblHng, redAssuredView) as AppCompatTextView? == null -> R.id.tvLblHng
    ViewLookup.findChildViewById(R.id.tvLblInfo, redAssuredView) as AppCompatTextView? == null -> R.id.tvLblInfo
    ViewLookup.findChildViewById(R.id.tvLblKnwMr, redAssuredView) as AppCompatTextView? == null -> R.id.tvLblKnwMr
    ViewLookup.findChildViewById(R.id.tvLblKnwMrBk, redAssuredView) as AppCompatTextView? == null -> R.id.tvLblKnwMrBk
    ViewLookup.findChildViewById(R.id.tvLblNme, redAssuredView) as AppCompatTextView? == null -> R.id.tvLblNme
    else -> 0
   }
   if (missingRedAssuredId != 0) {
    throw NullPointerException(
     "Missing required view with ID: " + redAssuredView.resources.getResourceName(missingRedAssuredId)
    )
   }
   // The root element of layout_red_assured must be a RedAssuredWidget, or this cast throws.
   redAssuredWidget = redAssuredView as RedAssuredWidget
   actionCardBinding = ActionCardBinding.inflate(layoutInflater, null)
   promptCardBinding = PromptCardBinding.inflate(layoutInflater, null)
   shortcutCardBinding = ShortcutCardBinding.inflate(layoutInflater, null)
   infoCardBinding = InfoCardBinding.inflate(layoutInflater, null)
   propertyCategoryBinding = LayoutFragPropertyCategoryBinding(
    (layoutInflater.inflate(R.layout.layout_frag_property_category, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   )

   val bottomSectionView = layoutInflater.inflate(R.layout.view_bottom_section_home, null, false)
   // tagLineIv is only checked for presence. The binding built below keeps just the root, the
   // summary and the title.
   if (ViewLookup.findChildViewById(R.id.tagLineIv, bottomSectionView) as ImageView? == null) {
    throw NullPointerException(
     "Missing required view with ID: " + bottomSectionView.resources.getResourceName(R.id.tagLineIv)
    )
   }
   val tagLineSummaryTv = ViewLookup.findChildViewById(R.id.tagLineSummaryTv, bottomSectionView) as TextView?
    ?: throw NullPointerException(
     "Missing required view with ID: " + bottomSectionView.resources.getResourceName(R.id.tagLineSummaryTv)
    )
   val tagLineTitleTv = ViewLookup.findChildViewById(R.id.tagLineTitleTv, bottomSectionView) as TextView?
    ?: throw NullPointerException(
     "Missing required view with ID: " + bottomSectionView.resources.getResourceName(R.id.tagLineTitleTv)
    )
   taglineBinding = ViewBottomSectionHomeBinding(
    bottomSectionView as ConstraintLayout,
    tagLineSummaryTv,
    tagLineTitleTv
   )
   spotlightBinding = LayoutSpotlightBinding(
    (layoutInflater.inflate(R.layout.layout_spotlight, null, false)
     ?: throw NullPointerException("rootView")) as FragmentContainerView
   )
   homeActionBinding = HomeActionBinding.inflate(layoutInflater, null)
   footerBinding = FooterBinding.inflate(layoutInflater, null)
   if (viewBinding != null) {
    homeActionBinding?.clickTarget
     ?.setOnClickListener(
      FragmentClickAction(
       this,
       14
      )
     )
    em?.toolbarAction
     ?.setOnClickListener(
      HomeViewClickAction(this, 9)
     )
    amenitiesBinding?.servicesButton?.setOnClickListener(this)
    em?.menuButton?.setOnClickListener(this)

    em?.shortcutView
     ?.setOnClickListener(
      ViewClickHandler(this, 3)
     )
    em?.quickActionView
     ?.setOnClickListener(
      HomeClickHandler(this, 5)
     )
   }
   promptCardBinding?.primaryButton?.setOnClickListener(this)
   promptCardBinding?.secondaryButton?.setOnClickListener(this)
   promptCardBinding?.secondaryButton?.setOnClickListener(this)
   actionCardBinding?.actionButton?.setOnClickListener(this)

   // Needed because the XML root's layout params are lost when inflating without a parent. Sets 20
   // dp on both sides and 24 dp on top, converted to pixels for this context.
   val layoutParams = LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.MATCH_PARENT,
    LinearLayout.LayoutParams.WRAP_CONTENT
   )
   val px = DimenUtils.dpToPx(20.0f, context).toInt()
   layoutParams.marginStart = px
   layoutParams.marginEnd = px

   val topPx = DimenUtils.dpToPx(24.0f, context).toInt()
   layoutParams.topMargin = topPx

   redAssuredWidget?.layoutParams = layoutParams
   redAssuredWidget?.setOnClickListener(
    WidgetClickHandler(
     this,
     10
    )
   )

   shortcutCardBinding?.root?.visibility = View.VISIBLE
   val sectionClickListener = SectionClickListener(this)
   shortcutCardBinding?.root?.setOnClickListener(sectionClickListener)
   shortcutCardBinding?.actionView?.setOnClickListener(sectionClickListener)

   // A fragment is added only when none is registered under that container id yet. This way a
   // repeated setup or a restored state does not put a second instance in the same slot.
   if (activity != null && this.isAdded && !this.isDetached && !this.isRemoving &&
    this.childFragmentManager
     .findFragmentById(R.id.incomplete_booking_frag) as IncompleteBookingWidgetFragment? == null
   ) {
    val fragment = IncompleteBookingWidgetFragment()
    // This fragment receives the widget's visibility callbacks; the Kk variant below gets no
    // callback.
    fragment.callBack = this
    val transaction = yUlEn2vg80(this.childFragmentManager)
    transaction.iQYRwilBue(fragment, null, R.id.incomplete_booking_frag)
    transaction.mlvrn4BMyU()
   }
   if (activity != null && this.isAdded && !this.isDetached && !this.isRemoving &&
    this.childFragmentManager
     .findFragmentById(R.id.kk_incomplete_booking_frag) as KkIncompleteBookingWidgetFragment? == null
   ) {
    val fragment = KkIncompleteBookingWidgetFragment()
    val transaction = yUlEn2vg80(this.childFragmentManager)
    transaction.iQYRwilBue(fragment, null, R.id.kk_incomplete_booking_frag)
    transaction.mlvrn4BMyU()
   }
   if (this.childFragmentManager.findFragmentById(R.id.price_band_frag) as PersonalizedWidgetClass?
    == null
   ) {
    val fragment = PersonalizedWidgetClass()
    val transaction = yUlEn2vg80(this.childFragmentManager)
    transaction.iQYRwilBue(fragment, null, R.id.price_band_frag)
    transaction.mlvrn4BMyU()
   }

   // An instance already held by the child manager is reused, so the field refers to that fragment
   // rather than to a new, unattached one.
   recentPropertiesFragment =
    this.childFragmentManager.findFragmentById(R.id.near_by_properties)
     as RecentPropertiesFragment?

   if (recentPropertiesFragment == null) {
    recentPropertiesFragment = RecentPropertiesFragment()
    val transaction = TransactionHelper.newTransaction(this.childFragmentManager, this.childFragmentManager)
    transaction.iQYRwilBue(recentPropertiesFragment!!, null, R.id.near_by_properties)
    transaction.mlvrn4BMyU()
   }

   // The tier banner shows only for a logged-in user whose tier banner is not skipped and whose
   // stored image value is non-blank; in every other case the view is hidden.
   if (pref().isLoggedIn() &&
    !BannerRules.shouldSkipTierBanner(pref())
   ) {
    val loyaltyDomainBanner = pref().sharedPreferences
     .getString("pref_redclub_loyalty_tier_homepage_banner", "")
    if (loyaltyDomainBanner == null || TextChecks.isBlank(loyaltyDomainBanner)) {
     val bannerView = em?.loyaltyTierBanner
     if (bannerView != null) {
      ViewUtils.setVisible(
       bannerView,
       false
      )
     }
    } else {
     loadBannerImage(
      pref().sharedPreferences
       .getString("pref_redclub_loyalty_tier_homepage_banner", "")!!
     )
    }
   } else {
    val bannerView = em?.loyaltyTierBanner
    if (bannerView != null) {
     ViewUtils.setVisible(bannerView, false)
    }
   }
  }
  // Unlike the guarded observer registration above, this call assumes loyaltyDsVm has been
  // assigned. Reading an unassigned lateinit throws UninitializedPropertyAccessException.
  loyaltyDsVm.checkLoyaltyProgramAvailable()
  val currentTime = System.currentTimeMillis()
  val searchIdExpiryTime = pref().sharedPreferences.getLong("pref_search_id_expiry_time", 0L)
  // A missing expiry reads as 0, so when no expiry is stored the search id is always cleared.
  if (currentTime > searchIdExpiryTime)
   pref().saveSearchId(0L, null)
  // This cast throws when em is null, so viewBinding must be a ScreenBinding by this point. The
  // null-safe uses of em earlier do not protect this line.
  val homeRoot = em?.root as View
  val insetsListener = InsetsListener(
   this,
   19
  )
  ViewCompatHelper.insetsImpl.setOnApplyWindowInsetsListener(homeRoot, insetsListener)

  if (mContext != null && activity != null) {
   // Color 0 is fully transparent ARGB, so content drawn behind the status bar shows through.
   activity?.window?.statusBarColor = 0
   // Assigning systemUiVisibility replaces every flag bit, including the light-status-bar bit on
   // older APIs. The light status bar request below therefore has to run after this line, or it is
   // wiped out.
   activity?.window?.decorView?.systemUiVisibility =
    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
   if (activity?.window != null) {
    val statusBarWindow = activity!!.window
    activity!!.window!!.decorView
    val sdkInt = Build.VERSION.SDK_INT
    // Picks the controller by platform level. The platform gained a light status bar flag only in
    // API 23.
    val controller = when {
     sdkInt >= 30 -> InsetsControllerApi30(statusBarWindow)
     sdkInt >= 26 -> InsetsControllerApi26(statusBarWindow)
     sdkInt >= 23 -> InsetsControllerApi23(statusBarWindow)
     else -> InsetsControllerApi20(statusBarWindow)
    }
    controller.setLightStatusBars(true)
   }
  }

  searchSharedViewModel?.searchStateEvent?.setEvent(
   false
  )
  val displayMetrics = DisplayMetrics()
  activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
  // Integer division by 2 twice; for example, a height of 2340 px gives 585. If activity is null
  // the metrics stay 0, and so does the result.
  val quarterScreenHeight = displayMetrics.heightPixels / 2 / 2
  // Analytics failures are logged when logging is enabled and never abort setup. The same event
  // goes out twice, as JSON and as a map; only the map also carries multibrand_abtest "A".
  try {
   BelmeLioApp.searchSource = "searchbutton"
   val jsonObject = JSONObject()
   // Logged-in state is sent as the integer 1 or 0, not as a boolean.
   jsonObject.put("Logged in", if (pref().isLoggedIn()) 1 else 0)
   jsonObject.put("Last login", pref().lastLoginTime)
   jsonObject.put("First login", pref().firstLoginTime)
   jsonObject.put(
    "# of login",
    pref().sharedPreferences.getInt("pref_number_of_login", 0)
   )
   if (pref().getRecommendedCount() > 0L) {
    jsonObject.put("recommended", "up")
   } else {
    jsonObject.put("recommended", "down")
   }
   val map = HashMap<String, Any>()
   map["Logged in"] = if (pref().isLoggedIn()) 1 else 0
   map["Last login"] = pref().lastLoginTime
   map["First login"] = pref().firstLoginTime
   map["# of login"] = pref().sharedPreferences.getInt("pref_number_of_login", 0)
   map["multibrand_abtest"] = "A"
   if (pref().getRecommendedCount() > 0L) {
    map["recommended"] = "up"
   } else {
    map["recommended"] = "down"
   }
   AppUtils.trackJsonEvent("Homescreen visited", jsonObject)
   AppUtils.trackMapEvent("Homescreen visited", map)
  } catch (e: Exception) {
   if (LogConfig.isEnabled(this)) AppLog.e(
    LogTag.of(this),
    e.message,
    e
   )
  }
  try {
   AppUtils.trackScreenAction(
    "Home Page Screen",
    "Visit"
   )
  } catch (e: Exception) {
   if (LogConfig.isEnabled(this)) AppLog.e(
    LogTag.of(this),
    e.message,
    e
   )
  }

  // Popular areas are requested only when the city-search flag is on and the cached data is stale
  // or missing. With no stored timestamp, "1" is sent.
  if (pref().sharedPreferences.getBoolean(
    "PREF_POPULAR_AREA_SEARCH_BY_CITY_ENABLED",
    false
   ) && (pref().isPopularAreaDataStale() || pref().getPopularAreaData() == null)
  ) {
   val query = HashMap<String, String>()
   query["timestamp"] = pref().sharedPreferences
    .getString("PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP", "1")!!
   val popularAreaData = ApiLiveData.request(PopularAreaRequest(query))
   popularAreaData.observe(this, ResponseObserver(this, 6))
  }
  rateYourStayAdapter = RateYourStayAdapter(
   activity, false
  )
  val rateYourStayLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
  rateYourStayBinding?.reviewsList?.layoutManager = rateYourStayLayoutManager
  rateYourStayBinding?.reviewsList?.adapter = rateYourStayAdapter
  if (activity != null) {
   // A failure loading or applying the divider only loses the divider; it is logged, not rethrown.
   try {
    rateYourStayBinding?.reviewsList
     ?.addItemDecoration(DividerDecoration(DrawableUtils.getDrawable(mContext, R.drawable.divider)))
   } catch (ex: Exception) {
    if (LogConfig.isEnabled(this)) {
     AppLog.e(LogTag.of(this), ex.message, ex)
    }
   }
  }
  // With nested scrolling off, the list moves with its scrolling parent instead of scrolling on
  // its own. Making it non-focusable keeps it from taking focus and pulling the parent's scroll
  // position to it.
  rateYourStayBinding?.reviewsList?.isNestedScrollingEnabled = false
  rateYourStayBinding?.reviewsList?.isFocusable = false
  pref()
  // The config is loaded when none is cached or the cached copy is stale.
  if (pref().getAppConfig() == null || pref().isAppConfigStale()) {
   AppConfigLoader(this).load()
  }
  pref()
  if (pref().isLoggedIn() && pref().sharedPreferences.getBoolean(
    "arrival_time_popup_feature_enabled",
    false
   )
  ) {
   try {
    // The body is the JSON {"domain_name": ...} encoded with pref().tmpData and sent under the
    // single "data" key. A failure while building the request is logged and the request is
    // skipped.
    val requestJSON = JSONObject()
    val requestData = HashMap<String, String>()
    requestJSON.put("domain_name", pref().getDomainName())
    requestData["data"] =
     DataEncoder.encode(requestJSON.toString(), pref().tmpData)
    val arrivalTimeData = ApiLiveData.request(ArrivalTimeRequest(requestData))
    arrivalTimeData.observe(this, ApiResultObserver(this, 6))
   } catch (e: Exception) {
    if (LogConfig.isEnabled(this))
     AppLog.e(
      LogTag.of(
       this
      ), e.message, e
     )
   }
  }
  // When context is null the flag keeps its previous value, which is false on a fresh instance.
  if (context != null) cancellationProtectionEnabled =
   AppUtils.isFeatureEnabled(context, "cancellation_protection_addon")

  homeHelper = HomeHelper(
   activity,
   HomeHelperCallback(this)
  )
  filterResultHandler(FilterResultCallback(this))
  setupCategoryWidget(mContext)
  loadSearchHistoryWidget(mContext)
  applyNearMeSearch()
  setupChildFragments()
  fetchRecentOrRecommendedPropertiesForWidget(true)
  pref().setHomeRedirect("")

 }

}
