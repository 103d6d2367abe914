/*
 * Sends callbacks from Volley, Play Services tasks, activity results and confirm dialogs to a
 * screen or dialog. Each instance holds one target and one kind. Each interface method casts
 * target to the single type it expects, so the caller must pair a kind with a target of that type,
 * or the cast throws ClassCastException. Kind changes behaviour only in onConfirm;
 * onActivityResult and onSuccess have only an else branch, and the other methods ignore kind.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.HelpBookingStatusDialog
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity
import java.io.File
import java.io.IOException
import unnamed.Logger3 as DebugLog

/**
 * One callback object for many listener types: [kind] selects the behaviour,
 * [target] is the object the callback acts on.
 */
class ListenerDelegate(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Response.ErrorListener,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    OnFailureListener,
    FormCompletion.Listener,
    UiUtils.ConfirmCallback,
    androidx.activity.result.ActivityResultCallback<Any?> {

    private companion object {
        const val KIND_HAPTIK_PERMISSION = 0
        const val KIND_TOKEN_RESULT = 12
        const val KIND_PUSH_TOKEN = 13
        const val KIND_CONFIG_FETCH = 15
        const val KIND_REFRESH_CONFIG = 16
        /**
         * Only the values 19 to 22 are matched, all in onConfirm; any other kind falls through to
         * its else branch.
         */
        const val KIND_BACK_PRESS = 19
        const val KIND_CLOSE = 20
        const val KIND_DATE_PICKER_CLOSE = 21
        const val KIND_HELP_BOOKING_STATUS_CLOSE = 22
    }

    /**
     * Every kind takes the else branch, so target must be an EWalletOptionDetailActivity and
     * result an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            else -> {
                val activity = target as EWalletOptionDetailActivity
                val activityResult = result as ActivityResult
                // On RESULT_OK the dialog is dismissed, its field is cleared and ActionRunnable is
                // posted to the UI thread. Any other result code only dismisses the dialog and
                // leaves the field set.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The block runs only when a dialog is present, so a null field skips both the
                    // dismiss and the clearing.
                    activity.fullScreenDialog?.run {
                        dismiss()
                        activity.fullScreenDialog = null
                    }
                    activity.runOnUiThread(ActionRunnable(activity, 17))
                } else {
                    activity.fullScreenDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Works only on success: the "Nudge" remote config string becomes the "Experiment" analytics
     * user property and is stored on the activity. A failed task changes nothing.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = target as BookingSummaryActivity
        if (task.isSuccessful) {
            val experimentNudgePhysicalDevice = activity.remoteConfig.getString("Nudge")
            FirebaseAnalytics.getInstance(activity).setUserProperty("Experiment", experimentNudgePhysicalDevice)

            activity.nudgeExperiment =
                experimentNudgePhysicalDevice
        }
    }

    override fun finishWithResult() {
        val activity = target as OnlineCheckinFormActivity
        // The result is set before finish so the launching screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onErrorResponse(error: VolleyError) {
        // Target is an optional callback; when it is null the error is dropped. The status code
        // falls back to 500 when there is no network response, for example on a timeout.
        val triggerEventResult = target as ((Boolean) -> Unit)?
        val statusCode = error.networkResponse?.statusCode
        // The message is built but not logged.
        val errorMessage =
            "Track event sent failed:$error:${statusCode ?: 500}"
        // Every Volley error reports false, whatever the status code.
        triggerEventResult?.invoke(false)
    }

    override fun onFailure(e: Exception) {
        val dialog = target as OtpVerificationDialogFragment
        DebugLog.d("chk", e.message)
        // With the bypass flag set, a failure still leads on to verification through
        // verifyAppByResendOtp. Otherwise only the progress indicator is removed.
        if (dialog.appConfig.isBypassRec()) {
            dialog.verifyAppByResendOtp("")
        } else {
            dialog.dismissProgress()
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            else -> {
                val dialog = target as AccountChangeNumberDialogFragment
                // A null or non-String result makes this cast throw before the code is sent.
                val value = result as String
                DebugLog.d("chk", value)
                dialog.sendVerificationCode(value)
            }
        }
    }

    override fun onConfirm() {
        when (kind) {
            KIND_BACK_PRESS -> {
                val activity = target as RateBookingActivity
                activity.onBackPressed()
            }

            KIND_CLOSE -> {
                val activity = target as AppInbox
                activity.finish()
            }

            KIND_DATE_PICKER_CLOSE -> {
                val bottomSheetFragment = target as DatePickerBottomSheetDialog
                bottomSheetFragment.dismiss()
            }

            KIND_HELP_BOOKING_STATUS_CLOSE -> {
                val bottomSheetFragment = target as HelpBookingStatusDialog
                bottomSheetFragment.dismiss()
            }

            else -> {
                val bottomSheetFragment = target as RateBookingDialog
                bottomSheetFragment.dismiss()
            }
        }
    }
}
