package com.belmelio.app.ui.home

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.WishListFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.BookingSessionHolder
import unnamed.HomeBannerSection
import unnamed.HomeHeaderSection
import unnamed.HomeOverlay
import unnamed.HomeWidgetManager
import unnamed.HtmlTextHelper
import unnamed.ImageLoader
import unnamed.InboxCounter
import unnamed.LateCheckoutBinding
import unnamed.OnItemClickListener
import unnamed.PopupDialogBuilder
import unnamed.isLoggable
import unnamed.logError
import unnamed.resolveFragmentName

@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(), View.OnClickListener, OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener, IncompleteBookingWidgetFragment.VisibilityListener,
    InboxCounter.InboxCountListener, HomeWidgetManager.Listener, ScratchRewardDialogFragment.ScratchRewardListener {

    var searchedPropertiesFragment: RecentPropertiesFragment? = null
    var homeViewModel: HomeFragmentVm? = null
    var lateCheckoutBooking: AvailableLateCheckoutBookingModel? = null
    var homeOverlay: HomeOverlay? = null
    var searchSharedViewModel: SearchSharedVm? = null
    var wishListFragment: WishListFragment? = null
    var popularPropertiesFragment: RecentPropertiesFragment? = null
    var homeBannerSection: HomeBannerSection? = null
    var isPopupShown = false
    var homeHeaderSection: HomeHeaderSection? = null
    var recentPropertiesFragment: RecentPropertiesFragment? = null
    var lateCheckoutBinding: LateCheckoutBinding? = null
    var pendingDeepLink: String? = null
    var homeWidgetManager: HomeWidgetManager? = null

    // Nothing is kept for restoring this screen.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.trackScreenOpen(mContext, "Home Screen")
        // Any failure while building or sending the AppsFlyer event is swallowed. It is logged
        // only when isLoggable is set. Screen-open tracking above has already run by then.
        try {
            val eventValues: MutableMap<String, Any> = HashMap()
            eventValues["af_content_type"] = "Home Screen"
            // User ID is added only when the stored login model has a non-null user.
            loginPrefs().loginUserModel()?.takeIf { it.user != null }?.let {
                eventValues["User ID"] = it.id
            }
            eventValues["Session ID"] =
                AnalyticsTracker.returnNullOrString(AppPreferences.getInstance(mContext).sessionID)
            AppsFlyerLib.getInstance().logEvent(mContext, "af_content_view", eventValues)
        } catch (e: Exception) {
            if (isLoggable) {
                logError(resolveFragmentName(this), e.message, e)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        AnalyticsTracker.trackScreenClose(mContext, "Home Screen")
        // The overlay is hidden on stop, so it stays hidden until something shows it again.
        homeOverlay?.overlayView?.visibility = View.GONE
    }

    fun showWishListFragment() {
        // The first call adds the wishlist fragment. Later calls refresh the existing instance
        // instead of adding another.
        if (wishListFragment == null) {
            wishListFragment = WishListFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.wishlist_properties, wishListFragment!!, null)
            transaction.commit()
        } else {
            wishListFragment?.refreshWishList()
        }
    }

    fun applyNearMeSearch() {
        BookingSessionHolder.getInstance().bookingSessionModel.also {
            // Only search type 0 is rewritten. The domain is set, city and area fields are cleared
            // so no earlier selection carries over, and the area label becomes the near-me text.
            if (it.mSearchType == 0) {
                it.mDomainName = loginPrefs().domainName
                it.mCityId = null
                it.mCitySlug = null
                it.mAreaSlug = null
                it.mAreaName = null
                it.mAreaDetail = homeViewModel?.translate("belmelio_near_me") ?: localizer.translate("belmelio_near_me")
            }
        }
    }

    /**
     * Responses are dispatched on their numeric code.
     */
    override fun onApiResponse(response: ApiResponse) {
        // This reset runs for every response, including codes that no branch below handles. Those
        // codes are otherwise ignored.
        resetLateCheckout()
        when (response.code) {
            40 -> {
                refreshProfileCompleteCard()
                activity?.let {
                    if (!it.isDestroyed) {
                        loginPrefs().loginUserModel()?.also {
                            // The password popup is shown only when the user model asks for it and
                            // the gift card flow is not active.
                            if (it.isShowHPPopup && !BelmeLioApp.isGiftCardFlow) {
                                PopupDialogBuilder(activity).apply {
                                    // The dialog is not cancelable, so only its own buttons close
                                    // it. The positive button opens change password before
                                    // dismissing.
                                    isCancelable = false
                                    showClose = true
                                    // Strings come from the view model when it exists and fall
                                    // back to localizer otherwise.
                                    title = homeViewModel.let { vm ->
                                        if (vm != null) vm.translate("hp_change_password_title")
                                        else localizer.translate("hp_change_password_title")
                                    }
                                    message = homeViewModel.let { vm ->
                                        if (vm != null) vm.translate("hp_change_password_info")
                                        else localizer.translate("hp_change_password_info")
                                    }
                                    positiveText = homeViewModel.let { vm ->
                                        if (vm != null) vm.translate("hp_change_password_okay")
                                        else localizer.translate("hp_change_password_okay")
                                    }
                                    negativeText = homeViewModel.let { vm ->
                                        if (vm != null) vm.translate("hp_change_password_cancel")
                                        else localizer.translate("hp_change_password_cancel")
                                    }
                                    buttonColor = R.color.transparent
                                    positiveListener = {
                                        openChangePassword(true)
                                        dismiss()
                                    }
                                    negativeListener = {
                                        dismiss()
                                    }
                                }.show()

                                // This is logged only in the branch where the popup was actually
                                // shown.
                                AnalyticsTracker.trackCleverTapEvent("changepassword_popup_displayed", null)
                            }
                        }
                    }
                }
            }

            46 -> {
                // The fragment's lifecycleScope cancels this work when the fragment is destroyed.
                lifecycleScope.launch {
                    onAsyncApiResponse(response)
                }
            }

            93 -> {
                (response.data as HotelListModel?)?.let { model ->
                    val hotels = model.mHotels
                    val activity = activity
                    // Results that arrive after the fragment is detached or being removed are
                    // dropped instead of being pushed into child fragments.
                    if (activity != null && isAdded && !isDetached && !isRemoving) {
                        popularPropertiesFragment?.showSearchHotels(hotels)
                    }
                }
            }

            108 -> {
                // Code 108 expects its data to be an AvailableLateCheckoutBookingModel.
                val lateCheckoutModel = response.data as AvailableLateCheckoutBookingModel
                // A null or empty bookingSalt means there is no late checkout to offer. The card
                // is hidden and lateCheckoutBooking is cleared, so nothing stale is kept.
                if (!TextUtils.isEmpty(lateCheckoutModel.bookingSalt)) {
                    lateCheckoutBinding?.lateCheckoutContainer?.visibility = View.VISIBLE
                    lateCheckoutBinding?.titleText?.text = homeViewModel.let { vm ->
                        if (vm != null) vm.translate("enjoy_your_stay") else localizer.translate("enjoy_your_stay")
                    }

                    lateCheckoutBinding?.extendedTimeLabel?.text = homeViewModel.let { vm ->
                        if (vm != null) vm.translate("request_for_late_checkout")
                        else localizer.translate("request_for_late_checkout")
                    }

                    ImageLoader.loadCroppedImage(lateCheckoutBinding?.hotelImageView?.context,
                        lateCheckoutModel.hotelImage,
                        lateCheckoutBinding?.hotelImageView,
                        false)
                    lateCheckoutBinding?.hotelNameText?.text = lateCheckoutModel.hotelName
                    lateCheckoutBinding?.checkOutDateText?.text = lateCheckoutModel.checkOutDate

                    if (lateCheckoutModel.isBeforeLateCheckout) {
                        // The placeholder tokens are swapped for bold values. The tokens contain
                        // no regex metacharacters, so they match literally. With extraCharge "50",
                        // "Pay late_checkout_extra_amount" becomes "Pay <b>50</b>".
                        lateCheckoutModel.beforeRequestText = lateCheckoutModel.beforeRequestText
                            .replace("late_checkout_extra_amount".toRegex(), "<b>${lateCheckoutModel.extraCharge}</b>")
                        lateCheckoutModel.beforeRequestText = lateCheckoutModel.beforeRequestText
                            .replace("late_checkout_extended_time".toRegex(), "<b>${lateCheckoutModel.checkoutTime}</b>")

                        lateCheckoutBinding?.extendedTimeLabel?.visibility = View.VISIBLE
                        // The tag carries the booking salt while a request can still be made. The
                        // other branch sets it to "" so that no salt is left on a hidden label.
                        lateCheckoutBinding?.extendedTimeLabel?.tag = lateCheckoutModel.bookingSalt
                        lateCheckoutBinding?.afterRequestText?.visibility = View.GONE
                    } else {
                        lateCheckoutModel.afterRequestText = lateCheckoutModel.afterRequestText
                            .replace("late_checkout_extra_amount".toRegex(), "<b>${lateCheckoutModel.extraCharge}</b>")
                        lateCheckoutBinding?.extendedTimeLabel?.visibility = View.GONE
                        lateCheckoutBinding?.extendedTimeLabel?.tag = ""
                        // API 24 and above go through HtmlTextHelper. Older releases only have the
                        // single-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= 24) {
                            lateCheckoutBinding?.afterRequestText?.setText(
                                HtmlTextHelper.fromHtml(lateCheckoutModel.afterRequestText)
                            )
                        } else {
                            lateCheckoutBinding?.afterRequestText?.text = Html.fromHtml(lateCheckoutModel.afterRequestText)
                        }
                        lateCheckoutBinding?.afterRequestText?.visibility = View.VISIBLE
                    }
                    // This is assigned only after every view is filled, and only when a salt is
                    // present.
                    lateCheckoutBooking = lateCheckoutModel
                } else {
                    lateCheckoutBooking = null
                    lateCheckoutBinding?.lateCheckoutContainer?.visibility = View.GONE
                }
            }

            117 -> {
                val model = response.data as HotelListModel
                searchedPropertiesFragment?.showSearchHotels(model.mHotels)
            }

            142 -> {
                manageHomeWidgetLayoutPosition()
            }

            408 -> {
                val hotels = (response.data as HotelListModel).mHotels
                val activity = activity
                // This uses the same attachment guard as code 93, so late responses never reach
                // recentPropertiesFragment.
                if (activity != null && isAdded && !isDetached && !isRemoving) {
                    recentPropertiesFragment?.showRecentHotels(hotels)
                }
            }
        }
    }
}
