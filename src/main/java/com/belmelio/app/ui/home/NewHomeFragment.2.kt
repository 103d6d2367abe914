package com.belmelio.app.ui.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.ColorResolver
import unnamed.ConfigUtils
import unnamed.DialogListenerHost
import unnamed.ErrorLogger2
import unnamed.ListSorter
import unnamed.LateCheckoutBinding
import unnamed.LogTagProvider
import unnamed.MediaCodecHelper
import unnamed.OnItemClickListener
import unnamed.RateStayBinding
import unnamed.ReferralRewardsViewModel
import unnamed.SortComparator2
import unnamed.StringUtils5
import unnamed.UiUtils
import unnamed.UnclaimedRewardItemBinding

class NewHomeFragment : Hilt_NewHomeFragment(), View.OnClickListener, OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener, IncompleteBookingWidgetFragment.IncompleteBookingListener,
    DialogListenerHost.Listener, ReferralRewardsViewModel.RewardsCallback,
    ScratchRewardDialogFragment.ScratchRewardListener {

    var lateCheckoutBooking: AvailableLateCheckoutBookingModel? = null

    var unclaimedRewardBinding: UnclaimedRewardItemBinding? = null
    var rewardsFetched: Boolean = false

    var loyaltyViewModel: LoyaltyViewModel? = null
    var searchSharedViewModel: SearchSharedVm? = null
    var homeViewModel: HomeFragmentVm? = null
    var referralRewardsViewModel: ReferralRewardsViewModel? = null
    var lateCheckoutBinding: LateCheckoutBinding? = null

    var addOnReviewShown = false
    var pendingIntent: Intent? = null

    override fun onSuccess(data: ReferralRewardsModel?, fetchCheckIn: Boolean) {
        data?.let {
            val rewards = it.rewards
            val unclaimedcount = it.unclaimed_count

            if (unclaimedcount > 0) {
                unclaimedRewardBinding?.root?.visibility = View.VISIBLE

                unclaimedRewardBinding?.rewardIdTxtVw?.text =
                    homeViewModel?.translate("my_rewards") ?: LocalizedStrings.translate("my_rewards")
                unclaimedRewardBinding?.wonScratchCardTv?.text =
                    homeViewModel?.translate("lbl_unclaimed_scratchcards")
                        ?: LocalizedStrings.translate("lbl_unclaimed_scratchcards")
                unclaimedRewardBinding?.labelSubTitleTxtVw?.text =
                    homeViewModel?.translate("lbl_tap_myrewards")
                        ?: LocalizedStrings.translate("lbl_tap_myrewards")
                // The analytics event fires each time the strip is shown with unclaimed rewards.
                ConfigUtils.putAndSend("source", "homepage", "unclaimed_reward_strip_viewed")
            } else {
                unclaimedRewardBinding?.root?.visibility = View.GONE
            }

            if (rewards.isNotEmpty()) {
                if (rewards.size >= 2) {
                    rewards.subList(0, 1)
                }
                val newRewards = rewards

                val localRewards = preferences.getSavedRewards()
                val finalList = ArrayList<ReferralRewardData>()

                // Carry the "card shown" state of already stored rewards over to the fresh ones
                for (reward in newRewards) {
                    localRewards?.forEach { oldReward ->
                        val (_, _, _, _, _, _, _, _, _, _, _, token, isCardShown) = oldReward
                        if (reward.token == token) {
                            reward.cardShown = isCardShown
                        }
                    }
                }

                finalList.addAll(newRewards)
                // The fresh list replaces the stored one, so stored rewards absent from this
                // response are dropped.
                preferences.saveRewards(finalList)

                showScratchRewardCard()

            } else {
                // An empty response also clears the stored rewards, so a stale scratch card is not
                // kept.
                preferences.saveRewards(ArrayList())
            }
        }

        // This runs even when data is null, so a caller asking for check-in still gets it.
        if (fetchCheckIn) {
            loadCheckInData()
        }
    }

    override fun onError(error: ErrorModel) {
        handleError()

        // handleError runs first. Everything after touches views, so it stops once the view is
        // gone.
        if (view == null) return
        when (error.requestId) {
            46 -> {
                if (ErrorModel.NETWORK_UNAVAILABLE == error.errorId) {

                    // Offline, the check-in widget is rebuilt from saved bookings. Only apartment
                    // entries whose key contains "_cb" are used.
                    if (preferences.getOfflineBookingMap().isNotEmpty()) {
                        val offlineBookingDetailsMap = preferences.getOfflineBookingMap()
                        val checkInModel = CheckInModel()
                        for ((key, offlineBooking) in offlineBookingDetailsMap) {
                            if (StringUtils5.contains(key, "_cb", false)) {
                                if (offlineBooking.isApartment) {
                                    val booking = CheckInModel.Booking(offlineBooking)
                                    checkInModel.mBookings.add(booking)
                                }
                            }
                        }
                        if (checkInModel.mBookings.isNotEmpty()) {

                            ListSorter.sort(checkInModel.mBookings, SortComparator2(4))
                            checkinWidgetView?.let { widgetView ->
                                if (widgetView.parent == null) {
                                    addViewToContainer(widgetView)
                                }
                            }
                            checkinWidget?.updateCheckIn(checkInModel, this.isCheckInWidgetExpanded)
                        }
                    }
                }
            }

            40 -> {
                try {
                    // No toast for a missing network; an auth error also logs the user out.
                    if (ErrorModel.NETWORK_UNAVAILABLE != error.errorId) {
                        UiUtils.showToast(hostActivity, error.errorMsg, false)
                    }
                    if (ErrorModel.AUTH_ERROR == error.errorId) {
                        AppUtils.logoutAndGoToLogin(activity, "Auth Error", this.preferences)
                    }
                } catch (e: Exception) {

                    // Failures here are swallowed and only logged when logging is enabled.
                    if (LogTagProvider.isLoggable(this)) ErrorLogger2.logError(
                        MediaCodecHelper.resolveFragmentName(this),
                        e.message,
                        e
                    )
                }

            }

            108 -> {
                // The booking is cleared together with hiding the card, so later late-checkout
                // handling sees none.
                lateCheckoutBooking = null
                lateCheckoutBinding?.widgetContainerCardVw?.visibility = View.GONE
            }

            else -> {
                UiUtils.showToast(hostActivity, error.errorMsg, false)
            }
        }
    }

    override fun onRequestSucceeded() {
        // Only logged-in users get profile and widget refreshes.
        if (preferences.isLoggedIn) {
            refreshProfileCompleteCard()
            updateWidgetViews()
        }
    }

    var isCheckInWidgetExpanded: Boolean = false

    var pendingDeepLink: String? = null
    var intentHandled: Boolean = false

    fun refreshRewards(fetchCheckIn: Boolean) {
        preferences
        // Logged-out users get neither rewards nor check-in data.
        if (preferences.isLoggedIn) {
            // When this returns true, results arrive through onSuccess, which loads check-in
            // itself. Otherwise the card is shown and check-in loaded here, so fetchCheckIn is
            // honoured on both paths.
            if (referralRewardsViewModel?.loadRewardList("-1", "unclaimed", 1) == true) {
                referralRewardsViewModel?.observeRewards(viewLifecycleOwner, this, fetchCheckIn)
            } else {
                showScratchRewardCard()
                if (fetchCheckIn) {
                    loadCheckInData()
                }
            }
        }
    }

    var checkinWidget: TodayCheckinDataFragment? = null
    var checkinWidgetView: FragmentContainerView? = null
    var primaryFragmentContainer: FragmentContainerView? = null
    var secondaryFragmentContainer: FragmentContainerView? = null


    var rateStayBinding: RateStayBinding? = null

    fun handlePendingIntent() {
        // Nothing happens while the fragment is not attached.
        activity?.let { safeActivity ->
            val fromSearch = pendingIntent?.takeIf { it.hasExtra("extra_open_hotel_detail_4_search") }
                ?.getBooleanExtra("extra_open_hotel_detail_4_search", false) ?: false
            if (fromSearch) {
                // The pending intent is reused and retargeted to hotel detail, so its other extras
                // pass through.
                pendingIntent?.setClass(safeActivity, HdActivity::class.java)
                pendingIntent?.putExtra("extra_from_list_page", false)
                pendingIntent?.putExtra("extra_hotel_source_type", "search")
                ColorResolver.Launcher.launch(
                    safeActivity,
                    pendingIntent!!,
                    null
                )
                safeActivity.overridePendingTransition(
                    R.anim.anim_activity_enter,
                    R.anim.anim_activity_exit
                )
            } else {
                val bookingSessionModel =
                    BookingSessionHolder.getInstance().bookingSessionModel
                // The search session's location and view type are reset before the hotel list
                // opens.
                bookingSessionModel.locationSelectedType = ""
                bookingSessionModel.searchViewType = ""
                (safeActivity.application as BelmeLioApp).openHotelListByBrandType(
                    safeActivity,
                    preferences.shouldShowBrandList(),
                    "",
                    8
                )
            }
        }
    }
}
