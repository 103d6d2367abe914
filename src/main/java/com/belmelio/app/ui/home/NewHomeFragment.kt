package com.belmelio.app.ui.home

import android.content.Context
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.WishListFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialog
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.widget.RedAssuredWidget
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BannerHelper
import unnamed.BannerUtils
import unnamed.BookingStateHolder
import unnamed.BreakfastBannerBinding
import unnamed.ContainerFragmentBinding
import unnamed.ContentBinding
import unnamed.FrameLayoutBinding
import unnamed.GlideImageLoader
import unnamed.HomeOverlay
import unnamed.HomeSectionBinding
import unnamed.InboxCountHelper
import unnamed.LateCheckoutBinding
import unnamed.LocationUpdatesHelper
import unnamed.OnItemClickListener
import unnamed.RateStayAdapter
import unnamed.RateStayBinding
import unnamed.RedClubWidgetBinding
import unnamed.ReferralRewardsViewModel
import unnamed.SearchHistoryAdapter
import unnamed.SearchHistoryBinding
import unnamed.SectionBinding
import unnamed.TaglineBinding
import unnamed.UnclaimedRewardItemBinding
import unnamed.WidgetBinding
import unnamed.DateUtils

/**
 * Registers itself as listener for clicks, late checkout, incomplete-booking visibility, inbox
 * counts, referral results and scratch-reward tokens, so each callback lands here.
 */
