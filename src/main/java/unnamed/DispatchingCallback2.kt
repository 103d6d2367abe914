/*
 * Serves as one callback for several screens. Each interface method casts target to the single
 * screen type it handles, and a target of another type makes the cast throw. onConfirm and the
 * activity-result onResult also branch on kind. Ion's onCompleted forwards to onResult, which
 * handles the online check-in submit: it tracks analytics for known entry sources, then either
 * shows a thank-you dialog or reports the error. The other methods close booking screens, store an
 * experiment value, log an SMS consent failure, route chat menu picks and handle prepayment
 * results.
 */
package unnamed

import android.app.Activity
import android.database.Cursor
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.clevertap.android.sdk.inbox.CTInboxController
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import com.koushikdutta.async.future.FutureCallback
import unnamed.ChatImageSource
// Ion's answer with its request (the check-in submit's withResponse() result).
import com.koushikdutta.ion.Response
import android.content.pm.PackageManager

// One callback object for many call sites; the behaviour is chosen by [kind].
class DispatchingCallback2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) :
    ResultCallback5<Any?>,
    OnCompleteListener<Boolean>,
    UiUtils.ConfirmCallback,
    com.google.android.gms.tasks.OnFailureListener,
    ActivityResultHelper.Listener,
    FutureCallback<Any?>,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    /**
     * Here the Ion exception is named request, and null means the call itself went through;
     * response must be an Ion Response whose result is an OnlineCheckinResponse or null.
     */
    override fun onResult(request: Exception?, response: Any?) {
        val activity = target as OnlineCheckinDetailsActivity
        val holder: Response<*> = response as Response<*>
        // The progress dialog is dismissed before any branch, so it closes on every outcome.
        activity.dismissProgressDialog()
        if (request == null) {
            // A null result or a success other than true falls to the error branch.
            if ((holder.result as OnlineCheckinResponse?)?.success == true) {

                if (!TextUtils.isEmpty(activity.originalSource)) {
                    var screen = ""
                    // Maps the entry source, ignoring case, to a screen name: "hometodayscheckin"
                    // to "homepage", "booking detail" to "booking_detail", "mybooking" to
                    // "booking_list"; any other source leaves screen empty and nothing is tracked.
                    if ("hometodayscheckin".equals(
                            activity.originalSource, ignoreCase = true
                        )
                    ) screen = "homepage" else if ("booking detail".equals(
                            activity.originalSource, ignoreCase = true
                        )
                    ) screen = "booking_detail" else if ("mybooking".equals(
                            activity.originalSource, ignoreCase = true
                        )
                    ) screen = "booking_list"

                    if (!TextUtils.isEmpty(screen)) {
                        AnalyticsUtils3.trackCheckInConfirmed(
                            screen, activity.hotelCode, activity.bookingSalt, false
                        )
                    }
                }

                // The dialog can't be cancelled, so its OK button, which finishes the activity, is
                // the only way out; its texts come from dbHelper keys.
                val dialog = PopupDialogBuilder(activity)
                dialog.isCancelable = false
                dialog.title = activity.dbHelper.getString("bk_awesome")
                dialog.message = activity.dbHelper.getString("adv_thank_messg")
                dialog.positiveText = activity.dbHelper.getString("ad_ok")
                dialog.callback = UiUtils.ConfirmCallback { activity.finish() }
                dialog.show()

            } else {
                // The call went through but did not succeed; request is null here and is passed on
                // with the Ion request.
                ApiErrorReporter.reportError(activity.baseContext, request, holder.request)
                // The server message is shown only when a result body exists, and confirming it
                // also finishes the activity.
                if (holder.result != null) {
                    UiUtils.showHtmlDialog(
                        activity, (holder.result as OnlineCheckinResponse).msg,
                        UiUtils.ConfirmCallback { activity.finish() }
                    )
                }
            }
        } else {
            // A failed call is only reported: no dialog is shown and the activity stays open.
            ApiErrorReporter.reportError(activity.baseContext, request, holder.request)
        }
    }

    /** Ion's completion (kind 13, OnlineCheckinDetailsActivity's submit) is the result above. */
    override fun onCompleted(e: Exception?, result: Any?) = onResult(e, result)

    override fun onConfirm() {
        // Kind 12 finishes the refund status screen; every other kind assumes a
        // RateBookingActivity and goes back.
        when (kind) {
            12 -> {
                val activity = target as BookingRefundStatusActivity
                activity.finish()
            }
            else -> {
                val activity = target as RateBookingActivity
                activity.onBackPressed()
            }
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        val activity = target as KoolKostReviewBookingActivity
        if (task.isSuccessful) {
            // Only a successful task reads the "Nudge" value and stores it both as the Firebase
            // "Experiment" user property and in lastAvailability; a failed task changes nothing.
            val config = activity.priceCalculator.getString("Nudge")
            FirebaseAnalytics.getInstance(activity).setUserProperty("Experiment", config)
            activity.lastAvailability = config
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as VerifyPhoneNumberActivity
        // Only a fixed message under the activity's class tag is logged; the exception itself is
        // not passed on.
        val errorTag = AppUtil.classTag(activity)
        val errorMessage = "SMS User Consent Failure"
        Logger3.log(errorTag, errorMessage)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as GroupChatFragment
        when (item.itemId) {
            R.id.captureImage -> {
                fragment.activity?.let {
                    val launcher = fragment.imagePicker
                    val isPermissionGranted: Boolean
                    // The camera opens only while the activity is not finishing and CAMERA is
                    // already granted; otherwise the permission is requested through imagePicker
                    // and the camera is not opened in this call.
                    if (!it.isFinishing) {
                        if (ContextCompat.checkSelfPermission(it, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            isPermissionGranted = true
                        } else {
                            launcher.launch("android.permission.CAMERA")
                            isPermissionGranted = false
                        }
                    } else {
                        isPermissionGranted = false
                    }
                    if (isPermissionGranted) fragment.openCamera()
                }
            }
            R.id.selectImage -> {
                // A gallery pick builds an AddonsListener2 on the fragment, with the fragment as
                // listener and GALLERY as source, and calls prepare() before start().
                AddonsListener2(fragment).apply {
                    listener = fragment
                    imageSource = ChatImageSource.GALLERY
                    prepare()
                    start()
                }

            }
        }
        // Every item, including ids matched by neither branch, is reported as handled.
        return true
    }

    override fun onResult(openBillResult: Any?) {
        when (kind) {
            // Kind 0x10 (16) handles the prepayment result; only RESULT_OK shows the loading
            // dialog and sends an empty payment response, and a missing booking salt becomes "".
            0x10 -> {
                val activity = target as PrePaymentBaseActivity
                val result = openBillResult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val bookingSalt = activity.pnSharedViewModel.bookingSalt.value ?: ""
                    PrePaymentBaseActivity.showLoadingDialog(activity, bookingSalt)
                    activity.sendPaymentResponse("")
                }

            }
            else -> {
                // Other kinds pass the raw result on to the helper's own listener, if one is set.
                val helper = target as ActivityResultHelper<*, *>
                helper.listener?.onResult(openBillResult)
            }
        }

    }

}
