/*
 * Adapts six callback interfaces to one target object. Each callback method casts target to the
 * single type it serves, so a mismatched target throws ClassCastException. Only onConfirm and
 * onActivityResult read kind to choose a target type and an action. The others always act the same
 * way: check-in result handling, OTP failure and success, and a boolean callback for network
 * responses.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import com.android.volley.Response
import com.koushikdutta.async.future.FutureCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import com.belmelio.app.ui.activity.login.OtpConfirmationActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import android.app.Activity

/**
 * Routes several callback interfaces to [target]; [kind] selects the behaviour
 * where one callback method serves several call sites.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : FutureCallback<Any?>, Response.Listener<Any?>, UiUtils.ConfirmCallback, OnFailureListener, OnSuccessListener<Any?>, ActivityResultCallback<Any?> {

    /**
     * Dismisses the progress dialog first. A successful response leads to a popup. An unsuccessful
     * response shows its HTML message. An error or a null result is reported instead.
     */
    override fun onCompleted(e: Exception?, result: Any?) {
        val form = target as OnlineCheckinFormActivity
        // Ion's answer with its request (the check-in form's withResponse() result).
        val r = result as com.koushikdutta.ion.Response<*>?
        val requestCode = OnlineCheckinFormActivity.DEFAULT_INDEX
        form.dismissProgressDialog()
        // When e is set, or the result is null, control falls through to the error reporting
        // below.
        if (e == null) {
            val value = r!!.result
            if (value != null) {
                val onlineCheckinResponse = value as OnlineCheckinResponse
                if (onlineCheckinResponse.success) {
                    if (!android.text.TextUtils.isEmpty(form.checkinSource)) {
                        var source = form.checkinSource
                        // When the form was opened from the online check-in detail, the original
                        // source is used and the flag is true; for example, originalSource
                        // "mybooking" gives screen "booking_list" with true.
                        var sourceFromOnlineDetail = "online checkin detail".equals(source, ignoreCase = true)
                        if (sourceFromOnlineDetail) {
                            source = form.originalSource
                        }
                        var screen = ""
                        if ("hometodayscheckin".equals(source, ignoreCase = true)) {
                            screen = "homepage"
                        } else if ("booking detail".equals(source, ignoreCase = true)) {
                            screen = "booking_detail"
                        } else if ("mybooking".equals(source, ignoreCase = true)) {
                            screen = "booking_list"
                        }
                        // Any source other than the three listed leaves screen empty, and no
                        // analytics event is sent.
                        if (!android.text.TextUtils.isEmpty(screen)) {
                            AnalyticsUtils3.trackCheckInConfirmed(screen, form.hotelCode, form.bookingSalt, sourceFromOnlineDetail)
                        }
                    }
                    // The popup cannot be cancelled, so only OK dismisses it, and OK finishes the
                    // form.
                    val dialog = PopupDialogBuilder(form)
                    dialog.isCancelable = false
                    dialog.title = form.dbHelper!!.getLabel("bk_awesome")
                    dialog.message = form.dbHelper!!.getLabel("adv_thank_messg")
                    dialog.positiveText = form.dbHelper!!.getLabel("ad_ok")
                    dialog.positiveListener = { form.finish() }
                    dialog.show()
                } else {
                    UiUtils.showHtmlDialog(form, onlineCheckinResponse.msg, CallbackAdapter2(form, 12))
                }
                return
            }
        }
        // r can be null when e is set, so errors are reported only when the request is known.
        if (r?.request != null) {
            ApiErrorReporter.reportError(form.baseContext, e, r.request!!)
        }
    }

    /**
     * Finishes the feedback activity; onConfirm calls it for kind 16.
     */
    fun closeFeedback() {
        val activity = target as KKFeedbackActivity
        val defaultIndex = KKFeedbackActivity.DEFAULT_INDEX
        activity.finish()
    }

    /**
     * Each listed kind runs one action on its own target type. Any other kind is treated as the
     * already-checked-in nudge and submits it.
     */
    override fun onConfirm() {
        when (kind) {
            10 -> { (target as KoolKostReviewBookingActivity).finish() }
            11 -> { (target as BookingSummaryActivity).onBackPressed() }
            13 -> {
                val activity = target as RateBookingActivity
                val noRating = RateBookingActivity.NO_RATING
                activity.onBackPressed()
            }
            14 -> { (target as AppInbox).finish() }
            15 -> {
                val activity = target as ModifyBookingInfoActivity
                activity.finish()
            }
            16 -> closeFeedback()
            else -> {
                val activity = target as AlreadyCheckinNudgeActivity
                val defaultCode = AlreadyCheckinNudgeActivity.DEFAULT_CODE
                activity.submitAlreadyCheckedIn()
            }
        }
    }

    /**
     * Logs the failure message before deciding whether to resend the code.
     */
    override fun onFailure(e: Exception) {
        val activity = target as OtpConfirmationActivity
        val defaultCount = OtpConfirmationActivity.DEFAULT_COUNT
        Logger3.log("chk", e.message)
        // The code is resent without a token only when the reCAPTCHA bypass is on; otherwise a generic error is shown.
        if (activity.preferences.isBypassRec()) {
            activity.resendCode(activity.phoneNumber, activity.requestId, activity.source, "")
        } else {
            activity.showGenericError()
        }
    }

    /**
     * Any response, whatever its text, invokes the callback with true. A null target does nothing.
     */
    override fun onResponse(response: Any?) {
        val callback = target as ((Boolean) -> Unit)?
        response as String?
        callback?.invoke(true)
    }

    /**
     * Logs the received code and passes it, possibly null, to the fragment's OTP verification.
     */
    override fun onSuccess(result: Any?) {
        val fragment = target as OtpVerificationDialogFragment
        val code = result as String?
        val defaultFlag = OtpVerificationDialogFragment.DEFAULT_FLAG
        Logger3.log("chk", code)
        fragment.verifyAppByResendOtp(code)
    }

    /**
     * Kind 19 handles a boolean permission result for calling a booking. Every other kind handles
     * a room-selection ActivityResult for HdActivity.
     */
    override fun onActivityResult(p0: Any?) {
        when (kind) {
            19 -> {
                val fragment = target as MyBookingsFragment
                val allowed = p0 as Boolean
                val defaultValue = MyBookingsFragment.DEFAULT_VALUE
                val ctx = fragment.activity
                // A call is placed only if permission was granted, the fragment is attached and
                // the clicked booking has a phone number.
                if (allowed && ctx != null && !android.text.TextUtils.isEmpty(fragment.clickedBooking.phoneNumber)) {
                    AnalyticsUtils3.trackUpcomingBookingClick("call", "booking_list")
                    AppUtils.callNumber(ctx, fragment.clickedBooking.phoneNumber)
                }
            }
            else -> {
                val activity = target as HdActivity
                val result = p0 as androidx.activity.result.ActivityResult
                // Cancelled results change nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.hasExtra("extra_selected_room")) {
                        val room = data.getSerializableExtra("extra_selected_room") as RoomPriceModel.RoomType?
                        val ratePlan = data.getSerializableExtra("extra_selected_rate_plan") as RatePlan?
                        if (room != null && ratePlan != null) {
                            val defaultFlag = HdActivity.DEFAULT_FLAG
                            activity.hdSharedViewModel.selectRoom(room, ratePlan, null)
                            // After a room is selected, the promo display flag copies the view
                            // model's enabled flag.
                            activity.hdSharedViewModel.isShowCreditCardPromo = activity.hdSharedViewModel.isCreditCardPromoEnabled
                        }
                    }
                }
            }
        }
    }
}
