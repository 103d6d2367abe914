/*
 * Records a hotel-detail visit by sending a screen-open event and a category/label/action event,
 * and, when the app context is non-null, a lowercased event through the internal app events logger
 * under CrashShieldHandler. Only JSONException is caught by the outer try, and it is logged only
 * when the app config reports a logged-in user.
 */
package unnamed

import android.content.Context
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import org.json.JSONException

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.InternalAppEventsLogger
import unnamed.AnalyticsUtils3.sendGaCategoryLabelAction
import unnamed.AnalyticsUtils3.trackScreenOpen
class TrackHotelDetailsLambda(private val viewModel: HdSharedViewModel) :
    () -> Unit {

    override fun invoke() {
        try {
            trackScreenOpen(BelmeLioApp.appContext, "Hotel Detail Screen")
            sendGaCategoryLabelAction("Trigger_Type", "Becoming shopper", "Detail_Visit")
            // With a null context the two analytics calls above have already run, and only the app
            // event is skipped.
            val context: Context? = BelmeLioApp.appContext
            if (context != null) {
                val eventLogger = InternalAppEventsLogger(context, null)
                // The name becomes "hotel details visited" before it is logged, with no parameters
                // bundle.
                val eventName = "Hotel Details Visited".toLowerCase()
                // The logger call is skipped or its failure handled by the crash guard
                if (!CrashShieldHandler.isObjectCrashing(eventLogger)) {
                    try {
                        eventLogger.logEvent(eventName, null)
                    } catch (t: Throwable) {
                        // Throwables from logEvent go to CrashShieldHandler instead of escaping.
                        CrashShieldHandler.handleThrowable(t, eventLogger)
                    }
                }
            }
        } catch (e: JSONException) {
            viewModel.appConfig?.let {
                if(it.isLoggedIn) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(viewModel),
                        e.message, e
                    )
                }
            }
        }
    }
}
