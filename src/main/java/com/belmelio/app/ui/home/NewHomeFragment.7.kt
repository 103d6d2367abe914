package com.belmelio.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialog
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AddOnSelectionUtil
import unnamed.AnalyticsUtils
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.DialogListenerHost
import unnamed.LocationUpdatesHelper
import unnamed.MapFactory
import unnamed.OnItemClickListener
import unnamed.RateStayBinding
import unnamed.ReferralRewardsViewModel

@AndroidEntryPoint
class NewHomeFragment : BaseFragment(), View.OnClickListener, OnItemClickListener, LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener, DialogListenerHost.InboxCountListener, ReferralRewardsViewModel.ReferralCallback, ScratchRewardDialogFragment.TokenCallback {


    var pendingDeepLink: String? = null

    var ratePreviousStayDialog: RatePreviousStayDialog? = null
    var ratePreviousStayDialogNew: RatePreviousStayDialogNew? = null
    var homeViewModel: HomeFragmentVm? = null
    var binding: RateStayBinding? = null
    var mlocationupdatehelper: LocationUpdatesHelper? = null

    /**
     * MAIN thread mode lets this handler show dialogs and start activities directly; events posted
     * while paused are missed because onPause unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Room-upgrade and tab-change events never show a popup; they only reload check-in data.
        if (!event.isRoomUpgrade && !event.isTabChange) {
            // 4: abandoned booking popup, 6: rate previous stay popup
            if (event.popupToShow == 4) {
                if (activity != null) {
                    val initialAbCheck: String
                    val homeViewModel = homeViewModel
                    // Falls back to dbHelper when no view model is set, so the text is read either
                    // way.
                    initialAbCheck = homeViewModel?.translate("show_rd_abandon_cart")
                        ?: dbHelper.localized("show_rd_abandon_cart")
                    val incompleteBookingModel = checkInViewModel.currentIncompleteBooking()
                    // The case-insensitive match ties the saved booking to the current user temp
                    // domain; a mismatch or missing domain clears it.
                    if (incompleteBookingModel?.userTempDomain != null &&
                        incompleteBookingModel.userTempDomain.equals(checkInViewModel.userTempDomain(), true)) {
                        // The popup needs isFirstLaunch false and the translated flag equal to
                        // "true" in any case.
                        if (activity != null && !BelmeLioApp.isFirstLaunch && initialAbCheck.equals("true", true)) {
                            val key: String
                            val homeViewModel = homeViewModel
                            key = homeViewModel?.translate("rd_feature_flag_key") ?: dbHelper.localized("rd_feature_flag_key")
                            val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(activity!!.application)
                            if (clevertapDefaultInstance?.featureFlag() != null) {
                                // Unknown keys default to false, so the popup stays off unless the
                                // flag is set.
                                val featureFlagVariation: Boolean = clevertapDefaultInstance.featureFlag()[key, false]
                                AppLogger.log("featureFlag", "" + featureFlagVariation.toString())
                                if (featureFlagVariation) {
                                    AddOnSelectionUtil.isAlreadyShowingSheet = 0
                                    // Setting isFirstLaunch blocks this popup on later events
                                    // until something resets it.
                                    BelmeLioApp.isFirstLaunch = true
                                    val intent = Intent(activity, KKInAppDialogActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putBoolean("extra_abandon_booking_belmelio", true)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }

                                // The analytics event is sent whether the flag is on or off,
                                // recording which variation the user saw.
                                val booking = incompleteBookingModel.dataModel.mBooking
                                booking?.let {
                                    val cartDataMap: HashMap<String, Any> = HashMap()
                                    cartDataMap["Check in date"] = AnalyticsUtils.returnNullOrString(it.mCheckInDate)
                                    cartDataMap["Check out date"] = AnalyticsUtils.returnNullOrString(it.mCheckOutDate)
                                    cartDataMap["Hotel name"] = AnalyticsUtils.returnNullOrString(it.mHotelName)
                                    cartDataMap["Hotel Price"] = AnalyticsUtils.returnNullOrString(AppUtils.urlDecode(it.mCurrencySymbol) + it.mDisplayNetAmount)
                                    // comingFrom 0 means the cart was left at the summary; any
                                    // other value counts as payment.
                                    cartDataMap["type"] = if (incompleteBookingModel.comingFrom == 0) "cartabandon-summary" else "cartabandon-payment"
                                    cartDataMap["cart_abandon_abtest"] = featureFlagVariation
                                    AnalyticsUtils.trackCleverTapEvent("abandoncart_featureflag", cartDataMap)
                                }
                            }
                        }
                    } else {
                        checkInViewModel.setCurrentIncompleteBooking(null)
                    }
                }
            } else if (event.popupToShow == 6) {
                val checkInModel = event.checkInModel
                // A missing previous booking or a booking id of 0 shows nothing.
                if (checkInModel == null || checkInModel.mPreviousBooking == null || checkInModel.mPreviousBooking?.mBookingId == 0) return

                val pid = checkInViewModel.previousBookingId
                // When previousBookingId already matches this booking, no rating popup is shown.
                if (pid == checkInModel.mPreviousBooking?.mBookingId) {
                    return
                }

                val uiFlow = checkInModel.mPreviousBooking?.uiFlow
                // The open event is tracked before the activity checks, so it is logged even when
                // no dialog appears.
                val eventMap: HashMap<String, String> = MapFactory.getParamMap("state", "should_open")
                when {
                    uiFlow == 0 -> {
                        eventMap["rating_flow"] = "old"
                    }
                    else -> {
                        eventMap["rating_flow"] = "new"
                    }
                }
                AnalyticsUtils.trackCleverTapEvent("ratestay_popup_open", eventMap)

                if (activity != null) {
                    AddOnSelectionUtil.isAlreadyShowingSheet = 0
                    // uiFlow 0 picks the old dialog; any other value, including null, picks the
                    // new one.
                    if (checkInModel.mPreviousBooking?.uiFlow == 0) {
                        ratePreviousStayDialog = RatePreviousStayDialog()
                        ratePreviousStayDialog?.booking = checkInModel.mPreviousBooking
                    } else {
                        ratePreviousStayDialogNew = RatePreviousStayDialogNew()
                        ratePreviousStayDialogNew?.booking = checkInModel.mPreviousBooking
                    }

                    // Only an explicit false skips showing; a null activity result still passes
                    // this check.
                    if ((activity as BaseActivity?)?.isActivityResumed != false) {
                        if (!activity!!.isFinishing && parentActivity.supportFragmentManager != null) {
                            if (checkInModel.mPreviousBooking?.uiFlow == 0) {
                                // Not cancelable, so the rating dialog can't be dismissed by back
                                // press or outside tap.
                                ratePreviousStayDialog?.isCancelable = false
                                ratePreviousStayDialog?.show(parentActivity.supportFragmentManager, "Rate Previous Stay")
                            } else {
                                ratePreviousStayDialogNew?.isCancelable = false
                                ratePreviousStayDialogNew?.show(parentActivity.supportFragmentManager, "Rate Previous Stay")
                            }
                        }
                    }
                }
            }

        } else {
            loadCheckInData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Visible rating dialogs are dismissed when the fragment pauses.
        if (ratePreviousStayDialog?.isVisible == true) {
            ratePreviousStayDialog?.dismiss()
        }
        if (ratePreviousStayDialogNew?.isVisible == true) {
            ratePreviousStayDialogNew?.dismiss()
        }
        EventBus.getDefault().unregister(this)
        mlocationupdatehelper?.stopLocationUpdates()
    }

}