@AndroidEntryPoint
class NewHomeFragment :
    Hilt_NewHomeFragment(),
    View.OnClickListener,
    OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener,
    InboxCountHelper.InboxCountListener,
    ReferralRewardsViewModel.ReferralCallback,
    ScratchRewardDialogFragment.TokenCallback {
    var homeBannerBinding: FrameLayoutBinding? = null
    var sectionBinding: SectionBinding? = null
    var recentPropertiesFragment: RecentPropertiesFragment? = null
    var checkinWidgetView: FragmentContainerView? = null
    var footerBinding: ContainerFragmentBinding? = null
    var ratePreviousStayDialog: RatePreviousStayDialog? = null
    var countryCode: String? = null
    var breakfastBannerBinding: BreakfastBannerBinding? = null
    var breakfastPriceView: FragmentContainerView? = null
    var searchHistoryAdapter: SearchHistoryAdapter? = null
    var lastLocation: Location? = null
    var loyaltyPurchaseDialog: LoyaltyPurchaseSuccessDialog? = null
    var wishListPriceView: FragmentContainerView? = null
    var addOnReviewShown: Boolean = false
    var tourDetailFragmentContainerView: FragmentContainerView? = null
    var homeSectionBinding: HomeSectionBinding? = null
    var pendingIntent: Intent? = null
    var backgroundImageLoaded: Boolean = false
    var taxiLnCContainerView: FragmentContainerView? = null
    var homeViewModel: HomeFragmentVm? = null
    var widgetBinding: WidgetBinding? = null
    var originCode: String? = null
    var loyaltyDataStoreViewModel: LoyaltyDataStoreViewModel? = null
    var lateCheckoutBooking: AvailableLateCheckoutBookingModel? = null
    var taxiGoAContainerView: FragmentContainerView? = null
    var referralJourneyPlan: Boolean = false
    var winterCheckinWidgetView: FragmentContainerView? = null
    var bottomFragmentContainer: FragmentContainerView? = null
    var homeOverlay: HomeOverlay? = null
    var bottomContainer: FragmentContainerView? = null
    var topContainer: FragmentContainerView? = null
    var pendingTag: String? = null
    var rateStayBinding: RateStayBinding? = null
    var searchSharedViewModel: SearchSharedVm? = null
    var incompleteBookingContainer: FragmentContainerView? = null
    var todayCheckinDataFragment: TodayCheckinDataFragment? = null
    var ratePreviousStayDialogNew: RatePreviousStayDialogNew? = null
    var recentPropertiesContainer: FragmentContainerView? = null
    var wishListContainer: FragmentContainerView? = null
    var dealOfDayLayout: RelativeLayout? = null
    var lateCheckoutShown: Boolean = false
    var todayCheckinContainer: FragmentContainerView? = null
    var redAssuredWidget: RedAssuredWidget? = null
    var contentBinding: ContentBinding? = null
    var redAssuredContainer: FragmentContainerView? = null
    var loyaltyWidgetContainer: FragmentContainerView? = null
    var wishListFragment: WishListFragment? = null
    var referralContainer: FragmentContainerView? = null
    var unclaimedRewardItemBinding: UnclaimedRewardItemBinding? = null
    var searchHistoryBinding: SearchHistoryBinding? = null
    var loyaltyViewModel: LoyaltyViewModel? = null
    var ratingDialogShown: Boolean = false
    var lateCheckoutContainer: FragmentContainerView? = null
    var secondRecentPropertiesFragment: RecentPropertiesFragment? = null
    var bannerHelper: BannerHelper? = null
    var searchHistoryContainer: FragmentContainerView? = null
    var loyaltyDialogShown: Boolean = false
    var addOnReview: AddOnReview? = null
    var taglineBinding: TaglineBinding? = null
    var bookingStateHolder: BookingStateHolder? = null
    var rateStayAdapter: RateStayAdapter? = null
    var thirdRecentPropertiesFragment: RecentPropertiesFragment? = null
    var locationRequested: Boolean = false
    var lateCheckoutBinding: LateCheckoutBinding? = null
    var redClubWidgetBinding: RedClubWidgetBinding? = null
    var locationUpdatesHelper: LocationUpdatesHelper? = null
    var pendingDeepLink: String? = null
    var promoContainer: FragmentContainerView? = null
    var headerContainer: FragmentContainerView? = null
    var isRefreshing: Boolean = false
    var currentPosition: Int = 0
    var referralRewardsViewModel: ReferralRewardsViewModel? = null
    /**
     * Starts true for the first display and is expected to change once the initial load is done.
     */
    var isAppStart = true

    companion object {
        const val DEFAULT_VIEW_INDEX = 0
    }

    /**
     * Records that the add-on review is shown and hides the body so it does not show beneath it.
     */
    override fun onShow() {
        addOnReviewShown = true
        binding?.bodyLayout?.visibility = View.GONE
    }

    fun showBreakfastBanner() {
        val allBanners: BannerModel.Banners? = preferences.banners
        val breakfastBanner: Banner? =
            if (allBanners != null && BannerUtils.isValidBanner(allBanners.breakfastBanner)) {
                allBanners.breakfastBanner
            } else null
        // The banner shows only when the stored banners exist and the breakfast banner passes
        // BannerUtils.isValidBanner; otherwise the view is hidden, so stale content is not left
        // visible.
        if (breakfastBanner != null) {
            breakfastBannerBinding?.root?.visibility = View.VISIBLE
            // Falls back to the localizer when the view model is not yet set, so the label is
            // filled either way.
            breakfastBannerBinding?.priceText?.text = homeViewModel.let { vm ->
                if (vm != null) vm.translate("breakfast_banner_label") else localizer.translate("breakfast_banner_label")
            }
            GlideImageLoader.loadPromoBanner(
                breakfastBannerBinding?.bannerImage?.context,
                breakfastBanner.mImage,
                breakfastBannerBinding?.bannerImage
            )
            // Taps are routed to this fragment's onClick, which must recognise the banner image
            // view.
            breakfastBannerBinding?.bannerImage?.setOnClickListener(this)
        } else {
            breakfastBannerBinding?.root?.visibility = View.GONE
        }
    }

    fun setupRecycler(context: Context) {
        // Horizontal, non-reversed layout; the adapter is attached after the layout manager so the
        // first layout uses it.
        bannerHelper?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bannerHelper?.recyclerView?.adapter = searchHistoryAdapter
    }

    /**
     * Whitelists come from translation keys, read through the view model when it exists and from
     * the localizer otherwise.
     */
    fun isGiftCardPurchaseEnabled(): Boolean {

        val domainOtpWhitelist = homeViewModel.let { vm ->
            if (vm != null) vm.translate("purchase_gift_card_for_domain") else localizer.translate("purchase_gift_card_for_domain")
        }
        val currencyOtpWhitelist = homeViewModel.let { vm ->
            if (vm != null) vm.translate("purchase_gift_card_for_currency") else localizer.translate("purchase_gift_card_for_currency")
        }

        // An empty or missing-comma string still adds one entry, so a single whitelisted value
        // needs no trailing comma.
        val domains: MutableList<String> = ArrayList()
        domains.run {
            // Entries from a comma list are kept exactly as split and only a single value is
            // trimmed, so "ID,SG" gives [ID, SG] while "ID, SG" gives [ID, " SG"], and the second
            // entry would not equal a trimmed user value.
            if (TextUtils.isEmpty(domainOtpWhitelist).not() && domainOtpWhitelist.contains(",")) {
                addAll(domainOtpWhitelist.split(","))
            } else {
                add(domainOtpWhitelist.trim())
            }
        }
        val currencies: MutableList<String> = ArrayList()
        currencies.run {
            if (TextUtils.isEmpty(currencyOtpWhitelist).not() && currencyOtpWhitelist.contains(",")) {
                addAll(currencyOtpWhitelist.split(","))
            } else {
                add(currencyOtpWhitelist.trim())
            }
        }

        val userDomain = preferences.userCountry
        val userCurrency = preferences.userCurrency

        // A blank user country or currency never matches, even if the whitelist itself holds an
        // empty entry.
        val isUserInCountry = if (!TextUtils.isEmpty(userDomain))
            domains.contains(userDomain.trim()) else false

        val isUserCurrencyAllowed = if (!TextUtils.isEmpty(userCurrency))
            currencies.contains(userCurrency.trim()) else false

        val isEnabledFromConfig = preferences.sharedPreferences.getBoolean("pref_gift_card_purchase_enabled", false)

        // All four checks must pass: loyalty info present, the config flag set (default false when
        // the key is absent), country whitelisted and currency whitelisted.
        return if (preferences.getLoyaltyInfo() != null) {
            isEnabledFromConfig && isUserInCountry && isUserCurrencyAllowed
        } else {
            false
        }
    }

    fun updateSearchHistoryWidget() {
        val historyResponse = preferences.searchHistoryWidgetData
        // Any exception while checking dates drops every entry, so one bad check-in date hides the
        // whole widget.
        val filteredResponse = try {
            // Keeps only entries whose check-in date has not passed.
            historyResponse.filterValues { DateUtils.isNotExpired(it.checkInDate) }
        } catch (e: Exception) {
            emptyMap()
        }
        // The container is shown only when at least one entry survives the filter; an empty map
        // hides it.
        if (filteredResponse.isNotEmpty()) {
            searchHistoryAdapter?.submitData(filteredResponse)
            bannerHelper?.container?.visibility = View.VISIBLE
        } else {
            bannerHelper?.container?.visibility = View.GONE
        }
    }

}
