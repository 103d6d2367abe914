package com.belmelio.app.ui.home

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.yUlEn2vg80
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.data.ABTestingResponse
import com.belmelio.app.ui.fragment.AddOnReviewWidgetFrag
import com.belmelio.app.ui.fragment.HomeOfferFragment
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.TestimonialFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.TravelStoriesFragment
import com.belmelio.app.ui.fragment.WishListFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.BookingSessionManager
import unnamed.CrashLogger
import unnamed.CryptoUtil
import unnamed.DeepLinkNavigator
import unnamed.FragmentNames
import unnamed.FragmentNewHomeBinding
import unnamed.HomeActionListener
import unnamed.HomeSectionBinding
import unnamed.InboxCountHelper
import unnamed.LayoutTaglineBinding
import unnamed.LogConfig
import unnamed.ReferralHelper
import unnamed.SearchAbGroupObserver
import unnamed.SearchAbRepository
import unnamed.StringUtil
import unnamed.ViewVisibility

// Home screen fragment: handles the pending search from deep links, the
// add-on review widget, the child fragments on the home page and the tagline,
// and the hotel search result opening.
@AndroidEntryPoint
class NewHomeFragment : BaseFragment<FragmentNewHomeBinding?>(
    R.layout.fragment_new_home2,
    true,
    R.id.home_toolbar
), View.OnClickListener, HomeActionListener, LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener, InboxCountHelper.InboxCountListener,
    ReferralHelper.ReferralCallback, ScratchRewardDialogFragment.TokenCallback {

    var homeViewModel: HomeFragmentVm? = null
    var sectionBinding: HomeSectionBinding? = null
    var checkinWidget: TodayCheckinDataFragment? = null
    var breakfastPriceView: FragmentContainerView? = null
    var taglineBinding: LayoutTaglineBinding? = null
    var wishListFragment: WishListFragment? = null
    var recentPropertiesFragment2: RecentPropertiesFragment? = null
    var recentPropertiesFragment3: RecentPropertiesFragment? = null
    var pendingDeepLink: String? = null
    var breakfast = false
    var parking = false
    var addOnReview: AddOnReview? = null
    var addOnReviewShown = false

    /**
     * Runs the search flow when no deep-link slug is pending, or when the fragment is detached.
     * Otherwise it shows the flash-sale banner and consumes the pending deep-link fields.
     */
    fun handlePendingSearch() {
        if (TextUtils.isEmpty(BelmeLioApp.lastAreaSlug) || activity == null) {
            // Search type 2 opens a single property directly rather than an area search.
            if (BookingSessionManager.getInstance().getBookingSessionModel().mSearchType == 2) {
                val bookingSessionModel: BookingSessionModel =
                    BookingSessionManager.getInstance().getBookingSessionModel()
                val propertyModel: PropertyModel? =
                    LocalizedStrings2.getPropertyBySlug(bookingSessionModel.mAreaSlug)
                if (propertyModel != null) {
                    openSearchResult(
                        propertyModel.mName, propertyModel.mSlug, propertyModel.mImage,
                        propertyModel.mRating, propertyModel.mRatingText
                    )
                } else {
                    // No cached property for the slug, so it falls back to the area name and slug
                    // with empty image and rating fields.
                    openSearchResult(
                        bookingSessionModel.mAreaName, bookingSessionModel.mAreaSlug, "", "", ""
                    )
                }
            } else {
                val bookingSessionModel: BookingSessionModel =
                    BookingSessionManager.getInstance().getBookingSessionModel()
                val abTestData: ABTestingResponse? =
                    AppPreferences.getInstance(mContext).getAbTestingResponse()
                var shouldPrefillHome = false
                // Prefill is considered only when A/B testing is enabled and a non-empty search
                // group list is stored. In every other case the default search opens.
                if (abTestData != null && AppPreferences.getInstance(mContext)
                        .isAbTestingEnabled() && abTestData.search != null && abTestData.search!!.size > 0
                ) {
                    // A user counts as "repeat" only when logged in with at least one confirmed
                    // booking. Logged-out users and users with zero bookings are "new".
                    val shopperTag =
                        if (pref.isLoggedIn() && pref.getUser() != null && pref.getUser()!!
                                .getConfirmedBookings() > 0
                        ) "repeat" else "new"
                    // Only the first group whose first component equals the session's area slug is
                    // used. Later duplicates for the same slug are ignored.
                    val matchedSearchData = abTestData.search!!.stream().filter { searchAbGroup ->
                        searchAbGroup.component1() != null && searchAbGroup.component1() == bookingSessionModel.mAreaSlug
                    }.findFirst().orElse(null)
                    if (matchedSearchData != null) {
                        val abTestGroup = matchedSearchData.component3()
                        val abTestTime = matchedSearchData.component4()
                        val city = matchedSearchData.component5()
                        // The group must match the shopper tag, ignoring case, and a time must be
                        // present. With an empty city the time is not checked. Otherwise the
                        // current epoch milliseconds must be past it, so a group timed at 1000
                        // passes once now is 1001.
                        if (abTestGroup != null && abTestGroup.equals(
                                shopperTag,
                                true
                            ) &&
                            abTestTime != null &&
                            (StringUtil.isEmpty(city) ||
                                    System.currentTimeMillis() > abTestTime.toLong())
                        ) {
                            shouldPrefillHome = true
                        }
                    }
                }
                if (shouldPrefillHome) {
                    // If building or encrypting the payload throws, the exception is only logged.
                    // The request below still goes out without a "data" entry.
                    val params = HashMap<String, String>()
                    val query = JSONObject()
                    try {
                        query.put("query", bookingSessionModel.mAreaSlug)
                        val jsonData: String = query.toString()
                        val key: String = AppPreferences.getInstance(mContext).tmpData
                        params["data"] = CryptoUtil.encryptAndEncode(jsonData, key)
                    } catch (e: Exception) {
                        if (LogConfig.isLoggingEnabled(this@NewHomeFragment)) {
                            CrashLogger.logException(
                                e,
                                FragmentNames.resolveFragmentName(this@NewHomeFragment)
                            )
                        }
                    }
                    // The group lookup is observed with this fragment as lifecycle owner, so the
                    // observer stops receiving results once the fragment is destroyed.
                    SearchAbRepository.getUserAcGroup(params).observe(
                        this@NewHomeFragment,
                        SearchAbGroupObserver(
                            this,
                            bookingSessionModel
                        )
                    )
                } else {
                    openDefaultSearch()
                }
                // Two days from now, in seconds
                pref.setSearchTriggerTimestamp(System.currentTimeMillis() / 1000 + 172800L)
            }
            // Fires for both search branches but never for the deep-link branch.
            AnalyticsTracker.trackEvent(
                "Trigger_Type",
                "Becoming shopper",
                "Homepage_Search"
            )
        } else {
            // Reached only with a non-empty slug and an attached activity, so requireActivity does
            // not throw here.
            DeepLinkNavigator.showFlashSaleBanner(
                requireActivity(), BelmeLioApp.lastAreaSlug,
                BelmeLioApp.pendingReferralCode, BelmeLioApp.lastBookingSalt,
                BelmeLioApp.lastPromoCode, BelmeLioApp.lastCityName,
                BelmeLioApp.lastOrderId, BelmeLioApp.isLoggedInFlow, false, false
            )
            // Resetting every pending deep-link field makes the banner show once. The next call
            // takes the search branch unless a new slug is set.
            BelmeLioApp.lastAreaSlug = ""
            BelmeLioApp.pendingReferralCode = ""
            BelmeLioApp.lastBookingSalt = ""
            BelmeLioApp.lastPromoCode = ""
            BelmeLioApp.lastCityName = ""
            BelmeLioApp.lastOrderId = ""
            BelmeLioApp.isLoggedInFlow = false
        }
    }

    /**
     * Shows the add-on review widget only when it has not been shown, the review has a non-empty
     * booking id, and the app has finished creating. Every path that does not show it hides the
     * container.
     */
    fun updateAddOnReview() {
        if (!addOnReviewShown) {
            val review = addOnReview
            if (review != null && !StringUtil.isEmpty(review.addOnBookingId) && BelmeLioApp.appCreated) {
                val mapAddOnIdWithReviewFlag: HashMap<String?, Boolean?>? =
                    pref.getAddOnReviewFlags()
                val currentReview = addOnReview
                // A missing entry counts as not yet reviewed
                val reviewFlag: Boolean? =
                    if (currentReview != null && mapAddOnIdWithReviewFlag != null && mapAddOnIdWithReviewFlag.containsKey(
                            currentReview.addOnBookingId
                        )
                    ) {
                        // A stored entry with a null value leaves the flag null, which hides the
                        // widget just as true does.
                        mapAddOnIdWithReviewFlag[addOnReview?.addOnBookingId]
                    } else {
                        false
                    }
                if (reviewFlag == false) {
                    if (addOnReview != null) {
                        // Records the booking id as seen but not yet reviewed.
                        val map = HashMap<String, Boolean>()
                        map[addOnReview?.addOnBookingId ?: ""] = false
                        pref.saveAddOnReviewFlags(map)
                    }
                    binding?.addOnReviewContainer?.setVisibility(View.VISIBLE)
                    val reviewObj: AddOnReview = addOnReview!!
                    // The widget is added only when the container is empty, so repeated calls do
                    // not stack copies.
                    if (getChildFragmentManager().findFragmentById(R.id.frag_add_on_review) as AddOnReviewWidgetFrag? == null) {
                        val fragment = AddOnReviewWidgetFrag()
                        fragment.addOnDescription = reviewObj.catalogueName ?: ""
                        fragment.title = reviewObj.addOnBookingId ?: ""
                        val fragmentTransaction = yUlEn2vg80(getChildFragmentManager())
                        fragmentTransaction.iQYRwilBue(fragment, null, R.id.frag_add_on_review)
                        fragmentTransaction.mlvrn4BMyU()
                    }
                    // Returning here is the only way the container stays visible.
                    return
                }
            }
        }
        binding?.addOnReviewContainer?.setVisibility(View.GONE)
    }

    /**
     * Each child is added only when its container is empty. After recreation the restored children
     * are reused and the fields are rebound to them instead of to new instances.
     */
    fun setupChildFragments() {
        val fragmentManager: FragmentManager = getChildFragmentManager()
        if (fragmentManager.findFragmentById(R.id.container_offer) == null) {
            val offerFrag: Fragment = HomeOfferFragment()
            val offerTransaction = yUlEn2vg80(fragmentManager)
            offerTransaction.iQYRwilBue(offerFrag, null, R.id.container_offer)
            offerTransaction.mlvrn4BMyU()
        }
        recentPropertiesFragment3 =
            fragmentManager.findFragmentById(R.id.recent_properties) as RecentPropertiesFragment?
        if (recentPropertiesFragment3 == null) {
            recentPropertiesFragment3 = RecentPropertiesFragment()
            val recentTransaction = yUlEn2vg80(fragmentManager)
            recentTransaction.iQYRwilBue(
                recentPropertiesFragment3!!, null, R.id.recent_properties
            )
            recentTransaction.mlvrn4BMyU()
        }
        recentPropertiesFragment2 =
            fragmentManager.findFragmentById(R.id.recommended_properties) as RecentPropertiesFragment?
        if (recentPropertiesFragment2 == null) {
            recentPropertiesFragment2 = RecentPropertiesFragment()
            val recommendedTransaction = yUlEn2vg80(fragmentManager)
            recommendedTransaction.iQYRwilBue(
                recentPropertiesFragment2!!, null, R.id.recommended_properties
            )
            recommendedTransaction.mlvrn4BMyU()
        }
        if (fragmentManager.findFragmentById(R.id.testimonial_view) == null) {
            val testimonialTransaction = yUlEn2vg80(fragmentManager)
            testimonialTransaction.iQYRwilBue(
                TestimonialFragment(), null, R.id.testimonial_view
            )
            testimonialTransaction.mlvrn4BMyU()
        }
        wishListFragment =
            fragmentManager.findFragmentById(R.id.wishlist_properties) as WishListFragment?
        if (wishListFragment == null) {
            wishListFragment = WishListFragment()
            val wishlistTransaction = yUlEn2vg80(fragmentManager)
            wishlistTransaction.iQYRwilBue(wishListFragment!!, null, R.id.wishlist_properties)
            wishlistTransaction.mlvrn4BMyU()
        }
        if (fragmentManager.findFragmentById(R.id.travel_stories) == null) {
            val travelStoriesTransaction = yUlEn2vg80(fragmentManager)
            travelStoriesTransaction.iQYRwilBue(
                TravelStoriesFragment(), null, R.id.travel_stories
            )
            travelStoriesTransaction.mlvrn4BMyU()
        }
        // The check-in widget is only looked up here and is never created, so it stays null when
        // the layout does not supply it.
        checkinWidget =
            fragmentManager.findFragmentById(R.id.checkin_widget) as TodayCheckinDataFragment?
        // Falls back to the shared strings when the view model is not set
        val vm = homeViewModel
        // Only the text "true", in any case, shows the tagline. Any other value, including null,
        // hides it.
        if ("true".equals(
                if (vm != null) vm.translate("enable_home_bottom_view")
                else LocalizedStrings2.translate("enable_home_bottom_view"),
                true
            )
        ) {
            val tagline = taglineBinding
            if (tagline != null) {
                val vm1 = homeViewModel
                tagline.taglineTitle
                    .setText(if (vm1 != null) vm1.translate("rd_tagline_title") else LocalizedStrings2.translate("rd_tagline_title"))
                val vm2 = homeViewModel
                tagline.taglineSummary
                    .setText(if (vm2 != null) vm2.translate("rd_tagline_summary") else LocalizedStrings2.translate("rd_tagline_summary"))
            }
            val layout = taglineBinding?.taglineContainer
            if (layout != null) {
                ViewVisibility.setVisible(layout, true)
            }
        } else {
            val layout = taglineBinding?.taglineContainer
            if (layout != null) {
                ViewVisibility.setVisible(layout, false)
            }
        }
    }

    /**
     * The token value itself is not used. Its arrival just triggers the widget fetch with false.
     */
    override fun onTokenReady(token: String) {
        fetchRecentOrRecommendedPropertiesForWidget(false)
    }

    fun openSearchResult(
        name: String?, slug: String?, image: String?,
        rating: String?, ratingName: String?
    ) {
        // Does nothing when the fragment is detached from its activity.
        if (activity != null) {
            activity!!.application as BelmeLioApp
            BelmeLioApp.openHotelDetail(
                activity,
                name, slug, image, rating, ratingName, true
            )
        }
    }
}
