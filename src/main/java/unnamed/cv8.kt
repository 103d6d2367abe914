package unnamed

import androidx.core.content.ContextCompat
import android.app.Activity
import com.appsflyer.internal.AFc1wSDK
import com.clevertap.android.sdk.variables.CTVariables
import com.facebook.login.DeviceAuthDialog
import com.belmelio.app.R
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import java.util.Locale

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * Runs one of several deferred actions chosen by kind. The payload must be the type that kind
 * expects, or the cast throws ClassCastException. Any kind above 11 takes the last branch and
 * expects an Activity.
 */
class SwitchRunnable2(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (payload as BottomSheetHolder).behavior?.OHkyJggVkZ(4)
            }
            1 -> {
                payload as HeaderSection.HeaderHolder
            }
            2 -> {
                (payload as StorylyLayerImageOwner).onLayerLoadFail.invoke()
            }
            3 -> {
                ViewHolderHost.handlePosted(payload as ViewHolderHost)
            }
            4 -> {
                AFc1wSDK.vZAIUmffYj(payload as AFc1wSDK)
            }
            5 -> {
                CTVariables.yUlEn2vg80(payload as CTVariables)
            }
            6 -> {
                val scanner = payload as ActivityViewScanner
                // Skipped entirely once the class has been marked as crashing
                if (!CrashShieldHandler.isObjectCrashing(ActivityViewScanner::class.java)) {
                    try {
                        // Ordinary exceptions are swallowed here without a report. Only Throwables
                        // that are not Exceptions reach the outer handler.
                        try {
                            // Both lookups can give null, and either one makes the scan do
                            // nothing.
                            val rootView = ActivityViews.getRootView(scanner.activityRef.get())
                            val activity = scanner.activityRef.get()
                            if (rootView != null && activity != null) {
                                val children = ViewHierarchy.getChildrenOfView(rootView)
                                for (child in children) {
                                    if (ViewFilter.isExcluded(child)) continue
                                    val textStr = ViewHierarchy.getTextOfView(child)
                                    // Only text from 1 to 300 characters long is processed. Empty
                                    // or longer text is skipped.
                                    if (textStr.isNotEmpty() && textStr.length <= 300) {
                                        val activityName = activity.localClassName
                                        ViewProcessor.process(child, rootView, activityName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, ActivityViewScanner::class.java)
                    }
                }
            }
            7 -> {
                (payload as DeviceAuthDialog).SVmjJLIgzU()
            }
            8 -> {
                (payload as SelectionDialogHelper).onDelayedRun()
            }
            9 -> {
                val activity = payload as BrandLandingActivity
                val model = activity.viewModel
                val list = model.labelKeyList
                list.add("bl_about_brand_title")
                list.add("lbl_enter_city_name")
                val labels = model.dbHelper.getTranslationHashMap(list)
                model.params = labels
                activity.binding.footerView.text = activity.viewModel.params["lbl_enter_city_name"]
                // The first letter of stateLabel is capitalised before it replaces "###", so
                // "jakarta" shows as "Jakarta". If the title label is absent, the text is set to
                // null.
                activity.binding.subtitleView.text = activity.viewModel.params["bl_about_brand_title"]?.replace("###", activity.viewModel.stateLabel.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            }
            10 -> {
                (payload as BookingsDetailActivity).cancelBookingLayout.isEnabled = true
            }
            11 -> {
                val fragment = payload as KkIncompleteBookingWidgetFragment
                if (fragment.binding?.nightsLabel != null) {
                    // Replaces every "#" with the night count, matching case, so "# nights" with 3
                    // nights reads "3 nights".
                    fragment.binding?.nightsLabel?.text = fragment.binding?.nightsLabel?.text.toString().replace(
                        "#",
                        "${fragment.bookingModel?.dataModel?.mBooking?.mNoOfNights}",
                        false
                    )
                }
                fragment.binding?.strikeNightsLabel?.let {
                    it.setStrikeText(
                        it.text.toString().replace(
                            "#",
                            "${fragment.bookingModel?.dataModel?.mBooking?.mNoOfNights}",
                            false
                        )
                    )
                }
                ViewAnimationHelper.animate(fragment.binding?.nightsLabel)
            }
            else -> {
                val activity = payload as Activity
                // The show time comes from preferences and falls back to 5000 when it is unset.
                val make = NetworkSnackbar.Builder.make(
                    activity.window.decorView,
                    ApiErrorReporter.dbHelper?.getLabel("poor_connectivity") ?: "",
                    ContextCompat.getColor(activity, R.color.color_orange),
                    ApiErrorReporter.mPref.preferences.getInt("pref_network_msg_box_time", 5000)
                )
                make.show()
                // These flags are set only after the snackbar is shown and the cooldown timer has
                // started.
                ApiErrorReporter.Companion.PrimaryCooldownTimer().start()
                ApiErrorReporter.isAlertShowing = false
                ApiErrorReporter.loggingEnabled = false
                ApiErrorReporter.networkStatus = "POOR_NETWORK"
                ApiErrorReporter.primaryCooldownRunning = true
                ConfigUtils.logEvent("Network Status", ApiErrorReporter.dbHelper?.getLabel("poor_connectivity") ?: "", "Check Network Status")
            }
        }
    }
}
