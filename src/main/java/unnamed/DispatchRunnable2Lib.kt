/*
 * Dispatches one posted action picked by kind, and casts target to the single type that branch
 * works on, so a kind paired with the wrong target fails with ClassCastException when run. Most
 * branches make one call on the target. The others change view visibility, run a handler behind
 * CrashShieldHandler, set up Firebase notification delegation once, post further runnables, or put
 * the night count in place of "#" in booking labels. Any kind not listed, including negative
 * values and values over 16, falls to the e-wallet unlink dialog.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.core.widget.ContentLoadingProgressBar
import com.appsflyer.internal.AFa1dSDK
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity
import com.belmelio.app.ui.widget.StrikeThroughTextView

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/** Runs one of several posted actions against [target], chosen by [kind]. */
class DispatchRunnable2Lib(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0, 3, 4, 6, 7, 8, 9 and 11 each make a single call on the cast target and add
            // no logic of their own.
            0 -> (target as OnBackPressedDispatcher).vZAIUmffYj()
            1 -> {
                val view = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                // Visibility is set directly instead of calling show(), so the bar appears at once
                // and skips ContentLoadingProgressBar's delayed show.
                view.visibility = View.VISIBLE
            }
            2 -> {
                val listener = target as ChangeNotifier.ChangeListener
                listener.targetView.visibility = View.GONE
            }
            3 -> StoryLayerView2.handlePostedRun(target as StoryLayerView2)
            4 -> AFa1dSDK.iQYRwilBue(target as AFa1dSDK)
            5 -> {
                val reason = target as TriggerReason
                // Skip the call entirely once the handler class has been disabled after a crash.
                if (!CrashShieldHandler.isObjectCrashing(ReasonHandler::class.java)) {
                    try {
                        ReasonHandler.handle(reason)
                    } catch (e: Throwable) {
                        // Any Throwable from the handler, errors included, goes to CrashShieldHandler and
                        // never reaches the thread that runs this.
                        CrashShieldHandler.handleThrowable(e, ReasonHandler::class.java)
                    }
                }
            }
            6 -> (target as DelegateHolder).delegate.perform()
            7 -> (target as DashMediaSource).iQYRwilBue()
            // The target must be both a HlsSampleQueues.Callback and a QueueCallbackReceiver,
            // since the call needs the second type.
            8 -> ((target as HlsSampleQueues.Callback) as QueueCallbackReceiver).handleQueueEvent()
            9 -> com.google.android.exoplayer2.source.rtsp.u8DNSCV9wE.yUlEn2vg80(target as com.google.android.exoplayer2.source.rtsp.u8DNSCV9wE)
            10 -> {
                val helper = target as SelectionDialogHelper
                // The animation starts at once, and repeatRunnable is scheduled 2000 ms later on
                // the helper's own handler.
                helper.animator.start()
                helper.handler.postDelayed(helper.repeatRunnable, 2000L)
            }
            11 -> (target as CardHolder).refresh(true)
            12 -> {
                val panel = target as AnimatedPanel
                val popupShowing = panel.autoCompleteView.isPopupShowing()
                // wasPopupShowing is assigned only after updatePopupState runs, so during that
                // call it still holds the value from the previous run.
                panel.updatePopupState(popupShowing)
                panel.wasPopupShowing = popupShowing
            }
            13 -> {
                val context: Context = (target as FirebaseMessaging).context
                val applicationContext = context.applicationContext
                // Setup runs only while "proxy_notification_initialized" is false in the
                // "com.google.firebase.messaging" preferences. Those preferences come from the
                // application context when one exists, and otherwise from the Firebase context.
                if (!(applicationContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to enabled unless the manifest meta-data says otherwise.
                    val delegationEnabled: Boolean = try {
                        val appContext = context.applicationContext
                        val packageManager: PackageManager? = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo: ApplicationInfo? =
                                packageManager.getApplicationInfo(appContext.packageName, 128)
                            if (applicationInfo != null) {
                                val metaData: BaseBundle? = applicationInfo.metaData
                                // The manifest value is used only when the key exists. A missing
                                // package manager, application info or meta-data bundle gives
                                // true, and so does a package that isn't found, so an app with no
                                // such key gets true.
                                if (metaData != null
                                    && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below API 29 no setup happens and an already-completed task is produced
                    // instead. From API 29 up, TaskRunnable kind 1 runs right here on this thread,
                    // not posted, and receives the context, source and delegation flag.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.forResult<Void?>(null)
                    } else {
                        val source = TaskCompletionSource<Void>()
                        TaskRunnable(1, context, source, delegationEnabled).run()
                        source.task
                    }
                }
            }
            14 -> {
                val activity = target as LongStayDetailPageActivity
                if (!activity.assistDialogShown && !activity.assistDialogBlocked) {
                    FeedbackDialog(activity, "ASSIST_DIALOG", activity, "dialog_let_us_assist", "dialog_let_us_assist_msg")
                }
            }
            15 -> {
                val activity = target as AlreadyCheckinNudgeActivity
                // The label is looked up during this run, but applying it is posted to
                // activity.handler as DualTargetRunnable kind 12, so it happens in a later message
                // on that handler.
                val title = activity.labelProvider.getLabel("lbl_checkin_title")
                val handler: Handler = activity.handler
                handler.post(DualTargetRunnable(12, activity, title))
            }
            16 -> {
                val fragment = target as IncompleteBookingWidgetFragment
                val binding = fragment.binding
                val nightsLabel: TextView? = binding?.nightsLabel
                if (nightsLabel != null) {
                    val labelText: CharSequence? = binding?.nightsLabel?.text
                    val text = labelText.toString()
                    // A null anywhere in this chain inserts the text "null". Otherwise "# nights"
                    // with mNoOfNights 5 becomes "5 nights", and the case-sensitive replace swaps
                    // every "#".
                    val nights = fragment.incompleteBooking?.dataModel?.mBooking?.mNoOfNights
                    // "#" in the label is a placeholder for the number of nights.
                    nightsLabel.text = text.replace("#", "$nights", false)
                }
                // The binding is fetched again and checked separately, so the strike label is
                // still updated when nightsLabel is absent.
                val strikeBinding = fragment.binding
                if (strikeBinding != null) {
                    val strikeLabel: StrikeThroughTextView? = strikeBinding.strikeLabel
                    if (strikeLabel != null) {
                        val labelText: CharSequence? = strikeLabel.text
                        val text = labelText.toString()
                        val nights = fragment.incompleteBooking?.dataModel?.mBooking?.mNoOfNights
                        // The text goes through setStrikeText rather than the text property, with
                        // the same night-count substitution.
                        strikeLabel.setStrikeText(text.replace("#", "$nights", false))
                    }
                }
            }
            else -> {
                val activity = target as EWalletOptionDetailActivity
                // fullScreenDialog is read after showStatusDialog returns, so the handler goes on
                // whichever dialog the activity holds at that moment, and with none no handler is
                // attached.
                activity.showStatusDialog("booking_success", "lbl_successfully_unlinked")
                val fullScreenDialog: FullScreenDialog? = activity.fullScreenDialog
                if (fullScreenDialog != null) {
                    fullScreenDialog.dialogDismissInterface = DialogDismissHandler(activity)
                }
            }
        }
    }
}
