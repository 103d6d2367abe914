/*
 * Routes confirm-dialog and task-failure callbacks to one of several screens, choosing the screen
 * by actionId and casting target to the type that id expects. onConfirm closes the screen; id 11
 * goes through onComplete so that it also reports RESULT_OK. onFailure logs the error. For ids 10
 * and 12 it then either continues the booking step through a remote-config fallback or hides
 * progress and shows an error. The only state is the two constructor values, so the caller must
 * pair each id with the matching target type, or the cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.clevertap.android.sdk.task.OnSuccessListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.PropertyDescriptionActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity

/**
 * Forwards callbacks to [target]; [actionId] selects the behaviour where one callback
 * serves several targets.
 */
class ActionDispatcher2(
    val target: Any,
    val actionId: Int
) : UiUtils.ConfirmCallback,
    OnFailureListener {

    /**
     * Sets the refund-detail screen's result to RESULT_OK before finishing, so the screen that
     * launched it receives a success result; target must be a BookingRefundDetailActivity.
     */
    fun onComplete() {
        val activity = target as BookingRefundDetailActivity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onConfirm() {
        // Any id other than 13 or 11 is handled as the arrival-time nudge screen, so a new id
        // needs its own branch above else.
        when (actionId) {
            13 -> (target as PropertyDescriptionActivity).finish()
            // Id 11: the saved-bank-details popup's button (RefundBankDetailsObserver).
            11 -> onComplete()
            else -> (target as ArrivalTimeNudgeActivity).finish()
        }
    }

    /**
     * Ids 10 and 12 follow one pattern: log the message, then continue without the failed step
     * when the fallback flag is on, otherwise stop the progress dialog and show an error.
     */
    override fun onFailure(e: Exception) {
        when (actionId) {
            10 -> {
                val k = target as KoolKostReviewBookingActivity
                Logger3.log("chk", e.message)
                if (k.remoteConfig.isFallbackEnabled()) {
                    k.proceedWithPhone("")
                } else {
                    k.dismissProgressDialog()
                    k.showGenericError()
                }
            }
            12 -> {
                val b = target as BookingSummaryActivity
                Logger3.log("chk", e.message)
                if (b.remoteConfig.isFallbackEnabled()) {
                    b.confirmBooking("")
                } else {
                    b.hideProgressDialog()
                    b.showErrorDialog()
                }
            }
            else -> {
                // Every other id is the change-number dialog. The error is reported only when its
                // appConfig exists and Crashlytics is enabled; otherwise it is dropped.
                val fragment = target as AccountChangeNumberDialogFragment
                val preferences = fragment.appConfig
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                }
            }
        }
    }
}
