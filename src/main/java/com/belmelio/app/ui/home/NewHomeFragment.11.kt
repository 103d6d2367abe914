package com.belmelio.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.model.AddOnReview
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.WhatsNewFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.BannerEvent
import unnamed.BannerHelper
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger2
import unnamed.FrameLayoutBinding
import unnamed.HotelListApi
import unnamed.InboxCountTracker
import unnamed.LogTagProvider
import unnamed.LogTags
import unnamed.LoyaltyRefreshEvent
import unnamed.OnItemClickListener
import unnamed.RateStayBinding
import unnamed.RedClubWidgetBinding
import unnamed.ReferralRewardsViewModel
import unnamed.RefreshEvent
import unnamed.ScreenBinding
import unnamed.StringTriple
import unnamed.TriFunction
import unnamed.ViewUtils2

/**
 * Home screen fragment. It receives refresh, loyalty, banner and search events through EventBus
 * and acts as the listener for several dialogs and sub-widgets.
 */
@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(),
    View.OnClickListener,
    OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener,
    InboxCountTracker.InboxCountListener,
    ReferralRewardsViewModel.ReferralCallback, ScratchRewardDialogFragment.TokenCallback {

    // ---- Fragments/Sub-widgets ----
    var firstWidgetContainer: FragmentContainerView? = null
    var secondWidgetContainer: FragmentContainerView? = null
    var bottomContainer: FragmentContainerView? = null
    var whatsNewContainer: FragmentContainerView? = null

    var checkinWidget: TodayCheckinDataFragment? = null

    // ---- Booking meta / advance search ----
    var originCode: String? = null
    var pendingTag: String? = null
    var pendingIntent: Intent? = null
    var pendingDeepLink: String? = null

    // ---- State / Flags ----
    var addOnReview: AddOnReview? = null
    var repurchaseDialog: LoyaltyPurchaseSuccessDialog? = null
    var countryCode: String? = null

    // ---- View Models ----
    var homeFragmentVm: HomeFragmentVm? = null
    var loyaltyViewModel: LoyaltyViewModel? = null

    // ---- Lifecycle helpers ----
    var bannerHelper: BannerHelper? = null

    // ---- Widget view holder ----
    var homeBannerBinding: FrameLayoutBinding? = null
    var rateStayBinding: RateStayBinding? = null
    var redClubWidgetBinding: RedClubWidgetBinding? = null
    var referralRewardsViewModel: ReferralRewardsViewModel? = null

    override val bindingInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean?, ScreenBinding?>
        get() = NewHomeFragmentBindingInflater

    fun manageHomeWidgetLayoutPosition() {
        try {
            // The widget list is read on the IO dispatcher, and the layout update is then posted
            // to the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                val widgetList = dbHelper.loadWidgetList()
                runOnUiThread(HomeWidgetLayoutUpdater(widgetList, this@NewHomeFragment))
            }
        } catch (e: Exception) {
            if (LogTagProvider.isLoggable(this))
                ErrorLogger2.logError(LogTags.tagOf(this), e.message, e)
        }
    }

    override fun onLateCheckoutConfirmed() {
        loadCheckInData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent?) {
        homeViewModel.clearCache()
        homeViewModel.reload()
        updateSearchHistoryWidget()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoyaltyRefreshEvent?) {
        // Sticky events persist after delivery. The event is only acted on while it is still held
        // as sticky, and it is removed first, so a later registration or repeat delivery won't
        // refresh again.
        val stickyEvent = EventBus.getDefault().getStickyEvent(LoyaltyRefreshEvent::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
            updateWidgetViews()
            // Without a view model only the widget views are updated, and the Red Club profile is
            // not requested.
            if (loyaltyViewModel != null) {
                loyaltyViewModel!!.getRedClubProfileData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BannerEvent?) {
        showBreakfastBanner()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(triple: StringTriple) {
        // Same sticky pattern as the loyalty event. Removing the event first stops the search from
        // opening again on each later registration.
        val stickyEvent = EventBus.getDefault().getStickyEvent(StringTriple::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
            originCode = triple.valueA
            countryCode = triple.valueB
            pendingDeepLink = triple.valueC
            // The tag passed along is the origin code from the event.
            pendingTag = originCode
            AppUtils.openSearchOrHotelList(originCode, countryCode, pendingDeepLink, pendingTag, activity)
        }
    }

    // ====== LISTENER CALLBACKS ======
    override fun onDialogDismissed() {
    }

    override fun onWidgetHidden() {
    }

    override fun onWishListRequested() {
        showWishListFragment()
    }

    override fun onTokenResult(token: String?, success: Boolean) {
        if (success) {
            // Check-in data is reloaded only when the token result reports success.
            loadCheckInData()
        }
    }

    override fun onInboxUpdated() {
    }

    // ====== LIFECYCLE ======
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    // ====== WIDGET DATA HELPERS ======
    fun fetchRecentOrRecommendedPropertiesForWidget(forceRefresh: Boolean) {
        lifecycleScope.launch {
            val mHotelListApi = HotelListApi(this@NewHomeFragment)
            val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
            // With no city slug, city id or backup slug there is nothing to search for, so no
            // request is made.
            if (TextUtils.isEmpty(homeViewModel.mCitySlug) && TextUtils.isEmpty(bookingSession.mCityId)
                && TextUtils.isEmpty(bookingSession.mCitySlugBackup)
            ) {
                return@launch
            }
            val citySlug: String? = ViewUtils2.resolveSearchSlug(bookingSession, homeViewModel)
            // The resolved slug can still be empty even when the checks above passed.
            if (TextUtils.isEmpty(citySlug)) return@launch

            // Falls back to two guests when the default guest count can't be read
            var htUserLimit = try {
                withContext(Dispatchers.IO) {
                    DefaultGuestCountFetcher(this@NewHomeFragment)
                }.toInt()
            } catch (_: Exception) {
                2
            }

            var wn: WhatsNewFragment? = null
            // The child fragment manager is only queried while the fragment is attached and not
            // being removed, and only once the container exists to supply an id.
            if (context != null && activity != null && isAdded && !isDetached && !isRemoving && whatsNewContainer != null) {
                wn = childFragmentManager.findFragmentById(whatsNewContainer!!.id) as WhatsNewFragment?
            }
            // Sends an empty string when the fragment is absent or has no empty text.
            val emptyText = if (wn != null && !wn!!.emptyText.isNullOrEmpty()) wn!!.emptyText else ""

            mHotelListApi.getRecommendedHotels(
                homeViewModel.mCityId, homeViewModel.mCityName, bookingSession.mCountryName,
                citySlug, bookingSession.getCheckInDate(), bookingSession.getCheckOutDate(),
                if (bookingSession.mNumOfRooms >= 1) "" + bookingSession.mNumOfRooms else "1",
                if (bookingSession.mNumOfGuests >= htUserLimit) "" + bookingSession.mNumOfGuests else "" + htUserLimit,
                emptyText, citySlug
            )
        }
    }

    // ====== WIDGET CLICK ======
    override fun onWidgetItemClicked(adapter: RecyclerView.Adapter<*>?, v: View, position: Int) {
    }
}
