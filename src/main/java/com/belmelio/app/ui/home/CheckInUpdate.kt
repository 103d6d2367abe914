/*
 * An extension on NewHomeFragment turns a check-in API response into home-screen state. It
 * decrypts and parses the payload off the main thread into a CheckInModel, then passes bookings to
 * the today check-in fragment, shows the rate-stay list for today's checkout and applies or clears
 * the add-on review. Unless the update is silent, it then posts a MessageEvent naming a popup. The
 * popup code is read from and written to the shared AddOnSelectionUtil.pendingCount, so it carries
 * over between calls.
 */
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
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import unnamed.AddOnSelectionUtil
import unnamed.RateStayAdapter

import unnamed.AppUtil
import unnamed.ErrorLogger2
internal suspend fun NewHomeFragment.updateCheckIn(scope: CoroutineScope, sc: ApiResponse) {
    val data = sc.data as? DataModelResponse

    var model: CheckInModel? = null
    // With missing or blank data the model stays null, so every later step takes its empty branch.
    if (data?.data != null && !data.data.isBlank()) {
        try {
            // The check-in payload is encrypted with the stored key before being parsed
            withContext(Dispatchers.Default) {
                model = Gson().fromJson(AppUtil.decryptAndDecode(data.data, pref.getTmpData()), CheckInModel::class.java)
            }
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(scope), e.message, e)
            }
        }
    }

    if (model?.mBookings != null && model!!.mBookings.isNotEmpty()) {
        val title = rateStayBinding?.txtRateStay
        if (title != null) {
            val vm = homeViewModel
            title.text = if (vm != null) vm.translate("hm_rate_your_stay") else dbHelper.getLabel("hm_rate_your_stay")
        }
        val checkinFragment = todayCheckinDataFragment
        if (checkinFragment != null) {
            try {
                checkinFragment.setCheckInData(model, isSilentUpdate)
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    val tag = AppUtil.classTag(scope)
                    ErrorLogger2.logError(tag, "exception api fetch check in data-" + e.message, e)
                }
            }
        }
    } else {
        // Passing null lets the child fragment clear whatever it showed before.
        todayCheckinDataFragment?.setCheckInData(null, isSilentUpdate)
    }

    if (model?.mTodayCheckout != null && model!!.mTodayCheckout.mBookingId != 0) {
        if (rateStayBinding?.root?.visibility != View.VISIBLE) {
            rateStayBinding?.root?.visibility = View.VISIBLE
        }
        rateStayBinding?.rvRateStay?.visibility = View.VISIBLE
        // A new adapter replaces the previous one on each update rather than adding to the old
        // list.
        val adapter = RateStayAdapter(requireActivity(), false)
        rateStayAdapter = adapter
        rateStayBinding?.rvRateStay?.adapter = adapter
        val currentAdapter = rateStayAdapter
        if (currentAdapter != null) {
            val todayCheckout = model!!.mTodayCheckout
            if (todayCheckout != null) {
                currentAdapter.items.add(todayCheckout)
            }
            currentAdapter.notifyDataSetChanged()
        }
    } else {
        rateStayBinding?.rvRateStay?.visibility = View.GONE
        rateStayAdapter?.notifyDataSetChanged()
    }

    // The stored review is dropped whenever the response carries none.
    if (model == null || model!!.addOnReviewObj == null) {
        pref.prefs.edit().remove("pref_add_on_review").apply()
    }
    // The review is applied only while the fragment is attached and the stored flag enables it.
    if (model?.addOnReviewObj != null &&
        activity != null && isAdded && !isDetached && !isRemoving &&
        pref.prefs.getBoolean("pref_add_on_review_enabled", false)
    ) {
        addOnReview = model!!.addOnReviewObj
        updateAddOnReview()
    }

    if (model?.mPreviousBooking != null && model!!.mPreviousBooking.mBookingId != 0) {
        // The code is forced only for a previous booking that differs from pendingReviewBookingId:
        // 0 or 9 becomes 6, while 4 or 5 is kept.
        if (pref.pendingReviewBookingId != model!!.mPreviousBooking.mBookingId) {
            if (activity == null) {
                // Returning here also skips the event post below.
                return
            }
            val popupType = AddOnSelectionUtil.pendingCount
            if (popupType == 0 || popupType > 6) {
                AddOnSelectionUtil.pendingCount = 6
            }
        }
    }

    // Silent updates never post an event.
    if (!isSilentUpdate) {
        val checkInModel = model
        val popupType = AddOnSelectionUtil.pendingCount
        val event = MessageEvent()
        // Codes 4 and 5 are posted unconditionally, but 6 needs the same previous-booking check.
        // Any other code posts an event without setPopupToShow being called.
        if (popupType == 4) {
            event.setPopupToShow(4)
        } else if (popupType == 5) {
            event.setPopupToShow(5)
        } else if (popupType == 6 && checkInModel?.mPreviousBooking != null &&
            checkInModel.mPreviousBooking.mBookingId != 0 &&
            pref.pendingReviewBookingId != checkInModel.mPreviousBooking.mBookingId
        ) {
            event.setPopupToShow(6)
            event.setCheckInModel(checkInModel)
        }
        EventBus.getDefault().post(event)
    }
}
