package com.belmelio.app.ui.home

import android.view.View

import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.DataModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ApiResponse
import unnamed.CryptoUtils
import unnamed.ExceptionLogger
import unnamed.JsonUtils
import unnamed.LogUtils
import unnamed.MessageBus
import unnamed.PopupState
import unnamed.RateStayAdapter

/**
 * Applies the check-in response to the home screen and, unless the update is silent, posts which
 * popup to show.
 */
internal suspend fun NewHomeFragment.updateCheckIn(scope: CoroutineScope, sc: ApiResponse) {
    val data = sc.body as? DataModelResponse

    var model: CheckInModel? = null
    if (data?.data != null && !data.data.isBlank()) {
        try {
            // The check-in payload is encrypted with the stored key before being parsed
            withContext(Dispatchers.Default) {
                // Decryption and parsing run off the main thread. A failure leaves model null,
                // which is handled the same as a missing payload.
                model = JsonUtils.fromJson(CryptoUtils.decrypt(data.data, mPref!!.tmpData), CheckInModel::class.java)
            }
        } catch (e: Exception) {
            val pref = mPref
            if (pref != null && pref.isLoggingEnabled) {
                ExceptionLogger.log(e, LogUtils.tagOf(scope))
            }
        }
    }

    // An empty bookings list clears the check-in data just like a missing one.
    if (model?.mBookings != null && model!!.mBookings.isNotEmpty()) {
        val title = rateStayBinding?.rateStayTitle
        if (title != null) {
            val vm = homeVm
            title.text = if (vm != null) vm.getLabel("hm_rate_your_stay") else localization.getLabel("hm_rate_your_stay")
        }
        val checkinFragment = todayCheckinFragment
        if (checkinFragment != null) {
            try {
                checkinFragment.setCheckInData(model, isSilentUpdate)
            } catch (e: Exception) {
                if (requirePref().isLoggingEnabled) {
                    val tag = LogUtils.tagOf(scope)
                    LogUtils.logWithMessage(e, StringBuilder("exception api fetch check in data-"), tag, e)
                }
            }
        }
    } else {
        todayCheckinFragment?.setCheckInData(null, isSilentUpdate)
    }

    if (model?.mTodayCheckout != null && model!!.mTodayCheckout.mBookingId != 0) {
        if (rateStayBinding?.rateStayContainer?.visibility != View.VISIBLE) {
            rateStayBinding?.rateStayContainer?.visibility = View.VISIBLE
        }
        // A new adapter is made on every update, so bookings from earlier responses never pile up.
        val adapter = RateStayAdapter(activity, false)
        rateStayAdapter = adapter
        rateStayBinding?.rateStayList?.adapter = adapter
        val currentAdapter = rateStayAdapter
        if (currentAdapter != null) {
            val todayCheckout = model!!.mTodayCheckout
            if (todayCheckout != null) {
                currentAdapter.bookings.add(todayCheckout)
            }
            currentAdapter.notifyDataSetChanged()
        }
    } else {
        rateStayBinding?.rateStayList?.visibility = View.GONE
        rateStayAdapter?.notifyDataSetChanged()
    }

    // A stored add-on review is cleared whenever the response carries none.
    if (model == null || model!!.addOnReviewObj == null) {
        requirePref().clearAddOnReview()
    }
    if (model?.addOnReviewObj != null &&
        activity != null && isAdded && !isDetached && !isRemoving &&
        BelmeLioApp.isAddOnReviewEnabled
    ) {
        addOnReview = model!!.addOnReviewObj
        showAddOnReview()
    }

    if (model?.mPreviousBooking != null && model!!.mPreviousBooking.mBookingId != 0) {
        if (requirePref().reviewedBookingId != model!!.mPreviousBooking.mBookingId) {
            // Returning here also skips posting the popup event below.
            if (activity == null) {
                return
            }
            val popupType = PopupState.popupType
            // A popup type of 1 to 5 already set is kept; only 0 or values above 6 are replaced.
            if (popupType == 0 || popupType > 6) {
                PopupState.popupType = 6
            }
        }
    }

    if (!isSilentUpdate) {
        val checkInModel = model
        val pref = requirePref()
        val popupType = PopupState.popupType
        val event = MessageEvent()
        // Type 6 is checked again against the reviewed booking, because it may have been set by an
        // earlier call.
        if (popupType == 4) {
            event.setPopupToShow(4)
        } else if (popupType == 5) {
            event.setPopupToShow(5)
        } else if (popupType == 6 && checkInModel?.mPreviousBooking != null &&
            checkInModel.mPreviousBooking.mBookingId != 0 &&
            pref.reviewedBookingId != checkInModel.mPreviousBooking.mBookingId
        ) {
            event.setPopupToShow(6)
            event.setCheckInModel(checkInModel)
        }
        // The event is posted even when no popup was chosen.
        MessageBus.getDefault().post(event)
    }
}
