/*
 * Runs one job chosen by kind: it casts the payload to the type that kind expects and makes a call
 * on it, so a payload of another type throws ClassCastException, and a kind with no case does
 * nothing. Kind 6 walks the child views of an activity held by a weak reference and passes on each
 * child with short, non-empty text.
 */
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
class SwitchRunnable2Lib(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 passes 4 to the holder's behavior, and the ?. call skips it while the
            // behavior is null.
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
                // Kinds 3, 4 and 5 each pass the payload to a static method of its own type.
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
                    // The inner catch swallows every Exception, so only Errors and other
                    // non-Exception throwables reach the outer catch and are reported against
                    // ActivityViewScanner.
                    try {
                        try {
                            // The weak reference is read twice, and either read is null once the
                            // activity is gone; the check below needs both to be present.
                            val rootView = ActivityViews.getRootView(scanner.activityRef.get())
                            val activity = scanner.activityRef.get()
                            if (rootView != null && activity != null) {
                                val children = ViewHierarchy.getChildrenOfView(rootView)
                                for (child in children) {
                                    if (ViewFilter.isExcluded(child)) continue
                                    val textStr = ViewHierarchy.getTextOfView(child)
                                    // Only text 1 to 300 characters long goes on, e.g. a
                                    // 301-character label is skipped.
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
        }
    }
}
